/*
 * Declares the typed handle for the item_block_subitem_image_banner layout, exposing its rounded
 * image view and two bindable variables: a click listener and a BigBannerBlockContent view model.
 * Callers get an instance from the static inflate or bind methods and then set the variables.
 * ItemBlockSubitemImageBannerBindingImpl implements the abstract setters and pushes the values
 * into the views. The getters return whatever the last setter call stored, so they read null until
 * a value has been set.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.block.BigBannerBlockContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 ivBanner;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public BigBannerBlockContent mViewModel;

  /**
   * The subclass hands in the view it pulled out of the inflated layout. ivBanner is final and
   * assigned only here, so it stays tied to the view from this one inflation.
   */
  public ItemBlockSubitemImageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable BigBannerBlockContent viewModel);

  @Nullable
  public BigBannerBlockContent getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component fill in DataBindingUtil's default component and defer to the
   * deprecated overloads below, which do the work.
   */
  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes by layout id, so this class and item_block_subitem_image_banner must stay
    // paired. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for an existing view. The result
    // is then cast to this type.
    return (ItemBlockSubitemImageBannerBinding)bind(component, view, R.layout.item_block_subitem_image_banner);
  }
}
