/*
 * Keeps the send view's click listener in step with the component variable. setComponent stores
 * the fragment, sets dirty bit 0x1 and requests a rebind, and executeBindings later clears the
 * bits and installs a listener for that component. No fields are observed, so only a new component
 * or invalidateAll causes a pass.
 */
package com.elbetia.assistant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.module.home.video.chat.ChatFragment;

/** Slots: 0 root, 1 send (tag binding_1, android:onClick="@{component.onClickSend}"). */
public class FragmentChatBindingImpl extends FragmentChatBinding {
  /**
   * Starts with every bit set; any nonzero value means a pass is due, so hasPendingBindings is
   * true from construction until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    root.setTag(null);
    this.send.setTag(null);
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
      setComponent((ChatFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setComponent(@Nullable ChatFragment component) {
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
    final ChatFragment component = mComponent;
    // The listener captures the component in force at this pass but calls getOnClickSend() on each
    // click, so it uses the handler the fragment holds at click time; a null component removes the
    // listener.
    this.send.setOnClickListener(component == null ? null : v -> component.getOnClickSend().invoke(v));
  }
}
