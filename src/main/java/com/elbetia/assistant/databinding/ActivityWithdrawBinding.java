/*
 * Holds the withdraw screen's back button as a typed field on top of PlainBinding, with no
 * variables. Inflation goes through DataBindingUtil, which creates the matching subclass from the
 * layout id.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for activity_withdraw: its views with ids, no variables. */
public abstract class ActivityWithdrawBinding extends PlainBinding {
  @NonNull
  public final ImageView back;

  /**
   * back arrives already found; the subclass supplies it from its slot 1.
   */
  protected ActivityWithdrawBinding(Object bindingComponent, View root, ImageView back) {
    super(bindingComponent, root);
    this.back = back;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root, attachToRoot);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
