/*
 * Binds a BaseBlock and a click listener to a list block row. Besides the two setters, it observes
 * the block's showTitle ObservableBoolean as local field 0. executeBindings registers that flag
 * with updateRegistration, and when it changes, onFieldChange sets bit 0x1 and returns true so a
 * rebind follows. Each pass takes the dirty bits and uses masks to decide which of the three view
 * updates to run.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: viewModelShowTitle (0x1L), viewModel (0x2L), onClickListener (0x4L), all (0x8L).
 */
public class ItemBlockParentCommonBindingImpl extends ItemBlockParentCommonBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemBlockParentCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBlockParentCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot, which is used for showTitle.
    super(bindingComponent, root, 1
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
      // 0x8 is the all bit. Every mask below includes it, so a full invalidate reruns every
      // update.
      mDirtyFlags = 0x8L;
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
      // Setting the same block again still marks it dirty, because no equality check is made.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Only localFieldId 0 is ever registered, so this sets 1L << 0 = 0x1, the showTitle bit.
      mDirtyFlags |= 1L << localFieldId;
    }
    // Returning true tells the base class that the change matters and a rebind should be
    // scheduled.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.block.BaseBlock viewModel = mViewModel;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // 0xb = all (0x8) | viewModel (0x2) | showTitle (0x1), so visibility follows a new block or a
    // toggle of its flag.
    if ((dirtyFlags & 0xbL) != 0) {
      androidx.databinding.ObservableBoolean showTitle = viewModel != null ? viewModel.getShowTitle() : null;
      // Registering again on each viewModel change moves the listener to the new block's flag.
      // With a null block the slot is registered with null, so the old flag no longer triggers
      // rebinds.
      updateRegistration(0, showTitle);
      // A missing flag counts as shown: null or true gives VISIBLE, and only false gives GONE.
      this.title.setVisibility(showTitle == null || showTitle.get() ? View.VISIBLE : View.GONE);
    }
    // 0xa = all | viewModel, so toggling showTitle alone does not reset the text.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
    }
    // 0xe = all | listener (0x4) | viewModel. It leaves out showTitle, so hiding the title does
    // not rebind the list. If either input is null, the list keeps its previous contents.
    if ((dirtyFlags & 0xeL) != 0 && viewModel != null && onClickListener != null) {
      com.elbetia.assistant.data.adapter.BlockBindingAdapterKt.bindBlockList(this.recyclerView, viewModel, onClickListener);
    }
  }
}
