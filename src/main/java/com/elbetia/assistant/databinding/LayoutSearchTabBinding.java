/*
 * Declares the data-binding holder for the search tab layout: the name text view plus two bound
 * variables, a MutableLiveData holding the selected tag and a Facet view model. Subclasses
 * implement the setters, which store the value and schedule a rebind. The getters only return what
 * was last stored. Every inflate and bind overload passes to the data-binding library with the
 * layout_search_tab resource, using the default component when none is given.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.search.Facet;

public abstract class LayoutSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * A raw type. LayoutSearchTabBindingImpl compares the value it carries against mViewModel by
   * reference to pick the title color.
   */
  protected MutableLiveData mSelectTag;

  protected Facet mViewModel;

  public LayoutSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setSelectTag(@Nullable MutableLiveData selectTag);

  @Nullable
  public MutableLiveData getSelectTag() {
    return mSelectTag;
  }

  public abstract void setViewModel(@Nullable Facet viewModel);

  @Nullable
  public Facet getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it. It attaches the view to
    // root only if attachToRoot is true.
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, null, false, component);
  }

  public static LayoutSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_tab, since bind resolves the
    // binding from that layout id.
    return (LayoutSearchTabBinding)bind(component, view, R.layout.layout_search_tab);
  }
}
