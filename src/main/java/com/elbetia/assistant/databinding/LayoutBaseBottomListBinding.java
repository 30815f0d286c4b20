/*
 * Holds only the root of a layout that has no variables and no named views, passing the binding
 * component and root straight to ViewDataBinding.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_base_bottom_list. No screen shows this layout, so the binding
 * only holds its root.
 */
public abstract class LayoutBaseBottomListBinding extends ViewDataBinding {
  protected LayoutBaseBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
