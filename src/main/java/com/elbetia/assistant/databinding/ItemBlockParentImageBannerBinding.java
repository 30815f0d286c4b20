/*
 * Declares the pager banner view and the two bound inputs for a banner block. The concrete class
 * assigns the banner and implements the setters, which together drive bindBlockBanner.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_parent_image_banner. Big banner blocks: bindBlockBanner sets
 * up the pager banner.
 */
public abstract class ItemBlockParentImageBannerBinding extends ViewDataBinding {
  /**
   * Banner widget from the pager2banner library, passed whole to bindBlockBanner.
   */
  @NonNull
  public final com.to.aboomy.pager2banner.Banner banner;

  @Bindable
  protected com.elbetia.assistant.data.bean.block.BaseBlock mViewModel;

  /**
   * Passed along to bindBlockBanner. The banner is not bound while this is null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemBlockParentImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.to.aboomy.pager2banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BaseBlock viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
