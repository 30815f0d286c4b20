/*
 * Holds the community header's icon, markets and notice views and declares its two bindable
 * variables, a click listener and a MarketInfo. Their setters are abstract. A subclass implements
 * them and so decides when the variables reach the views.
 */
package com.elbetia.assistant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.data.bean.MarketInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for R.layout.layout_community_header: an icon, a notice and a markets line, shown only
 * while a MarketInfo is bound (see LayoutCommunityHeaderBindingImpl).
 */
public abstract class LayoutCommunityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView markets;

  @NonNull
  public final TextView notice;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * This is written only through the abstract setViewModel, so a subclass decides when it is
   * marked dirty.
   */
  @Bindable
  protected MarketInfo mViewModel;

  protected LayoutCommunityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 icon, TextView markets, TextView notice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.markets = markets;
    this.notice = notice;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setViewModel(@Nullable MarketInfo viewModel);
}
