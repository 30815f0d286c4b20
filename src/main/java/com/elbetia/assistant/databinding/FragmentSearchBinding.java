/*
 * Declares the search screen's binding: the banner container, autocomplete list, result tabs and
 * pager as typed fields, plus the bindable SearchViewModel. The edit box, the back, search and
 * clear-history buttons and the result pane are kept private in FragmentSearchBindingImpl, which
 * drives them from the view model, so there are no fields for them here.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.search.SearchViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_search: the search bar (edit, two-way with viewModel.oSearchTxt), the
 * history and hot lists, the result tabs and pages (shown while viewModel.oResultIsShow) and the
 * autocomplete list (shown while viewModel.oAutoCompleteIsShow).
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView autoComplete;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setViewModel, which also flags a full rebind; each pass registers
   * the view model's observable fields from this value.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout adContainer, RecyclerView autoComplete, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
    this.autoComplete = autoComplete;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }
}
