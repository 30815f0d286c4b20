/*
 * Base binding for the fragment_news_template layout. It exposes only the root FrameLayout, as
 * appContent, and has no bindable variables. The inflate and bind overloads funnel into
 * inflateInternal or bind with R.layout.fragment_news_template, and fill in the default binding
 * component when none is passed.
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

public abstract class FragmentNewsTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appContent;

  public FragmentNewsTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The concrete class passes slot 0, the root view itself.
    this.appContent = appContent;
  }

  @NonNull
  public static FragmentNewsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: the parent for layout params, and whether the
    // view is added to it.
    return ViewDataBinding.<FragmentNewsTemplateBinding>inflateInternal(inflater, R.layout.fragment_news_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentNewsTemplateBinding>inflateInternal(inflater, R.layout.fragment_news_template, null, false, component);
  }

  public static FragmentNewsTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on an existing view and casts it.
    return (FragmentNewsTemplateBinding)bind(component, view, R.layout.fragment_news_template);
  }
}
