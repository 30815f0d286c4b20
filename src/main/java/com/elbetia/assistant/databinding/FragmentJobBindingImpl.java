/*
 * Drives the countdown text from the view model's oTime LiveData. setViewModel marks bit 0x2, and
 * a change in the observed LiveData marks 0x4 through onFieldChange. executeMoreBindings then
 * re-registers local field 0 on the current LiveData and copies its value into the countdown.
 * Other variable ids go to the superclass.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.job.JobViewModel;

/**
 * Slots: 0 root, 1 countdown (tag binding_1, android:text="@{viewModel.oTime}"), 2 the included
 * header, 3 adContainer, 4 recyclerView. Local field 0 observes viewModel.oTime. Flags: 0x2
 * viewModel, 0x4 the oTime value.
 */
public class FragmentJobBindingImpl extends FragmentJobBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adContainer, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public FragmentJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, headerInclude(5, 0, 2), sViewsWithIds));
  }

  private FragmentJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LayoutCommonHeaderBinding) bindings[2],
        (FrameLayout) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[4]);
    this.countdown.setTag(null);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((JobViewModel) variable);
      return true;
    }
    return super.setVariable(variableId, variable);
  }

  @Override
  public void setViewModel(@Nullable JobViewModel viewModel) {
    this.mViewModel = viewModel;
    markDirty(0x2L);
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the oTime LiveData, is registered, and a LiveData change arrives as
    // BR._all; returning true asks the binding to rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeMoreBindings(long dirtyFlags) {
    // 0x6 is 0x2 or 0x4, meaning a new view model or a new oTime value. For example, flags 0x4
    // give 0x4 & 0x6 = 4, so the text is refreshed, while flags of only 0x1 give 0 and skip it.
    if ((dirtyFlags & 0x6L) != 0) {
      JobViewModel viewModel = mViewModel;
      LiveData<String> time = viewModel != null ? viewModel.getOTime() : null;
      // Moves the observation to the current LiveData, or drops it when that is null; LiveData
      // changes are observed only while the binding has a lifecycle owner.
      updateLiveDataRegistration(0, time);
      // A null text, from no view model, no LiveData or no value yet, leaves the countdown empty.
      TextViewBindingAdapter.setText(this.countdown, time != null ? time.getValue() : null);
    }
  }
}
