/*
 * Binds one app entry of the launcher list from a MarketInfo view model: the icon, title and memo
 * come from the model, and the download button is driven by the model's android extend info
 * together with its web info. Besides the two setters, two observation slots feed changes in: slot
 * 0 watches the extend info ObservableField and slot 1 the ApkExtendInfo it holds, so updates to
 * either reach the button without a new model. executeBindings takes and clears the dirty bits
 * under the lock, re-registers both slots and updates only the views the set bits reach.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLauncherListAppItemBindingImpl extends ItemLauncherListAppItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 is the observable field, 0x2 its held value, 0x4 the listener, 0x8 the view model
     * and 0x10 a full refresh. The masks below combine them: 0x14 for the listener, 0x18 for the
     * model texts, 0x1b for the button state.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemLauncherListAppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLauncherListAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observation slots used by updateRegistration.
        super(bindingComponent, root, 2
            , (com.elbetia.assistant.widget.DownloadProgressView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btAndroid.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memo.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks, so the first pass writes every view.
                mDirtyFlags = 0x10L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on slot 0 only ever holding the ObservableField and
                // slot 1 its value, as registered in executeBindings.
                return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // Only fieldId 0, the library's id for a change of the whole object, marks the bit;
        // returning true asks the library to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo AndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> viewModelAndroidExtendInfo = null;
        java.lang.String viewModelIcon = null;
        com.elbetia.assistant.data.bean.MarketInfo viewModel = mViewModel;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelTitle = null;
        com.peldevia.apk.ApkExtendInfo viewModelAndroidExtendInfoGet = null;
        com.elbetia.assistant.data.bean.AndroidInfo android = null;
        com.elbetia.assistant.data.bean.WebInfo web = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            // Texts and icon are read only when the model or a full refresh is dirty. On an
            // observable-only change they stay null, but the 0x18 guard below keeps them from
            // being applied.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.getMemo()
                viewModelMemo = viewModel.getMemo();
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
                // read viewModel.getIcon()
                viewModelIcon = viewModel.getIcon();
            }
            // The android and web infos are re-read on every pass that reaches this block, since
            // the button binding needs them even when only an observable changed.
            if (viewModel != null) {
                // read viewModel.getAndroid()
                android = viewModel.getAndroid();
                // read viewModel.getWeb()
                web = viewModel.getWeb();
            }


            if (android != null) {
                // read viewModel.android.extendInfo
                viewModelAndroidExtendInfo = android.getExtendInfo();
            }
            // Points slot 0 at the current field; a different or null object replaces the old
            // registration, so a swapped model stops reporting changes from its predecessor.
            updateRegistration(0, viewModelAndroidExtendInfo);


            if (viewModelAndroidExtendInfo != null) {
                // read viewModel.android.extendInfo.get()
                viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
            }
            // Slot 1 follows the value the field holds now, so a set() on the field (bit 0x1)
            // moves the watch to the new value on this pass.
            updateRegistration(1, viewModelAndroidExtendInfoGet);


        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btAndroid.setOnClickListener(onClickListener);
        }
        // Example: the field's value changes, so bit 0x1 is set. This pass matches only 0x1b,
        // re-reads the field and calls bindApkButton, while the listener and the texts stay as
        // they were.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindApkButton(this.btAndroid, viewModelAndroidExtendInfoGet, web);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, viewModelMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
}
