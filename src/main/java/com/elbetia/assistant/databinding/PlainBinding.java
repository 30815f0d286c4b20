/*
 * Gives layouts without variables a binding whose rebind cycle is empty. invalidateAll asks for
 * nothing, hasPendingBindings is always false and setVariable rejects every id.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the hand-written bindings whose layouts have no variables and no expressions:
 * the views are found once by mapBindings and there is nothing to bind afterwards.
 */
public abstract class PlainBinding extends ViewDataBinding {
  protected PlainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root's tag is cleared before setRootTag puts this binding on it.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
