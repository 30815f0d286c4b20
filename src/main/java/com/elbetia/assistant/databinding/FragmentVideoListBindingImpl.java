/*
 * Builds the video list binding from an inflated view. mapBindings collects four view slots, with
 * the header include described by headerInclude, into an array. The private constructor then casts
 * those slots into the base class fields and runs a first invalidateAll.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.R;

/**
 * Slots: 0 root, 1 the title frame (tag binding_1, the include's parent), 2 the included header,
 * 3 recyclerView.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list needs an id lookup, and slot 3 matches the array index read in the private
    // constructor.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public FragmentVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 covers slots 0 to 3 described above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, headerInclude(4, 1, 2), sViewsWithIds));
  }

  private FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LayoutCommonHeaderBinding) bindings[2], (RecyclerView) bindings[3]);
    ((View) bindings[1]).setTag(null);
    // Runs after every field is assigned, so the first pass sees the full set of views.
    invalidateAll();
  }
}
