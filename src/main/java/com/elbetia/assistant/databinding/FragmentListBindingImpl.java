/*
 * Builds the list binding from a two-slot array filled by mapBindings: the root goes in slot 0 and
 * the view with R.id.recyclerView in slot 1.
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

public class FragmentListBindingImpl extends FragmentListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root fills refreshLayoutView, so fragment_list's root must be a SwipeRefreshLayout or
    // this cast throws ClassCastException.
    super(bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
  }
}
