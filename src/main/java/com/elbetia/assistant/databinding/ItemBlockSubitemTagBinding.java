/*
 * Declares the typed handle for the item_block_subitem_tag layout, exposing a single TextView plus
 * a bindable click listener and a plain String view model. Callers inflate or bind through the
 * static methods and set the string and listener. ItemBlockSubitemTagBindingImpl writes the string
 * into the TextView, styles it from the same string and attaches the listener to it. The getters
 * return the stored fields unchanged.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;

public abstract class ItemBlockSubitemTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mViewModel;

  /**
   * tag is final and comes from the subclass's mapping of the inflated layout, slot 1.
   */
  public ItemBlockSubitemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component supply DataBindingUtil's default component and forward to
   * the deprecated variants below.
   */
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id item_block_subitem_tag selects what is inflated, so this class depends on that
    // resource.
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for the view from the layout id, and the result is cast to
    // this type.
    return (ItemBlockSubitemTagBinding)bind(component, view, R.layout.item_block_subitem_tag);
  }
}
