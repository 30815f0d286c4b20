/*
 * Declares the category chip's two variables, a CategoryInfo and a click listener. The root is the
 * chip itself, so no view fields are exposed.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_category. One category chip: its title, coloured while
 * CategoryInfo.isSelected holds true.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @Bindable
  protected com.elbetia.assistant.data.bean.CategoryInfo mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 1 here, which gives one slot for observing the selection flag.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.CategoryInfo viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
