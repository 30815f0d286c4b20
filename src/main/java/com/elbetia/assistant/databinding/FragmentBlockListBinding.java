/*
 * Exposes the list and pull-to-refresh views of the fragment_block_list layout to fragment code.
 * The two inflate methods go through DataBindingUtil, which builds the generated subclass for this
 * layout and returns it typed as this class.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;

/** Binding for fragment_block_list: its views with ids, no variables. */
public abstract class FragmentBlockListBinding extends PlainBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  protected FragmentBlockListBinding(Object bindingComponent, View root,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(bindingComponent, root);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_block_list, root, attachToRoot);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the returned getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
