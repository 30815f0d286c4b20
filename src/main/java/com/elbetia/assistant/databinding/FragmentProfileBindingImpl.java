/*
 * Wires the profile screen's withdraw button to the component variable and hands the ten id-mapped
 * views to FragmentProfileBinding. setComponent stores the ProfileFragment, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then clears the bits and sets the button's click listener. No
 * fields are observed, so only setComponent or invalidateAll cause a pass.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.profile.ProfileFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Slots: 0 root, 1 the withdraw button (id withdraw, tag binding_1,
 * android:onClick="@{component::onClickWithdraw}"), 2 to 11 the views with ids.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Keys are view ids, and values are slots in the twelve-slot array that mapBindings returns.
    // The constructor reads slots 2 to 11 in this order, so the two must change together.
    sViewsWithIds.put(R.id.adContainer, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.broadcastPic, 4);
    sViewsWithIds.put(R.id.info, 5);
    sViewsWithIds.put(R.id.qa, 6);
    sViewsWithIds.put(R.id.redpackAmount, 7);
    sViewsWithIds.put(R.id.redpackIntegral, 8);
    sViewsWithIds.put(R.id.redpackIntegralValue, 9);
    sViewsWithIds.put(R.id.redpackTxt, 10);
    sViewsWithIds.put(R.id.textSwitcher, 11);
  }

  @NonNull
  private final View mboundView1;
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, which is still
   * nonzero, so the first pass runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (QMUIRadiusImageView) bindings[3],
        (ImageView) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6],
        (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
        (TextView) bindings[10], (TextSwitcher) bindings[11]);
    root.setTag(null);
    this.mboundView1 = (View) bindings[1];
    // mapBindings found the button through its binding_1 tag; clearing it leaves the view's tag
    // null for other code.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.component == variableId) {
      setComponent((ProfileFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setComponent(@Nullable ProfileFragment component) {
    this.mComponent = component;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.component);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    final ProfileFragment component = mComponent;
    // The method reference binds the component current at this pass. After setComponent, the old
    // fragment keeps receiving clicks until the scheduled pass replaces the listener, and a null
    // component removes it.
    this.mboundView1.setOnClickListener(component == null ? null : component::onClickWithdraw);
  }
}
