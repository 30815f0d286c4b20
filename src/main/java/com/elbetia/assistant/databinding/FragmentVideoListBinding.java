/*
 * Inflates fragment_video_list through DataBindingUtil and exposes its video list, while
 * CommonHeaderHostBinding holds the included header binding passed in through the constructor.
 * Callers use one of the two inflate overloads, and the concrete binding for the layout fills in
 * the fields.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetia.assistant.R;

/**
 * Binding for fragment_video_list: the video list directly in a CoordinatorLayout beside the app
 * bar (id appbar), whose title frame (id ll_video_title) holds the common header.
 */
public abstract class FragmentVideoListBinding extends CommonHeaderHostBinding {
  /**
   * The video list. It is set once at construction and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentVideoListBinding(Object bindingComponent, View root,
      LayoutCommonHeaderBinding layoutCommonHeader, RecyclerView recyclerView) {
    // Passes 0 as the local field count because this layout observes no fields of its own.
    super(bindingComponent, root, 0, layoutCommonHeader);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, root, attachToRoot);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false creates the view without a parent, so no parent layout params apply
    // and the caller attaches it later.
    return inflate(inflater, null, false);
  }
}
