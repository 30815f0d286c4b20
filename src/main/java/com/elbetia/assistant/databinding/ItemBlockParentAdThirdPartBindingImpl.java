/*
 * Binds a BaseBlock to an ad block row. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and, when a
 * relevant bit is set and a block is present, passes the root layout to bindBlockAd. Nothing
 * inside the block is observed, so a change within it is not picked up until setViewModel or
 * invalidateAll runs again.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;

/**
 * Dirty flags: viewModel (0x1L), all (0x2L).
 */
public class ItemBlockParentAdThirdPartBindingImpl extends ItemBlockParentAdThirdPartBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 hold the ad container and progress bar. These ids let mapBindings find the two
    // views, since they carry no binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.pb_progress, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemBlockParentAdThirdPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBlockParentAdThirdPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because the all bit alone covers every binding.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after any setter call.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.elbetia.assistant.data.bean.block.BaseBlock) variable);
    } else {
      // Unknown ids return false, so a caller setting variables by id can tell that this layout
      // lacks the variable.
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BaseBlock viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps any bits still waiting for a pass, so two quick setter calls still end in one
      // pass that covers both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered (the count is 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing under the same lock means a racing setter either lands in this
      // snapshot or leaves a fresh bit for the next pass; its change is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.block.BaseBlock viewModel = mViewModel;
    // Mask 0x3 is viewModel (0x1) or all (0x2). A null block skips the call, so clearing the view
    // model leaves the previously bound ad views as they were.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // The root LinearLayout is passed here, not adContainer.
      com.elbetia.assistant.data.adapter.BlockBindingAdapterKt.bindBlockAd(this.mboundView0, viewModel);
    }
  }
}
