/*
 * Declares the icon and name views plus two bound inputs for one app of a horizontal list. The
 * concrete class fills the icon and name from a MarketInfo and puts the click listener on the
 * root.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_subitem_horizontal_normal. One app of a horizontal app list
 * block (icon and name); the root takes the item click.
 */
public abstract class ItemBlockSubitemHorizontalNormalBinding extends ViewDataBinding {
  /**
   * Rounded icon from the QMUI library, loaded by bindSrcToImage.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * App data that supplies the icon and title; it may be null.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.MarketInfo mViewModel;

  /**
   * Applied to the root layout so the whole item responds; a null value is applied too.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemBlockSubitemHorizontalNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView icon,
      android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfo viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
