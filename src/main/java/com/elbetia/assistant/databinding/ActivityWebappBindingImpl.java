/*
 * Concrete binding for activity_webapp; it only passes the root on to its parent, with no lookup.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityWebappBindingImpl extends ActivityWebappBinding {
  public ActivityWebappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
