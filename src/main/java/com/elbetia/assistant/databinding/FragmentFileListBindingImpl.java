/*
 * Builds the file-list binding from a four-slot array. mapBindings places the root in slot 0, the
 * included header's binding in slot 1 and the views listed in sViewsWithIds in slots 2 and 3. The
 * constructor then marks everything dirty.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;

/** Slots: 0 root, 1 the included header, 2 refreshLayoutView, 3 recyclerView. */
public class FragmentFileListBindingImpl extends FragmentFileListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refreshLayoutView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public FragmentFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, headerInclude(4, 0, 1), sViewsWithIds));
  }

  private FragmentFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: the list comes from slot 3 and the refresh layout
    // from slot 2, as set in sViewsWithIds, so the two must change together.
    super(bindingComponent, root, (LayoutCommonHeaderBinding) bindings[1],
        (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
    invalidateAll();
  }
}
