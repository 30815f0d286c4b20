/*
 * Declares a launcher row for a single app: banner and icon images, a title, and a download
 * button. The row is fed from a MarketInfoList and a click listener that goes on the button.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_launcher_one_app. Launcher row with one app that has a banner;
 * app_want is its download button.
 */
public abstract class ItemLauncherOneAppBinding extends ViewDataBinding {
  /**
   * Receives the install state through bindApkButton and the listener set with setOnClickListener.
   */
  @NonNull
  public final com.elbetia.assistant.widget.DownloadProgressView appWant;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 banner;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView icon;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Only the first element of its list is shown, and only when that element is a MarketInfo.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.MarketInfoList mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 2 local field slots, one for each of the two observables it watches.
   */
  protected ItemLauncherOneAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elbetia.assistant.widget.DownloadProgressView appWant,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView2 banner,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView icon,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appWant = appWant;
    this.banner = banner;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfoList viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
