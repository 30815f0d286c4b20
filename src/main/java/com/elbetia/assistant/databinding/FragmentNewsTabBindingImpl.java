/*
 * Concrete binding for the news tab layout with one variable, the header view model, which it
 * forwards into the included header binding. Dirty bits are 0x1 for header changes, 0x2 for a new
 * view model and 0x4 for full refresh. executeBindings clears them under the lock and sets the
 * header's view model when 0x2 or 0x4 was set, then runs the header's bindings. Invalidation,
 * pending checks and the lifecycle owner are also forwarded to the header.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel;

public class FragmentNewsTabBindingImpl extends FragmentNewsTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the root at index 0 includes layout_common_header into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {1},
            new int[] {com.elbetia.assistant.R.layout.layout_common_header});
        // The tab segment and view pager are found by id into slots 2 and 3, matching the
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elbetia.assistant.R.id.tab, 2);
        sViewsWithIds.put(com.elbetia.assistant.R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentNewsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included header binding.
        super(bindingComponent, root, 1
            , (com.elbetia.assistant.databinding.LayoutCommonHeaderBinding) bindings[1]
            , (com.qmuiteam.qmui.widget.tab.QMUITabSegment) bindings[2]
            , (com.elbetia.assistant.widget.FixQMUIViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and sits inside the 0x6 mask, so a full invalidation
                // always resets the header view model.
                mDirtyFlags = 0x4L;
        }
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding or the included header has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setCommonHeaderViewModel((com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonHeaderViewModel(@Nullable CommonHeaderViewModel CommonHeaderViewModel) {
        this.mCommonHeaderViewModel = CommonHeaderViewModel;
        synchronized(this) {
            // Marks the view model bit before notifying and requesting the rebind, so the next
            // pass picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonHeader((com.elbetia.assistant.databinding.LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonHeader(com.elbetia.assistant.databinding.LayoutCommonHeaderBinding LayoutCommonHeader, int fieldId) {
        // Only field id 0 of the header sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding land in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonHeaderViewModel commonHeaderViewModel = mCommonHeaderViewModel;

        // 0x6 is 0x2 or 0x4. After construction the flags are 0x4, so the header receives the view
        // model even while it is still null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutCommonHeader.setViewModel(commonHeaderViewModel);
        }
        // Lets the header apply its own pending bindings after its view model is set.
        executeBindingsOn(layoutCommonHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header shares this binding's lifecycle owner.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonHeader
        flag 1 (0x2L): commonHeaderViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
