/*
 * Declares the chat layout's binding: the send view plus one bindable variable, the ChatFragment
 * named component, which FragmentChatBindingImpl stores and uses to wire the send click. Callers
 * inflate through the static methods and then call setComponent, or setVariable with BR.component.
 * Until they do, the send view has no click listener.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.video.chat.ChatFragment;

/** Binding for fragment_chat: the send button runs component.onClickSend. */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView send;

  @Bindable
  protected ChatFragment mComponent;

  protected FragmentChatBinding(Object bindingComponent, View root, int localFieldCount,
      TextView send) {
    super(bindingComponent, root, localFieldCount);
    this.send = send;
  }

  /**
   * Implemented by FragmentChatBindingImpl, which also sets a dirty bit and requests a rebind;
   * assigning mComponent directly would skip both.
   */
  public abstract void setComponent(@Nullable ChatFragment component);

  @Nullable
  public ChatFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_chat, root, attachToRoot);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
