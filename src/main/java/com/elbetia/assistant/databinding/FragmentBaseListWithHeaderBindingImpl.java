/*
 * Binds the list-with-header layout by finding the nested scroll layout by id and using the root
 * itself as the refresh layout. There are no variables, so every binding method reports nothing
 * pending and does no work.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

/** Slots: 0 the root, which is refreshLayoutView, 1 nestedScrollLayout. Nothing to bind. */
public class FragmentBaseListWithHeaderBindingImpl extends FragmentBaseListWithHeaderBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the nested scroll layout needs an id entry; the root always occupies slot 0.
    sViewsWithIds.put(R.id.nestedScrollLayout, 1);
  }

  public FragmentBaseListWithHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the nested scroll layout at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentBaseListWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is cast to SwipeRefreshLayout, so the layout's root must be one, or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 0, (QMUIContinuousNestedScrollLayout) bindings[1],
        (SwipeRefreshLayout) bindings[0]);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are accepted, so every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
