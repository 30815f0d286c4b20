/*
 * Declares the two bindable variables of an autocomplete suggestion row, a String and a click
 * listener, behind abstract setters that ItemSearchAutoCompleteBindingImpl implements. The layout
 * exposes no views with ids, so the constructor only passes its arguments on.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_search_auto_complete. One autocomplete suggestion (a String); a
 * click searches it.
 */
public abstract class ItemSearchAutoCompleteBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemSearchAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable java.lang.String viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
