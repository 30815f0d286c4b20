/*
 * Abstract data binding for the fragment_base_list_with_header2 layout. It gives typed access to
 * an AppBarLayout, a CollapsingToolbarLayout, a RecyclerView and a SwipeRefreshLayout, and
 * declares no bindable variables. Its use is limited to view lookup plus the inflate and bind
 * factories. FragmentBaseListWithHeader2BindingImpl is the concrete subclass that maps the views.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentBaseListWithHeader2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The view arguments are stored in field order; the subclass passes them from its bindings
   * array, whose slot order differs.
   */
  public FragmentBaseListWithHeader2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentBaseListWithHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseListWithHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseListWithHeader2Binding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_base_list_with_header2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it.
    return ViewDataBinding.<FragmentBaseListWithHeader2Binding>inflateInternal(inflater, R.layout.fragment_base_list_with_header2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<FragmentBaseListWithHeader2Binding>inflateInternal(inflater, R.layout.fragment_base_list_with_header2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListWithHeader2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, which makes the cast to this type valid.
    return (FragmentBaseListWithHeader2Binding)bind(component, view, R.layout.fragment_base_list_with_header2);
  }
}
