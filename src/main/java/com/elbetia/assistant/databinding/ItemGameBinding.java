/*
 * Declares the typed binding for the item_game row. It exposes the row's views and two bindable
 * variables, a click listener and a MarketInfo view model. Static factories inflate
 * R.layout.item_game or bind an existing view, and fall back to the default binding component when
 * none is given. The setters are abstract; the concrete subclass records each change in its dirty
 * mask and schedules the rebind. The getters only return the last stored value, not what the views
 * currently show.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.MarketInfo;
import com.elbetia.assistant.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final TextView category;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final View line;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  /**
   * Held only for layout positioning; no binding expression writes to it, and the subclass locates
   * it by id.
   */
  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout tagLayout;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * The subclass passes the views in this fixed order, taking each from its slot in the mapped
   * bindings array. Swapping two arguments of the same type would still compile but would wire the
   * wrong view into the field.
   */
  public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressView btAndroid, TextView category, QMUIRadiusImageView icon, TextView index,
      View line, TextView memo, TextView name, Barrier secondLineBarrier, TextView size,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.category = category;
    this.icon = icon;
    this.index = index;
    this.line = line;
    this.memo = memo;
    this.name = name;
    this.secondLineBarrier = secondLineBarrier;
    this.size = size;
    this.tagLayout = tagLayout;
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
   * With attachToRoot true, the row is added to root. With false and a non-null root, root only
   * supplies layout parameters and the view is not added.
   */
  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_game layout, because the result is cast to this binding
   * type.
   */
  @NonNull
  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the public shortcuts above pass
   * DataBindingUtil.getDefaultComponent() into them.
   */
  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
