/*
 * Abstract data binding for the fragment_application layout. It exposes a category RecyclerView, a
 * TabLayout and a QMUIViewPager, plus three bindable variables: the owning ApplicationFragment as
 * component, a click listener and a view model. The getters return the stored fields, and
 * FragmentApplicationBindingImpl implements the setters. The static factories inflate or bind by
 * the fragment_application layout id, using the default or a given component.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.application.ApplicationFragment;
import com.elbetia.assistant.module.home.application.ApplicationViewModel;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentApplicationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView category;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * The concrete binding reads the fragment's category click listener from this value when it
   * binds the category list.
   */
  @Bindable
  public ApplicationFragment mComponent;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ApplicationViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  public FragmentApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView category, TabLayout tabLayout, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Each abstract setter is paired with a getter that only returns the field;
   * FragmentApplicationBindingImpl sets a distinct dirty bit per variable.
   */
  public abstract void setComponent(@Nullable ApplicationFragment component);

  @Nullable
  public ApplicationFragment getComponent() {
    return mComponent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

  @Nullable
  public ApplicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_application and builds the matching binding; attachToRoot has the usual
    // LayoutInflater meaning for root.
    return ViewDataBinding.<FragmentApplicationBinding>inflateInternal(inflater, R.layout.fragment_application, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApplicationBinding>inflateInternal(inflater, R.layout.fragment_application, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fragment_application id, so the view must be that layout's root.
    return (FragmentApplicationBinding)bind(component, view, R.layout.fragment_application);
  }
}
