/*
 * Binds the webpage screen: it finds the back button, title and WebView in the inflated tree, and
 * keeps the title text in step with the view model's title LiveData. A single dirty bit covers
 * everything. setViewModel, invalidateAll and a LiveData change each set that bit and schedule a
 * rebind. executeBindings clears the bit, re-registers the observer on the current LiveData and
 * copies its value into the title.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;
import com.elbetia.assistant.module.activity.ActivityWebPageViewModel;

/**
 * Slots: 0 root, 1 title (tag binding_1, android:text="@{viewModel.lTitle}"), 2 back, 3 webview.
 * Local field 0 observes viewModel.lTitle.
 */
public class ActivityActivityWebpageBindingImpl extends ActivityActivityWebpageBinding {
  /**
   * Maps view ids to slots in the bindings array; title is not listed because mapBindings finds it
   * by its binding tag instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityActivityWebpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityActivityWebpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1],
        (WebView) bindings[3]);
    // Clears the tags that were used to locate views during mapBindings.
    root.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ActivityWebPageViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ActivityWebPageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change on the observed title LiveData marks the binding dirty; returning true lets the
    // base class schedule the rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before reading the model, so a change that arrives during this pass sets the bit
      // again for the next pass.
      mDirtyFlags = 0;
    }
    ActivityWebPageViewModel viewModel = mViewModel;
    LiveData<String> title = viewModel != null ? viewModel.getLTitle() : null;
    // Moves local field 0 onto the current LiveData, or drops the observer when it is null; later
    // changes come back through onFieldChange.
    updateLiveDataRegistration(0, title);
    // A missing model or LiveData passes null to the adapter instead of a value.
    TextViewBindingAdapter.setText(this.title, title != null ? title.getValue() : null);
  }
}
