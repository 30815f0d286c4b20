/*
 * Implements the search grid item binding. It keeps a dirty mask with one bit per variable plus a
 * full-refresh bit. Unlike the view model, the click listener here also marks its bit (0x1) and
 * requests a rebind. executeBindings snapshots and clears the mask and then applies two groups.
 * Mask 0x6 rebinds the icon, the rank colour and text, and the title. Mask 0x5 sets the listener
 * on the root layout. A setter therefore refreshes only its own group, while construction and
 * invalidateAll refresh both.
 */
package com.elbetia.assistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemSearchGridBindingImpl extends ItemBlockSubitemSearchGridBinding {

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
     * mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 the rank TextView, 2 the image
     * and 3 the name TextView.
     */
    public ItemBlockSubitemSearchGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemSearchGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on all four mapped views are cleared once each one sits in a field.
        this.icon.setTag(null);
        this.index.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // The first pass, triggered here, applies every binding, including a null listener on the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x6 and 0x5, so a full refresh rebinds both the
                // view-model group and the listener.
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
        // Id 14 is routed to the listener and id 17 to the view model. Other ids return false, and
        // a value of the wrong type fails its cast.
        if (14 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.elbetia.assistant.data.bean.MarketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Setting only the listener leaves bit 0x2 clear. The next pass then skips the image
            // and text and only reattaches the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: a pending 0x1 becomes 0x3. 0x3 & 0x6 and 0x3 & 0x5 are both nonzero, so
            // one pass updates everything.
            mDirtyFlags |= 0x2L;
        }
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
        // Both fields are read after the snapshot, so a pass binds their latest values. A setter
        // racing with it re-sets its bit after the clear and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.elbetia.assistant.data.bean.MarketInfo viewModel = mViewModel;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelRankToString = null;
        java.lang.Integer viewModelRank = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Icon, rank and title are read only from a present model. A null model leaves all
                // three null.
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.rank
                    viewModelRank = viewModel.getRank();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read viewModel.rank + "."
                viewModelRankToString = viewModelRank + ".";
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            // The colour adapter receives the raw Integer rank, which may be null, and the text
            // adapter receives the formatted string.
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindRankTextColor(this.index, viewModelRank);
            TextViewBindingAdapter.setText(this.index, viewModelRankToString);
            TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
        // 0x5 is set when the listener changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is attached to the whole root layout, so taps anywhere on the item
            // reach it.
            this.mboundView0.setOnClickListener(onClickListener);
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
