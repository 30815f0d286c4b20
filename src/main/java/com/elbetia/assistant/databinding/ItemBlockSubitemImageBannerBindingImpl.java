/*
 * Implements the image banner item binding. It keeps a bit mask of changed variables and, on
 * executeBindings, loads the image at viewModel.banner.imageInfo.uri into ivBanner. setViewModel
 * sets a bit and asks for a rebind. executeBindings later snapshots and clears the mask, and
 * touches the image only when the view-model bit or the full-refresh bit is present. The
 * constructor ends with invalidateAll, so the first pass binds even before any view model is set.
 * In that case the image adapter receives a null uri.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBlockSubitemImageBannerBindingImpl extends ItemBlockSubitemImageBannerBinding {

    /**
     * Both tables are null, telling mapBindings there are no included layouts and no extra id-only
     * views to collect.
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

    public ItemBlockSubitemImageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots. Slot 0 is the root ConstraintLayout and slot 1 is
        // the QMUIRadiusImageView2 that becomes ivBanner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which matches onFieldChange
        // returning false for every call.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            );
        // The views are already captured in fields, so the tags placed on them by the layout are
        // cleared.
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit 0x4. Both tests in
                // executeBindings use 0x6, which includes 0x4, so the image is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one whose requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 14 to the listener setter and id 17 to the view-model setter. Any other id
        // returns false, so the caller learns this layout has no such variable. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (14 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.elbetia.assistant.data.bean.block.BigBannerBlockContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BigBannerBlockContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: after construction the mask is 0x4, and setting a view model makes it
            // 0x6. One executeBindings pass then covers both.
            mDirtyFlags |= 0x2L;
        }
        // Id 17 matches the id setVariable routes here, so property listeners hear about the new
        // view model.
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
        // The read and the reset happen under the same lock the setters use. A bit set while
        // bindings run therefore survives in the field and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbetia.assistant.data.bean.block.BigBannerBlockContent viewModel = mViewModel;
        java.lang.String viewModelBannerImageInfoUri = null;
        com.elbetia.assistant.data.bean.BannerInfo viewModelBanner = null;
        com.elbetia.assistant.data.bean.ImageInfo viewModelBannerImageInfo = null;

        // The null-checked chain leaves the uri null when the model, its banner or its image info
        // is missing, rather than throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.banner
                    viewModelBanner = viewModel.getBanner();
                }


                if (viewModelBanner != null) {
                    // read viewModel.banner.imageInfo
                    viewModelBannerImageInfo = viewModelBanner.getImageInfo();
                }


                if (viewModelBannerImageInfo != null) {
                    // read viewModel.banner.imageInfo.uri
                    viewModelBannerImageInfoUri = viewModelBannerImageInfo.getUri();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The uri is passed even when null, so how an absent image looks is left to
            // bindSrcToImage.
            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.ivBanner, viewModelBannerImageInfoUri);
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
