/*
 * Declares the binding for the launcher ad item layout, exposing its FrameLayout ad container and
 * static factories. The plain inflate and bind overloads supply the default binding component and
 * forward to the deprecated ones, which hand the item_launcher_ad layout id to the data binding
 * library.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;

public abstract class ItemLauncherAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public ItemLauncherAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemLauncherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLauncherAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLauncherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLauncherAdBinding>inflateInternal(inflater, R.layout.item_launcher_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLauncherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemLauncherAdBinding>inflateInternal(inflater, R.layout.item_launcher_ad, null, false, component);
  }

  public static ItemLauncherAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLauncherAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this view from the item_launcher_ad layout id, and the
    // result is cast to this type.
    return (ItemLauncherAdBinding)bind(component, view, R.layout.item_launcher_ad);
  }
}
