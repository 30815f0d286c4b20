/*
 * Declares the binding for the launcher app list item layout, which carries a click listener and a
 * MarketInfoList view model but exposes no view fields. Subclasses implement the two setters and
 * the getters return the fields as stored. The static inflate and bind overloads resolve the
 * item_launcher_list_app layout through the data binding library, using the default component when
 * none is passed.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.MarketInfoList;

public abstract class ItemLauncherListAppBinding extends ViewDataBinding {
  /**
   * Public and written by the subclass setter; assigning it directly skips whatever dirty marking
   * that setter does.
   */
  public View.OnClickListener mOnClickListener;

  public MarketInfoList mViewModel;

  /**
   * No views are passed up; the subclass keeps its own references.
   */
  public ItemLauncherListAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Whether a change schedules a rebind is left to the implementation.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MarketInfoList viewModel);

  @Nullable
  public MarketInfoList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLauncherListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLauncherListAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLauncherListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_launcher_list_app; root may be null, and attachToRoot decides whether the view
    // is added to it.
    return ViewDataBinding.<ItemLauncherListAppBinding>inflateInternal(inflater, R.layout.item_launcher_list_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLauncherListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLauncherListAppBinding>inflateInternal(inflater, R.layout.item_launcher_list_app, null, false, component);
  }

  public static ItemLauncherListAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLauncherListAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLauncherListAppBinding)bind(component, view, R.layout.item_launcher_list_app);
  }
}
