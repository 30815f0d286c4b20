/*
 * Concrete binding for fragment_application that maps the layout's views, including an included
 * layout_common_header binding, and keeps them in step with three variables. Each setter stores
 * its value, sets one bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The view model's lSelectTabCategoryList LiveData is observed through local field 0, so
 * a new list value also sets a bit and rebinds the category list. The header binding is contained:
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elbetia.assistant.R;

public class FragmentApplicationBindingImpl extends FragmentApplicationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots; setIncludes says the view in slot 0, the root
        // LinearLayout, contains the layout_common_header include, whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {2},
            new int[] {R.layout.layout_common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are listed by id; category, in slot 1, is found through
        // its binding tag instead, which is why its tag is cleared later.
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    @NonNull
    public final com.elbetia.assistant.databinding.LayoutCommonHeaderBinding mboundView0;

    public FragmentApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 5-element array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the category list LiveData; the array indices
        // map to category 1, tabLayout 3 and viewPager 4.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[4]
            );
        this.category.setTag(null);
        this.mboundView0 = (com.elbetia.assistant.databinding.LayoutCommonHeaderBinding) bindings[2];
        // Registering the header as contained ties its rebinding to this binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Forces the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and it sits in both masks used by
                // executeBindings (0x1b and 0x14), so after this call both the category list and
                // the header listener are rebound.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, since its state is part of this layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (3 == variableId) {
            setComponent((com.elbetia.assistant.module.home.application.ApplicationFragment) variable);
        }
        else if (14 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.elbetia.assistant.module.home.application.ApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in mask 0x1b, so a new component rebinds the category list with its click
     * listener.
     */
    public void setComponent(@Nullable com.elbetia.assistant.module.home.application.ApplicationFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only in mask 0x14, so a new listener touches just the header root's click
     * handler.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x8 also falls under 0x1b, so a new view model moves the LiveData observation to its
     * list.
     */
    public void setViewModel(@Nullable com.elbetia.assistant.module.home.application.ApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData observations follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLSelectTabCategoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.elbetia.assistant.data.bean.CategoryInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLSelectTabCategoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.elbetia.assistant.data.bean.CategoryInfo>> ViewModelLSelectTabCategoryList, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true tells the base class to request a
        // rebind after setting bit 0x1.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass marks bits for the next pass and loses none.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbetia.assistant.module.home.application.ApplicationFragment component = mComponent;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.elbetia.assistant.module.home.application.ApplicationViewModel viewModel = mViewModel;
        com.elbetia.assistant.module.home.OnCategoryClickListener componentOnCategoryClickListener = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.elbetia.assistant.data.bean.CategoryInfo>> viewModelLSelectTabCategoryList = null;
        java.util.List<com.elbetia.assistant.data.bean.CategoryInfo> viewModelLSelectTabCategoryListGetValue = null;
        // 0x1b joins bits 0x1 (list value), 0x2 (component), 0x8 (view model) and 0x10 (invalidate
        // all); any of them rebinds the category list.
        long dirtyFlagsAndComponent = dirtyFlags & 0x1bL;
        if (dirtyFlagsAndComponent != 0) {


            if (component != null) {
                // read component.onCategoryClickListener
                componentOnCategoryClickListener = component.getMOnCategoryClickListener();
            }
            if (viewModel != null) {
                // read viewModel.lSelectTabCategoryList
                viewModelLSelectTabCategoryList = viewModel.getLSelectTabCategoryList();
            }
            // Runs even when the view model is null; registering null drops the previous
            // observation, so an old view model's list stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelLSelectTabCategoryList);


            // With no LiveData the value stays null, and bindCategoryList receives null for the
            // list.
            if (viewModelLSelectTabCategoryList != null) {
                // read viewModel.lSelectTabCategoryList.getValue()
                viewModelLSelectTabCategoryListGetValue = viewModelLSelectTabCategoryList.getValue();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The listener is set on the included header's root view, not on a view of this
            // layout.
            this.mboundView0.getRoot().setOnClickListener(onClickListener);
        }
        if (dirtyFlagsAndComponent != 0) {

            // Receives the category RecyclerView, the current list and the fragment's listener,
            // either of which may be null.
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindCategoryList(this.category, viewModelLSelectTabCategoryListGetValue, componentOnCategoryClickListener);
        }
        // The header's own pending bindings run after this layout's.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lSelectTabCategoryList
        flag 1 (0x2L): component
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
