/*
 * Types the dialog_obtain_coin layout as a PlainBinding with no view fields or variables. The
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

/** Binding for dialog_obtain_coin: no views with ids, no variables. */
public abstract class DialogObtainCoinBinding extends PlainBinding {
  protected DialogObtainCoinBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static DialogObtainCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_obtain_coin, root, attachToRoot);
  }

  @NonNull
  public static DialogObtainCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }
}
