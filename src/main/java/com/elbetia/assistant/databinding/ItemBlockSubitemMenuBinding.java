/*
 * Declares the typed handle for the item_block_subitem_menu layout, exposing its rounded image
 * view plus a bindable click listener and a BaseMenu view model. Instances come from the static
 * inflate and bind methods. The view model is then set, and ItemBlockSubitemMenuBindingImpl copies
 * its icon and title into the views. The getters only return the stored fields and do no binding
 * of their own.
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
import com.elbetia.assistant.data.bean.block.menu.BaseMenu;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemMenuBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 ivBanner;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public BaseMenu mViewModel;

  /**
   * ivBanner is final and set once from the view the subclass mapped, so it always points into
   * this inflation's layout.
   */
  public ItemBlockSubitemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable BaseMenu viewModel);

  @Nullable
  public BaseMenu getViewModel() {
    return mViewModel;
  }

  /**
   * This overload and the two below without a component supply DataBindingUtil's default component
   * and forward to the deprecated variants.
   */
  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id item_block_subitem_menu is what ties the inflated view tree to this binding
    // type.
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method builds the binding for the given view from the layout id, and the
    // result is cast to this class.
    return (ItemBlockSubitemMenuBinding)bind(component, view, R.layout.item_block_subitem_menu);
  }
}
