/*
 * Binds a FileWarp's title and a click listener onto a file row. The title is read only when the
 * wrapped data is a MarketInfo; otherwise the TextView gets null. The same listener is set on the
 * root, the title and the count, so any difference in behaviour must come from the view passed to
 * it. Nothing is observed, so updates arrive only through the two setters.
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
public class ItemFileBindingImpl extends ItemFileBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout in 0, tvTitle in 1 and tvCount in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is reversed: bindings[2] becomes tvCount and bindings[1] becomes tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCount.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      setViewModel((com.elbetia.assistant.data.bean.FileWarp) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.FileWarp viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // The view work is deferred to executeBindings. Several setter calls before the next frame
    // collapse into one pass.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.FileWarp viewModel = mViewModel;
    // 0x5 is viewModel or all. Example: a FileWarp holding a PanFiles fails the instanceof check
    // and sets a null title instead of throwing a ClassCastException.
    if ((dirtyFlags & 0x5L) != 0) {
      Object data = viewModel != null ? viewModel.getData() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, data instanceof com.elbetia.assistant.data.bean.MarketInfo ? ((com.elbetia.assistant.data.bean.MarketInfo) data).getTitle() : null);
    }
    // 0x6 is onClickListener or all. A null listener is applied as well, replacing any earlier one
    // on all three views.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(mOnClickListener);
      this.tvTitle.setOnClickListener(mOnClickListener);
      this.tvCount.setOnClickListener(mOnClickListener);
    }
  }
}
