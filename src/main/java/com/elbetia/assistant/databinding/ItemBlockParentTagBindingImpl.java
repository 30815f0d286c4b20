/*
 * Binds a BaseBlock and a click listener to a tag block row. The setters mark dirty bits and
 * request a rebind. executeBindings snapshots and clears the bits, sets the title whenever the
 * block changes, and binds the tag list only when both inputs are present. Unlike the common list
 * block, no showTitle flag is observed, so title visibility stays as the layout defines it.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: viewModel (0x1L), onClickListener (0x2L), all (0x4L).
 */
public class ItemBlockParentTagBindingImpl extends ItemBlockParentTagBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemBlockParentTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the title and 2 the list. The private constructor passes slot
    // 2 first to match the base constructor's parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBlockParentTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the all bit; both masks in executeBindings include it.
      mDirtyFlags = 0x4L;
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
      setViewModel((com.elbetia.assistant.data.bean.block.BaseBlock) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BaseBlock viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending listener bit, so a block and a listener set back to back are bound in
      // one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing inside the block triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the bits under one lock keeps a concurrent setter's bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.block.BaseBlock viewModel = mViewModel;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // 0x5 = all (0x4) | viewModel (0x1). A null block sets the title to null, which clears the
    // text, while a listener change alone leaves the title untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
    }
    // 0x7 is every bit, so a new block, a new listener or a full invalidate rebinds the list, but
    // only when neither input is null. Otherwise the previous tags stay.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null && onClickListener != null) {
      com.elbetia.assistant.data.adapter.BlockBindingAdapterKt.bindBlockList(this.recyclerView, viewModel, onClickListener);
    }
  }
}
