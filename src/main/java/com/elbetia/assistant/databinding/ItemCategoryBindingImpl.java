/*
 * Binds a CategoryInfo's title, selection state and click listener onto one TextView. The selected
 * flag is an ObservableBoolean that this binding registers on. Toggling it later sets bit 0x1
 * through onFieldChange and triggers a rebind without calling setViewModel again.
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
 * Dirty flags: viewModelIsSelected (0x1L), viewModel (0x2L), onClickListener (0x4L), all
 * (0x8L).
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView0;
  private long mDirtyFlags = -1L;

  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is collected: the root TextView in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      setViewModel((com.elbetia.assistant.data.bean.CategoryInfo) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.CategoryInfo viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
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
      // localFieldId is 0 for the only registered slot, so this sets 0x1. Returning true makes the
      // base class schedule a rebind.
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
    com.elbetia.assistant.data.bean.CategoryInfo viewModel = mViewModel;
    // 0xb covers selection, viewModel and all. The registration is renewed on every such pass, so
    // a new CategoryInfo moves the listener from the old ObservableBoolean to the new one, and a
    // null viewModel drops it.
    if ((dirtyFlags & 0xbL) != 0) {
      androidx.databinding.ObservableBoolean isSelected = viewModel != null ? viewModel.isSelected() : null;
      updateRegistration(0, isSelected);
      // A missing viewModel or flag counts as unselected. Example: isSelected true gives
      // setSelected(true) and colorPrimary, while false or null gives text_color_second.
      boolean selected = isSelected != null && isSelected.get();
      this.mboundView0.setSelected(selected);
      this.mboundView0.setTextColor(getColorFromResource(this.mboundView0, selected ? R.color.colorPrimary : R.color.text_color_second));
    }
    // 0xa leaves out 0x1, so a selection toggle alone does not reset the title.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModel != null ? viewModel.getTitle() : null);
    }
    // 0xc is onClickListener or all.
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView0.setOnClickListener(mOnClickListener);
    }
  }
}
