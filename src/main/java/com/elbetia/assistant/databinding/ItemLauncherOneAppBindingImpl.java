/*
 * Binds the first MarketInfo of a MarketInfoList onto a single-app launcher row. Images and title
 * follow the viewModel. The download button also follows an ObservableField of ApkExtendInfo and
 * that value itself; both are registered as observables, so download-state changes rebind only the
 * button. The click listener goes to the button alone. A list that is null, empty or led by
 * another type feeds every view with null.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: extendInfo (0x1L), extendInfoValue (0x2L), viewModel (0x4L), onClickListener
 * (0x8L), all (0x10L).
 */
public class ItemLauncherOneAppBindingImpl extends ItemLauncherOneAppBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemLauncherOneAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, banner 1, icon 2, title 3, appWant 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLauncherOneAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.elbetia.assistant.widget.DownloadProgressView) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.appWant.setTag(null);
    this.banner.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.elbetia.assistant.data.bean.MarketInfoList) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfoList viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Raising 0x4 reaches all three checks below, since 0x17, 0x14 and 0x18 each include either
      // it or the all bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Slot 0 sets 0x1 when the ObservableField changes, and slot 1 sets 0x2 when the
      // ApkExtendInfo changes. Returning true schedules a rebind.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.MarketInfoList viewModel = mViewModel;
    // info is worked out on every pass, before the flag checks, because all three branches below
    // read it.
    com.elbetia.assistant.data.bean.MarketInfo info = null;
    java.util.List<?> list = viewModel != null ? viewModel.getList() : null;
    if (list != null && !list.isEmpty() && list.get(0) instanceof com.elbetia.assistant.data.bean.MarketInfo) {
      info = (com.elbetia.assistant.data.bean.MarketInfo) list.get(0);
    }
    // 0x17 is extendInfo, extendInfoValue, viewModel and all. Re-registering on each such pass
    // moves the listeners when the field holds a new ApkExtendInfo or the app changes; null
    // unregisters the slot.
    if ((dirtyFlags & 0x17L) != 0) {
      com.elbetia.assistant.data.bean.AndroidInfo android = info != null ? info.getAndroid() : null;
      androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> extendInfo = android != null ? android.getExtendInfo() : null;
      updateRegistration(0, extendInfo);
      // The field's current value is read here, so a swap inside the field reaches bindApkButton
      // on the next pass.
      com.peldevia.apk.ApkExtendInfo extendInfoValue = extendInfo != null ? extendInfo.get() : null;
      updateRegistration(1, extendInfoValue);
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindApkButton(this.appWant, extendInfoValue, info != null ? info.getWeb() : null);
    }
    // 0x14 is viewModel or all, so a download-state change alone (0x1 or 0x2) leaves the images
    // and title untouched. Example: 0x2 & 0x14 is 0, while 0x2 & 0x17 is nonzero.
    if ((dirtyFlags & 0x14L) != 0) {
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.banner, info != null ? info.getBanner() : null);
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, info != null ? info.getIcon() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, info != null ? info.getTitle() : null);
    }
    // 0x18 is onClickListener or all. The row root itself gets no listener.
    if ((dirtyFlags & 0x18L) != 0) {
      this.appWant.setOnClickListener(mOnClickListener);
    }
  }
}
