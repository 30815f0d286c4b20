/*
 * Implements the menu item binding. It maps three views: the root layout, the icon image and an
 * unnamed title TextView. On executeBindings it writes the menu's icon through bindSrcToImage and
 * its showTitle as text. setViewModel marks bit 0x2 and requests a rebind, and invalidateAll
 * resets the mask to the full-refresh bit 0x4. executeBindings snapshots and clears the mask under
 * a lock, then rebinds both views when either of those bits is set. A null view model leaves both
 * values null, and the views are still updated with them.
 */
package com.elbetia.assistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemMenuBindingImpl extends ItemBlockSubitemMenuBinding {

    /**
     * Null tables mean mapBindings has no included layouts and no extra id-only views to gather.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This TextView has no id in the layout, so it is reachable only through this field. It
     * receives showTitle.
     */
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemBlockSubitemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots. Slot 0 is the root, slot 1 becomes ivBanner and slot 2 becomes
        // mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            );
        // The views are now held in fields, so their layout tags are cleared.
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Running invalidateAll at the end of construction guarantees that the first pass fills
        // the image and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already makes both tests in
                // executeBindings pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 goes to the listener setter and id 17 to the view-model setter. Any other id
        // returns false.
        if (14 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.elbetia.assistant.data.bean.block.menu.BaseMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.menu.BaseMenu ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: a fresh binding has mask 0x4, and after this it is 0x6. 0x6 & 0x6 is
            // nonzero, so one pass refreshes image and title.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 17 that setVariable routes here.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter running meanwhile re-sets
        // its bit after the clear, so its change is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowTitle = null;
        java.lang.String viewModelIcon = null;
        com.elbetia.assistant.data.bean.block.menu.BaseMenu viewModel = mViewModel;

        // Both getters are read only when the model is present. Otherwise the icon and title stay
        // null and are still written below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.showTitle
                    viewModelShowTitle = viewModel.getShowTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon string goes to bindSrcToImage unchanged, even when null.
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.ivBanner, viewModelIcon);
            // The title goes to mboundView2 through TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelShowTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
