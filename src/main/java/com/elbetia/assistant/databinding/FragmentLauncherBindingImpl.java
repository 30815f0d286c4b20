/*
 * Builds the launcher binding from a five-slot array: the root at slot 0, the included header's
 * binding at 1 and the three id-mapped views at 2 to 4. It then marks everything dirty with
 * invalidateAll.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;

/** Slots: 0 root, 1 the included header, 2 search, 3 refreshLayoutView, 4 recyclerView. */
public class FragmentLauncherBindingImpl extends FragmentLauncherBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.refreshLayoutView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public FragmentLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, headerInclude(5, 0, 1), sViewsWithIds));
  }

  private FragmentLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow sViewsWithIds, not parameter order: the list comes from slot 4, the refresh
    // layout from 3 and search from 2. Changing only one side assigns the wrong views or throws
    // ClassCastException.
    super(bindingComponent, root, (LayoutCommonHeaderBinding) bindings[1],
        (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (TextView) bindings[2]);
    invalidateAll();
  }
}
