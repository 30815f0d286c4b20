/*
 * Gives the fragment_rank_app_list layout a typed binding with no views or variables of its own.
 * Callers inflate it through the static methods and work from getRoot().
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for fragment_rank_app_list: no views with ids, no variables. */
public abstract class FragmentRankAppListBinding extends PlainBinding {
  protected FragmentRankAppListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_rank_app_list, root, attachToRoot);
  }

  @NonNull
  public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the view unattached, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }
}
