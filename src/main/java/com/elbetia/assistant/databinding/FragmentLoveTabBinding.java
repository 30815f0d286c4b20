/*
 * Gives the fragment_love_tab layout a typed binding with no views or variables of its own.
 * Callers inflate it through the static methods and use getRoot() for the whole tree.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for fragment_love_tab: no views with ids, no variables. */
public abstract class FragmentLoveTabBinding extends PlainBinding {
  protected FragmentLoveTabBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static FragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_love_tab, root, attachToRoot);
  }

  @NonNull
  public static FragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the view unattached, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }
}
