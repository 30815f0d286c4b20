/*
 * Declares the job screen's binding: the common header from CommonHeaderHostBinding, the banner
 * container, the countdown text and the job list, plus the bindable JobViewModel.
 * FragmentJobBindingImpl fills these fields from mapBindings and copies the view model's oTime
 * LiveData into the countdown. Later oTime values are followed only once setViewModel has been
 * called and a lifecycle owner is set on the binding.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.job.JobViewModel;

/**
 * Binding for fragment_job: the common header, the countdown to the next refresh
 * (viewModel.oTime), the banner container and the job list.
 */
public abstract class FragmentJobBinding extends CommonHeaderHostBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected JobViewModel mViewModel;

  protected FragmentJobBinding(Object bindingComponent, View root,
      LayoutCommonHeaderBinding layoutCommonHeader, FrameLayout adContainer, TextView countdown,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 1, layoutCommonHeader);
    this.adContainer = adContainer;
    this.countdown = countdown;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented in FragmentJobBindingImpl, which marks bit 0x2 so the next pass re-reads oTime and
   * moves the observation to the new view model's LiveData.
   */
  public abstract void setViewModel(@Nullable JobViewModel viewModel);

  @Nullable
  public JobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_job, root, attachToRoot);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
