/*
 * Abstract data binding for the fragment_base_list_with_header layout. It gives typed access to a
 * QMUIContinuousNestedScrollLayout and a SwipeRefreshLayout, and declares no bindable variables.
 * Every factory inflates or binds by the fragment_base_list_with_header layout id, using either
 * DataBindingUtil's default component or one passed in.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class FragmentBaseListWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIContinuousNestedScrollLayout nestedScrollLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Stores both views as given after the base class receives the component, root and local field
   * count.
   */
  public FragmentBaseListWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIContinuousNestedScrollLayout nestedScrollLayout,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollLayout = nestedScrollLayout;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseListWithHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_base_list_with_header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it.
    return ViewDataBinding.<FragmentBaseListWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_base_list_with_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<FragmentBaseListWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_base_list_with_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, which makes the cast to this type valid.
    return (FragmentBaseListWithHeaderBinding)bind(component, view, R.layout.fragment_base_list_with_header);
  }
}
