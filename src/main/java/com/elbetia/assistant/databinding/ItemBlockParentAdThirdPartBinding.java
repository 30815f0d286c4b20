/*
 * Declares the view fields and the bound block for an ad block row. The concrete subclass assigns
 * the views in its constructor and implements setViewModel, which stores the block into mViewModel
 * and triggers the ad binding.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_parent_ad_third_part. Ad blocks: bindBlockAd fills
 * ad_container and toggles pb_progress inside the root.
 */
public abstract class ItemBlockParentAdThirdPartBinding extends ViewDataBinding {
  /**
   * Has an id in the layout, but no binding expression writes to it here.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ProgressBar pbProgress;

  /**
   * The block last passed to setViewModel; it may be null.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.block.BaseBlock mViewModel;

  protected ItemBlockParentAdThirdPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ProgressBar pbProgress) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.pbProgress = pbProgress;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BaseBlock viewModel);
}
