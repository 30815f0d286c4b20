/*
 * Declares the typed handle for the item_block_subitem_search_grid layout, exposing an image, a
 * rank TextView and a name TextView. It also holds a bindable click listener and a MarketInfo view
 * model. Callers inflate or bind through the static methods, then set both variables.
 * ItemBlockSubitemSearchGridBindingImpl binds the icon, rank and title into those three views and
 * attaches the listener to the root. The getters return only the stored fields.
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
import com.elbetia.assistant.data.bean.MarketInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemBlockSubitemSearchGridBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * The three views arrive already mapped by the subclass. In that mapping icon comes from slot 2,
   * index from slot 1 and name from slot 3, so the constructor order differs from the layout slot
   * order.
   */
  public ItemBlockSubitemSearchGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 icon, TextView index, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.index = index;
    this.name = name;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  /**
   * This overload and the two below without a component fill in the default binding component and
   * forward to the deprecated overloads.
   */
  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the item_block_subitem_search_grid layout id, so the layout and this
    // class must stay in step.
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method resolves the binding for the view from the layout id, and the result is
    // cast to this type.
    return (ItemBlockSubitemSearchGridBinding)bind(component, view, R.layout.item_block_subitem_search_grid);
  }
}
