/*
 * Holds the settings screen's back button and its three text rows as typed fields on top of
 * PlainBinding, with no variables. Inflation goes through DataBindingUtil, which creates the
 * matching subclass from the layout id.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elbetia.assistant.R;

/** Binding for activity_setting: its views with ids, no variables. */
public abstract class ActivitySettingBinding extends PlainBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView service;

  /**
   * The views arrive already found, and the subclass decides which slot feeds each parameter.
   */
  protected ActivitySettingBinding(Object bindingComponent, View root,
      ImageView back, TextView clear, TextView privacy, TextView service) {
    super(bindingComponent, root);
    this.back = back;
    this.clear = clear;
    this.privacy = privacy;
    this.service = service;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is also added to root; the one-argument form below
    // keeps it detached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
