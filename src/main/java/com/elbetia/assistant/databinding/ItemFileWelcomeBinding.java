/*
 * Declares the welcome header row, whose only input is a click listener.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_file_welcome. Welcome header of the file list (FileWarp type 3); a
 * click on cl_file_welcome removes it.
 */
public abstract class ItemFileWelcomeBinding extends ViewDataBinding {
  /**
   * Set through setOnClickListener; the subclass puts it on the root ConstraintLayout.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemFileWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
