/*
 * Types the dialog_give_integral layout as a PlainBinding with no view fields or variables. The
 * inflate overloads return the subclass that DataBindingUtil maps to this layout id.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for dialog_give_integral: no views with ids, no variables. */
public abstract class DialogGiveIntegralBinding extends PlainBinding {
  protected DialogGiveIntegralBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static DialogGiveIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_give_integral, root, attachToRoot);
  }

  @NonNull
  public static DialogGiveIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }
}
