/*
 * Holds the views of one row in a vertical app list and declares the two variables it binds: a
 * MarketInfo for the icon, name and memo, and a click listener. The subclass below fills the view
 * fields and applies both variables to them.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_subitem_vertical_normal. One app of a vertical app list block
 * (icon, name and memo); the root takes the item click.
 */
public abstract class ItemBlockSubitemVerticalNormalBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped view array when the binding is built, and final, so it always
   * points at the same view for this binding's life.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView icon;

  @NonNull
  public final android.widget.TextView memo;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Read by the subclass on each bind pass; set through setViewModel so that the dirty bit is
   * raised along with it.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.MarketInfo mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemBlockSubitemVerticalNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView icon,
      android.widget.TextView memo,
      android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.memo = memo;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfo viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
