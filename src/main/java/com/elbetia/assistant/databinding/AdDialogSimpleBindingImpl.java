/*
 * Concrete binding for ad_dialog_simple; it only passes the root on to its parent, with no lookup.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AdDialogSimpleBindingImpl extends AdDialogSimpleBinding {
  public AdDialogSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
