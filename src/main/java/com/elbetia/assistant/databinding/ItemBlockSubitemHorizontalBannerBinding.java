/*
 * Declares the rounded banner image and two bound inputs for one item of a banner list. The
 * concrete class loads the image from the content's banner and puts the click listener on the
 * root.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_subitem_horizontal_banner. One banner image of a banner list
 * block; the root takes the item click.
 */
public abstract class ItemBlockSubitemHorizontalBannerBinding extends ViewDataBinding {
  /**
   * Rounded image view from the QMUI library; its source comes from bindSrcToImage.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 ivBanner;

  /**
   * The content whose banner image is shown; it may be null.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.block.BigBannerBlockContent mViewModel;

  /**
   * Set on the root view, not on ivBanner, so the whole item responds to clicks.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemBlockSubitemHorizontalBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView2 ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BigBannerBlockContent viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
