/*
 * Declares the views and bindable variables of the launcher pack-app row. The constructor receives
 * four views from the layout and keeps them in final fields. Four variables, a MarketInfoList, a
 * click listener and two LiveData, are set through abstract setters.
 * ItemLauncherPackAppBindingImpl implements each setter by storing the value, marking it dirty and
 * scheduling a rebind.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_launcher_pack_app. Launcher header row with the pack app: iv_speed
 * is its download / speed-up button, tv_updata_url the paid channel.
 */
public abstract class ItemLauncherPackAppBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView icon;

  @NonNull
  public final com.elbetia.assistant.widget.DownloadProgressView ivSpeed;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvUpdataUrl;

  @Bindable
  protected com.elbetia.assistant.data.bean.MarketInfoList mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Observed LiveData; while its value is Boolean.TRUE the implementation shows the speed-up
   * countdown, and a null or false value hides it.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLIsSpeed;

  /**
   * Only its current value is read, and that value is concatenated into the countdown text, so any
   * element type is accepted.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<?> mLSpeedRestSeconds;

  protected ItemLauncherPackAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView icon,
      com.elbetia.assistant.widget.DownloadProgressView ivSpeed,
      android.widget.TextView title,
      android.widget.TextView tvUpdataUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivSpeed = ivSpeed;
    this.title = title;
    this.tvUpdataUrl = tvUpdataUrl;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfoList viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setLIsSpeed(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> lIsSpeed);

  public abstract void setLSpeedRestSeconds(@Nullable androidx.lifecycle.LiveData<?> lSpeedRestSeconds);
}
