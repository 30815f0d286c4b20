/*
 * Keeps the shared header in step with three sources: the view model's title LiveData, the coin
 * and point counters in SpHelper, and the view model's click listener. Each source has its own
 * dirty bit, and executeBindings checks mask groups so a change reruns only the expressions that
 * read it. The LiveData and the two observable ints are registered as local fields 0, 1 and 2.
 * Their changes arrive in onFieldChange, which turns the field id into its dirty bit.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: viewModelLTitle (0x1L), oCoin (0x2L), oIntegral (0x4L), viewModel (0x8L), all
 * (0x10L).
 */
public class LayoutCommonHeaderBindingImpl extends LayoutCommonHeaderBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutCommonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutCommonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields: the title LiveData and the two counters.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnCoins.setTag(null);
    this.ivCoins.setTag(null);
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
    // Both variable ids fill the same view model, so an including layout can use either name.
    if (BR.viewModel == variableId || BR.commonHeaderViewModel == variableId) {
      setViewModel((com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Field ids 0, 1 and 2 become bits 0x1, 0x2 and 0x4, the title, coin and point bits.
      // Returning true makes ViewDataBinding request a rebind.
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
    com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel viewModel = mViewModel;
    // 0x19 is title, view model and all. Setting a new view model (0x8) rebinds the title and
    // moves the LiveData registration to the new model's LiveData. A null model drops that
    // registration and sets the title to null.
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.lifecycle.LiveData<String> lTitle = viewModel != null ? viewModel.getLTitle() : null;
      updateLiveDataRegistration(0, lTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lTitle != null ? lTitle.getValue() : null);
    }
    // 0x16 is coin, point and all, so a new view model alone (0x8) does not rebuild this text. The
    // counters come from SpHelper, not from the view model.
    if ((dirtyFlags & 0x16L) != 0) {
      androidx.databinding.ObservableInt oCoin = com.elbetia.assistant.utils.SpHelper.INSTANCE.getOCoin();
      androidx.databinding.ObservableInt oIntegral = com.elbetia.assistant.utils.SpHelper.INSTANCE.getOIntegral();
      updateRegistration(1, oCoin);
      updateRegistration(2, oIntegral);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCoins, oCoin.get() + "金币 " + oIntegral.get() + "积分");
    }
    // Both coin views share one listener, and a null model sets it to null on both.
    if ((dirtyFlags & 0x18L) != 0) {
      android.view.View.OnClickListener headOnClickListener = viewModel != null ? viewModel.getHeadOnClickListener() : null;
      this.ivCoins.setOnClickListener(headOnClickListener);
      this.btnCoins.setOnClickListener(headOnClickListener);
    }
  }
}
