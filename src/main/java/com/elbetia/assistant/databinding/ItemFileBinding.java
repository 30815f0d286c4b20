/*
 * Declares a file row with title and count views, bound to a FileWarp whose data is expected to be
 * a MarketInfo, plus one click listener shared by its views.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_file. A course file (FileWarp type 1 holding a MarketInfo): the
 * root opens the link dialog, tvTitle and tvCount copy the link.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  /**
   * Receives only the click listener from the subclass; no text is bound to it.
   */
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass checks its data with instanceof, and any type other than MarketInfo leads to a
   * null title.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.FileWarp mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.FileWarp viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
