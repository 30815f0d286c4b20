/*
 * Declares the binding for one app entry in the launcher list: a download progress button, a
 * rounded icon and two text views, plus a click listener and a MarketInfo view model. Subclasses
 * implement the setters that store these and schedule rebinds, and the getters return the fields
 * as stored. The static inflate and bind overloads use the item_launcher_list_app_item layout,
 * with the default binding component when none is passed.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.MarketInfo;
import com.elbetia.assistant.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemLauncherListAppItemBinding extends ViewDataBinding {
  /**
   * In the subclass this button gets the click listener and the APK state from an app adapter.
   */
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView title;

  /**
   * Public and written by the subclass setter; assigning it directly skips its dirty marking and
   * rebind request.
   */
  public View.OnClickListener mOnClickListener;

  public MarketInfo mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register; the
   * views arrive already located by the subclass constructor.
   */
  public ItemLauncherListAppItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadProgressView btAndroid, QMUIRadiusImageView icon,
      TextView memo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.icon = icon;
    this.memo = memo;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * A null model is allowed; in the subclass the views it feeds then receive null values.
   */
  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLauncherListAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLauncherListAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLauncherListAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLauncherListAppItemBinding>inflateInternal(inflater, R.layout.item_launcher_list_app_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLauncherListAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLauncherListAppItemBinding>inflateInternal(inflater, R.layout.item_launcher_list_app_item, null, false, component);
  }

  public static ItemLauncherListAppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLauncherListAppItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLauncherListAppItemBinding)bind(component, view, R.layout.item_launcher_list_app_item);
  }
}
