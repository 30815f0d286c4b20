/*
 * Fills the launcher pack-app row from four variables and updates only the view groups whose
 * inputs changed. Setters and watched changes OR bits into mDirtyFlags under the instance lock,
 * then call requestRebind. executeBindings takes and clears the bits in one locked step and tests
 * them against masks. The two LiveData, the first app's extend-info ObservableField and that
 * field's value are all watched, so their changes arrive through onFieldChange as bits 0x1 to 0x8.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: extendInfo (0x1L), extendInfoValue (0x2L), lIsSpeedValue (0x4L),
 * lSpeedRestSecondsValue (0x8L), viewModel (0x10L), onClickListener (0x20L), lIsSpeed (0x40L),
 * lSpeedRestSeconds (0x80L), all (0x100L).
 */
public class ItemLauncherPackAppBindingImpl extends ItemLauncherPackAppBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the all bit 0x100,
   * which each mask in executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  public ItemLauncherPackAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the six tagged views by index, with the root LinearLayout at 0 and the
    // countdown TextView at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemLauncherPackAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 watched slots: 0 and 1 for extendInfo and its value, 2 for lIsSpeed, 3 for
    // lSpeedRestSeconds.
    super(bindingComponent, root, 4
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
        , (com.elbetia.assistant.widget.DownloadProgressView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.icon.setTag(null);
    this.ivSpeed.setTag(null);
    this.title.setTag(null);
    this.tvUpdataUrl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100L;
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
    } else if (BR.lIsSpeed == variableId) {
      setLIsSpeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
    } else if (BR.lSpeedRestSeconds == variableId) {
      setLSpeedRestSeconds((androidx.lifecycle.LiveData<?>) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfoList viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setLIsSpeed(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> lIsSpeed) {
    // Moving the observation to the new LiveData in slot 2 means a later value change sets 1<<2 =
    // 0x4 through onFieldChange.
    updateLiveDataRegistration(2, lIsSpeed);
    this.mLIsSpeed = lIsSpeed;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.lIsSpeed);
    super.requestRebind();
  }

  @Override
  public void setLSpeedRestSeconds(@Nullable androidx.lifecycle.LiveData<?> lSpeedRestSeconds) {
    updateLiveDataRegistration(3, lSpeedRestSeconds);
    this.mLSpeedRestSeconds = lSpeedRestSeconds;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.lSpeedRestSeconds);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // The slot number picks the bit, e.g. slot 3 gives 0x8; returning true asks for a rebind
      // whatever the slot.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags together lets a change that lands during this pass set fresh
      // bits for a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.MarketInfoList viewModel = mViewModel;
    com.elbetia.assistant.data.bean.MarketInfo info = null;
    java.util.List<?> list = viewModel != null ? viewModel.getList() : null;
    // A null or empty list, or a first element of another type, leaves info null, and every
    // info-based view below is then bound with null.
    if (list != null && !list.isEmpty() && list.get(0) instanceof com.elbetia.assistant.data.bean.MarketInfo) {
      info = (com.elbetia.assistant.data.bean.MarketInfo) list.get(0);
    }
    // 0x113 is extendInfo, its value, viewModel and all; e.g. a new extend-info value gives 0x2,
    // which passes here but not the 0x110 test, so only the button is redrawn.
    if ((dirtyFlags & 0x113L) != 0) {
      com.elbetia.assistant.data.bean.AndroidInfo android = info != null ? info.getAndroid() : null;
      androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> extendInfo = android != null ? android.getExtendInfo() : null;
      updateRegistration(0, extendInfo);
      com.peldevia.apk.ApkExtendInfo extendInfoValue = extendInfo != null ? extendInfo.get() : null;
      updateRegistration(1, extendInfoValue);
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindApkButton(this.ivSpeed, extendInfoValue, info != null ? info.getWeb() : null);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.icon, info != null ? info.getIcon() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, info != null ? info.getTitle() : null);
    }
    // 0x1cc is all, both LiveData variables and their value bits 0x4 and 0x8, so a countdown tick
    // redraws only this text.
    if ((dirtyFlags & 0x1ccL) != 0) {
      boolean speeding = mLIsSpeed != null && Boolean.TRUE.equals(mLIsSpeed.getValue());
      Object restSeconds = mLSpeedRestSeconds != null ? mLSpeedRestSeconds.getValue() : null;
      this.mboundView4.setVisibility(speeding ? View.VISIBLE : View.GONE);
      // While speeding with a rest value of 12, the text is the fixed label followed by 12s;
      // otherwise the view is GONE and its text is cleared.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, speeding ? "加速中 " + restSeconds + "s" : null);
    }
    // One listener serves both ivSpeed and tvUpdataUrl, and the handler receives whichever view
    // was clicked.
    if ((dirtyFlags & 0x120L) != 0) {
      this.ivSpeed.setOnClickListener(mOnClickListener);
      this.tvUpdataUrl.setOnClickListener(mOnClickListener);
    }
  }
}
