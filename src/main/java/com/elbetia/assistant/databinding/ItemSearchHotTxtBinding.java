/*
 * Holds only the root of the hot-text search item layout; with no views or variables declared, the
 * constructor just passes its arguments to ViewDataBinding.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_search_hot_txt. No screen shows this layout, so the binding only
 * holds its root.
 */
public abstract class ItemSearchHotTxtBinding extends ViewDataBinding {
  protected ItemSearchHotTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
