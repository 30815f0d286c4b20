/*
 * Exposes the launcher screen's search view, app list and pull-to-refresh layout next to the
 * common header held by CommonHeaderHostBinding. There are no bindable variables, so fragment code
 * works on these views directly after inflating through the static methods.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;

/** Binding for fragment_launcher: the common header, the search box and the app list. */
public abstract class FragmentLauncherBinding extends CommonHeaderHostBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final TextView search;

  /**
   * Receives the views already found by mapBindings in FragmentLauncherBindingImpl; the header
   * comes in as its own binding.
   */
  protected FragmentLauncherBinding(Object bindingComponent, View root,
      LayoutCommonHeaderBinding layoutCommonHeader, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView, TextView search) {
    super(bindingComponent, root, 0, layoutCommonHeader);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.search = search;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_launcher, root, attachToRoot);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }
}
