/*
 * Shows a Facet's title and formatted search count, and colors the title by whether that Facet is
 * the one the selectTag LiveData currently holds. Setters and LiveData notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits and updates only the views they
 * affect. Bit 0x1 stands for selectTag, 0x2 for the view model and 0x4 for a full invalidation,
 * which the constructor triggers so the first pass refreshes everything.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;

public class LayoutSearchTabBindingImpl extends LayoutSearchTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given, so mapBindings finds the three views through their binding tags. It
        // puts the root in slot 0, name in slot 1 and the count text in slot 2.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutSearchTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutSearchTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is reserved; setSelectTag uses it to watch the LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (17 == variableId) {
                setViewModel((com.elbetia.assistant.data.bean.search.Facet) variable);
            }
            else if (15 == variableId) {
                setSelectTag((androidx.lifecycle.MutableLiveData) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectTag(@Nullable androidx.lifecycle.MutableLiveData SelectTag) {
        // Registering under slot 0 replaces any LiveData watched there before. Changes to the new
        // one come back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData) SelectTag);
        this.mSelectTag = SelectTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.search.Facet ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTag(androidx.lifecycle.MutableLiveData SelectTag, int fieldId) {
        // Only a whole-object change (BR._all) marks selectTag dirty. Returning true tells the
        // library a rebind is needed.
        if (fieldId == com.elbetia.assistant.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelSearchCount = 0;
        int colorControlHighlight = 0;
        androidx.lifecycle.MutableLiveData selectTag = mSelectTag;
        com.elbetia.assistant.data.bean.search.Facet viewModel = mViewModel;
        java.lang.Object selectTagGetValue = null;
        boolean selectTagViewModelViewModel = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Title and count are read only when the view model changed or everything was
            // invalidated. On a selectTag-only change (0x1) they stay null and 0 here, but the
            // matching view updates below are skipped too, so the views keep their old text.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchCount
                        viewModelSearchCount = viewModel.getSearchCount();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                }
            if((dirtyFlags & 0x7L) != 0) {

                    if (selectTag != null) {
                        // read selectTag.getValue()
                        selectTagGetValue = selectTag.getValue();
                    }


                    // read selectTag.getValue() == viewModel
                    selectTagViewModelViewModel = (selectTagGetValue) == (viewModel);
                if((dirtyFlags & 0x7L) != 0) {
                    if(selectTagViewModelViewModel) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read selectTag.getValue() == viewModel ? @color/text_color_primary : @color/text_color_second
                    colorControlHighlight = ViewDataBinding.getColorFromResource(name, selectTagViewModelViewModel ? R.color.text_color_primary : R.color.text_color_second);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindFormatCount(this.mboundView2, viewModelSearchCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
        // The color is recomputed on any of the three bits, because both the selected value and
        // the view model decide it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.name.setTextColor(colorControlHighlight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
