/*
 * Declares the four views of a search-result app row and its two bindable variables. The
 * constructor takes the four views from the layout and keeps them in final fields. The variables,
 * the result item and a click listener, are set through abstract setters that
 * ItemSearchResultAppBindingImpl implements.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_search_result_app. One app in the search results; tv_download is
 * its download button.
 */
public abstract class ItemSearchResultAppBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView icon;

  @NonNull
  public final android.widget.TextView memo;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.elbetia.assistant.widget.DownloadProgressView tvDownload;

  /**
   * The row reads the item's MarketInfo entity; a null item or entity leaves every bound view
   * empty.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.search.AppSearchResultDataItem mViewModel;

  /**
   * Attached only to tvDownload, not to the whole row.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemSearchResultAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView icon,
      android.widget.TextView memo,
      android.widget.TextView title,
      com.elbetia.assistant.widget.DownloadProgressView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.memo = memo;
    this.title = title;
    this.tvDownload = tvDownload;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.search.AppSearchResultDataItem viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
