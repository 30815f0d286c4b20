/*
 * Abstract data binding for the fragment_app_detail layout. It exposes the toolbar, icon, name,
 * description, download, coupon, mission and recommendation views as final fields, together with
 * two bindable variables: a view model and a click listener. The getters return the stored fields,
 * while the setters are abstract, so a concrete subclass decides how setting a variable marks the
 * views for rebinding. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_app_detail layout id. The component used is either the
 * default from DataBindingUtil or one passed in.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.game.detail.AppDetailViewModel;
import com.elbetia.assistant.widget.AutoFoldTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final HorizontalScrollView coverList;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final QMUIRadiusImageView icon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView memo;

  @NonNull
  public final AutoFoldTextView memoAll;

  @NonNull
  public final LinearLayout mission;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recommendRecycleView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  /**
   * A ConstraintLayout Barrier is a helper view in the hierarchy, which is why it gets a field
   * like the visible views.
   */
  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView showAllMemo;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public and writable; assigning it directly bypasses setViewModel, so none of that setter's
   * change handling runs for the write.
   */
  @Bindable
  public AppDetailViewModel mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses the count to
   * size its table of observed fields; each view argument is then stored as given, in field order.
   */
  public FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView back, TextView category, LinearLayout coupon,
      HorizontalScrollView coverList, LinearLayout downloadLayout, TextView downloadSpeed,
      QMUIRadiusImageView icon, View line, TextView memo, AutoFoldTextView memoAll,
      LinearLayout mission, TextView name, RecyclerView recommendRecycleView,
      LinearLayout scoreLayout, NestedScrollView scrollView, ImageView search,
      Barrier secondLineBarrier, TextView showAllMemo, TextView size, TextView speed,
      TextView speedTxt, LinearLayout tagLayout, ConstraintLayout toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = back;
    this.category = category;
    this.coupon = coupon;
    this.coverList = coverList;
    this.downloadLayout = downloadLayout;
    this.downloadSpeed = downloadSpeed;
    this.icon = icon;
    this.line = line;
    this.memo = memo;
    this.memoAll = memoAll;
    this.mission = mission;
    this.name = name;
    this.recommendRecycleView = recommendRecycleView;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.search = search;
    this.secondLineBarrier = secondLineBarrier;
    this.showAllMemo = showAllMemo;
    this.size = size;
    this.speed = speed;
    this.speedTxt = speedTxt;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract so the concrete binding can record the value and schedule a rebind; getViewModel
   * below only returns the stored field.
   */
  public abstract void setViewModel(@Nullable AppDetailViewModel viewModel);

  @Nullable
  public AppDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same split as the view model: the subclass implements the setter, and the getter just reads
   * mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and receives no parent-derived layout
    // params until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated fragment_app_detail layout, since binding
    // is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding registered for this
    // layout id; the type argument supplies the cast.
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, and because it is looked up by this layout
    // id, it can be cast to this type.
    return (FragmentAppDetailBinding)bind(component, view, R.layout.fragment_app_detail);
  }
}
