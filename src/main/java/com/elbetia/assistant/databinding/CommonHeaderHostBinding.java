/*
 * Holds the shared logic for screens that include the common header layout. It stores the header's
 * view model, forwards that model to the included binding when dirty, and keeps the included
 * binding's lifecycle owner, invalidation and pending state in step with its own. executeBindings
 * snapshots and clears the flags under the lock, then pushes the header model if bit 0x1 was set.
 * Next it runs executeMoreBindings with the same snapshot, and last it runs the header's own
 * pending bindings. headerInclude builds the include entry that a subclass needs for view lookup.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel;

/**
 * Shared part of the hand-written bindings whose layout includes layout_common_header as
 * layoutCommonHeader and passes the commonHeaderViewModel variable on to it. Dirty flag 0x1 is the
 * header's view model; subclasses use the higher bits in executeMoreBindings.
 */
public abstract class CommonHeaderHostBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonHeaderBinding layoutCommonHeader;

  /**
   * Set only through setCommonHeaderViewModel; the model reaches the header on the next
   * executeBindings, not at once.
   */
  @Bindable
  protected CommonHeaderViewModel mCommonHeaderViewModel;

  /**
   * Starts with all bits set, so the first pass binds everything, including any subclass bits.
   */
  protected long mDirtyFlags = -1L;

  protected CommonHeaderHostBinding(Object bindingComponent, View root, int localFieldCount,
      LayoutCommonHeaderBinding layoutCommonHeader) {
    super(bindingComponent, root, localFieldCount);
    this.layoutCommonHeader = layoutCommonHeader;
    // Registers the header as a contained binding, so a rebind it requests is scheduled through
    // this binding.
    setContainedBinding(layoutCommonHeader);
    root.setTag(null);
    setRootTag(root);
  }

  /** The include entry: layout_common_header, a direct child of bindings[parent], lands in bindings[header]. */
  protected static IncludedLayouts headerInclude(int count, int parent, int header) {
    // count is the total number of slots; for example, headerInclude(3, 0, 1) puts the header in
    // slot 1 under the root in slot 0.
    IncludedLayouts includes = new IncludedLayouts(count);
    includes.setIncludes(parent, new String[] {"layout_common_header"}, new int[] {header},
        new int[] {R.layout.layout_common_header});
    return includes;
  }

  public void setCommonHeaderViewModel(@Nullable CommonHeaderViewModel commonHeaderViewModel) {
    mCommonHeaderViewModel = commonHeaderViewModel;
    // Sets bit 0x1 and schedules a rebind; the header sees the new model only after
    // executeBindings runs.
    markDirty(0x1L);
    notifyPropertyChanged(BR.commonHeaderViewModel);
  }

  @Nullable
  public CommonHeaderViewModel getCommonHeaderViewModel() {
    return mCommonHeaderViewModel;
  }

  /**
   * Subclasses pass their own bits, 0x2 and up. Bits are OR-ed together, so several marks before a
   * rebind collapse into one pass.
   */
  protected void markDirty(long flag) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // All 64 bits, so every subclass expression is rebound as well.
      mDirtyFlags = -1L;
    }
    // The header keeps its flags in its own binding, so it has to be invalidated separately.
    layoutCommonHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Checks its own flags first, and asks the header only when they are clear.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return layoutCommonHeader.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.commonHeaderViewModel == variableId) {
      setCommonHeaderViewModel((CommonHeaderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData expressions inside the header are observed with the same owner.
    layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Registers no observable fields here, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear in one locked step, so a mark that arrives during the pass sets fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, flags 0x3 push the header model and also hand bit 0x2 on to the subclass.
    if ((dirtyFlags & 0x1L) != 0) {
      layoutCommonHeader.setViewModel(mCommonHeaderViewModel);
    }
    executeMoreBindings(dirtyFlags);
    // Runs last, so the header binds with the model that was just pushed to it.
    executeBindingsOn(layoutCommonHeader);
  }

  /** The layout's own expressions; dirtyFlags as read by executeBindings. */
  protected void executeMoreBindings(long dirtyFlags) {
  }
}
