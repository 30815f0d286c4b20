/*
 * Types the activity_withdraw_progress layout as a PlainBinding with no view fields or variables.
 * The inflate overloads return the subclass that DataBindingUtil maps to this layout id.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for activity_withdraw_progress: no views with ids, no variables. */
public abstract class ActivityWithdrawProgressBinding extends PlainBinding {
  protected ActivityWithdrawProgressBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static ActivityWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_progress, root, attachToRoot);
  }

  @NonNull
  public static ActivityWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }
}
