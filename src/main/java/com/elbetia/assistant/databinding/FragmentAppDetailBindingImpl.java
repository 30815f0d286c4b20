/*
 * Implements the app detail binding with every view field null and no binding work. setVariable
 * routes the two known variable ids to setters that only store the value, and nothing is ever
 * marked dirty or rebound.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.module.home.game.detail.AppDetailViewModel;

/**
 * No screen shows fragment_app_detail, so its layout is only the tagged root: the view fields stay
 * null and the two variables are only stored.
 */
public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding {
  public FragmentAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields and a null for each of the parent's view parameters, so any view field
    // read from this binding is null.
    super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Empty, so invalidating schedules nothing, which is why hasPendingBindings can always report
   * false.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // For known ids the value is stored and true is returned; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((AppDetailViewModel) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable AppDetailViewModel viewModel) {
    // No dirty flag or property notification is raised, so setting a model changes nothing on
    // screen.
    this.mViewModel = viewModel;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
