/*
 * Binds a FileWarp holding a PanFiles onto a collection row. The title goes to a TextView, and the
 * list is passed to bindPanFiles together with the files container. One flag check covers both, so
 * any viewModel change rebuilds the title and the list together.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;

/**
 * Dirty flags: viewModel (0x1L), all (0x2L).
 */
public class ItemFilesBindingImpl extends ItemFilesBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots by binding tag: root 0, title 1, files 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.files.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.FileWarp viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // There is one bit for the only variable, so setting the same FileWarp again still triggers
      // a full pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered. Changes inside the FileWarp or PanFiles after binding are not
    // seen until setViewModel or invalidateAll runs.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Cleared before mViewModel is read, so a setter that runs during this pass sets its bit
      // again for the next pass.
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.FileWarp viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      Object data = viewModel != null ? viewModel.getData() : null;
      // A FileWarp whose data is a MarketInfo or null gives files == null, so the title and the
      // list both receive null.
      com.elbetia.assistant.data.bean.PanFiles files = data instanceof com.elbetia.assistant.data.bean.PanFiles ? (com.elbetia.assistant.data.bean.PanFiles) data : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, files != null ? files.getTitle() : null);
      com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindPanFiles(this.files, files != null ? files.getList() : null);
    }
  }
}
