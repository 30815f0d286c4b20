/*
 * Concrete binding for the file row: it maps the inflated views into fields, tracks changed inputs
 * in a dirty bit mask, and copies the PanFile title into the title TextView on executeBindings.
 * Bit 0x2 marks a new view model and bit 0x4 marks a full invalidation. Setters set their bit
 * under the object lock and request a rebind. executeBindings takes and clears the mask in one
 * locked step before it touches any view, so a change made during a pass is kept for the next one.
 */
package com.elbetia.assistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFilesFileBindingImpl extends ItemFilesFileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
   * constructor then narrows the mask to the full-invalidate bit.
   */
  public long mDirtyFlags = -1L;

  public ItemFilesFileBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the number of view slots: slot 0 holds the root LinearLayout and slot 1 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemFilesFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 14 goes to the listener setter and id 17 to the view model setter. Any other id returns
    // false, so callers can tell that this layout does not declare that variable.
    if (14 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.elbetia.assistant.data.bean.PanFile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }
  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.PanFile ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elbetia.assistant.data.bean.PanFile viewModel = mViewModel;
    java.lang.String viewModelTitle = null;

    // 0x6 is 0x2 | 0x4, so the title refreshes after a new view model or a full invalidation. A
    // null view model leaves viewModelTitle null, and that null is what gets passed to setText.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
}
