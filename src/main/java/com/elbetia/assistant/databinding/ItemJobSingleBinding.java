/*
 * Declares the typed binding for the item_job_single row. It holds the job button, the
 * description, the redpack image and the title, plus a bindable click listener and a Job view
 * model. Static factories inflate R.layout.item_job_single or bind an existing view, using the
 * default binding component when none is given. The setters are abstract and left to a concrete
 * subclass. The getters only return the stored fields, so they reflect the last value set, not
 * what the views show.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.Job;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemJobSingleBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btJob;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView redpack;

  @NonNull
  public final TextView title;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public Job mViewModel;

  /**
   * A subclass passes the views in this order after looking them up in the inflated layout;
   * _localFieldCount sizes its observable slots.
   */
  public ItemJobSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btJob, TextView desc, ImageView redpack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btJob = btJob;
    this.desc = desc;
    this.redpack = redpack;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable Job viewModel);

  @Nullable
  public Job getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the row is added to root. With false and a non-null root, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemJobSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJobSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_job_single layout, because the result is cast to this
   * binding type.
   */
  @NonNull
  public static ItemJobSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the two below take an explicit binding component; the shortcuts above pass
   * DataBindingUtil.getDefaultComponent() into them.
   */
  @NonNull
  @Deprecated
  public static ItemJobSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemJobSingleBinding>inflateInternal(inflater, R.layout.item_job_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemJobSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemJobSingleBinding>inflateInternal(inflater, R.layout.item_job_single, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemJobSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemJobSingleBinding)bind(component, view, R.layout.item_job_single);
  }
}
