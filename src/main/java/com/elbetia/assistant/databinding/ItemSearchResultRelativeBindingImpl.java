/*
 * Puts the related-search item's entity into the keywords TextView. setViewModel keeps the item,
 * raises bit 0x1 under the lock and asks for a rebind. executeBindings then swaps the bits for 0
 * and rebuilds the text if either known bit was set. No field is observed, so changes made inside
 * the item appear only after another setViewModel or invalidateAll.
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
public class ItemSearchResultRelativeBindingImpl extends ItemSearchResultRelativeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemSearchResultRelativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSearchResultRelativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No watched fields; index 1 of the mapped array is the keywords TextView and index 0 the root
    // LinearLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.keywords.setTag(null);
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
      setViewModel((com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem<?>) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem<?> viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    // The mask 0x3 joins the viewModel bit with the all bit, so the constructor's pass fills the
    // text as well.
    if ((dirtyFlags & 0x3L) != 0) {
      Object entity = mViewModel != null ? mViewModel.getEntity() : null;
      // An Iterable is joined with two spaces between elements, e.g. [x, y] gives "x  y". Other
      // entities show their toString, and with no item or no entity the text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywords, entity instanceof Iterable ? android.text.TextUtils.join("  ", (Iterable<?>) entity) : entity != null ? entity.toString() : null);
    }
  }
}
