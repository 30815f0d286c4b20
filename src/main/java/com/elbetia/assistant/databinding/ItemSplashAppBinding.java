/*
 * Holds only the root of the splash app item layout; it declares no views or variables, so the
 * constructor simply forwards its arguments to ViewDataBinding.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_splash_app. No screen shows this layout, so the binding only holds
 * its root.
 */
public abstract class ItemSplashAppBinding extends ViewDataBinding {
  protected ItemSplashAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
