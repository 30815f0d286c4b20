/*
 * Declares the keywords TextView of a related-search row and its single bindable variable, a
 * search result item with an entity of any type. That variable is set through the abstract setter
 * implemented by ItemSearchResultRelativeBindingImpl.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_search_result_relative. Row of related search keywords: the item
 * entity (a list of words) joined in one line.
 */
public abstract class ItemSearchResultRelativeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView keywords;

  /**
   * When the entity is an Iterable its elements are joined into the keywords line; anything else
   * goes through toString.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem<?> mViewModel;

  protected ItemSearchResultRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView keywords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywords = keywords;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem<?> viewModel);
}
