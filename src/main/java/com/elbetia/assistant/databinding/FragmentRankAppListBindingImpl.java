/*
 * Wraps the inflated rank-list root; with no ids or variables it maps no slots and only hands the
 * root to the base class.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentRankAppListBindingImpl extends FragmentRankAppListBinding {
  public FragmentRankAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
