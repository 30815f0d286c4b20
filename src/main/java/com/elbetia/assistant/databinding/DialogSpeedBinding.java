/*
 * Holds the speed dialog's cancel text and confirm button as typed fields on top of PlainBinding,
 * with no variables. Inflation goes through DataBindingUtil, which creates the matching subclass
 * from the layout id.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.elbetia.assistant.R;

/** Binding for dialog_speed: its views with ids, no variables. */
public abstract class DialogSpeedBinding extends PlainBinding {
  @NonNull
  public final TextView cancel;

  /**
   * A QMUIRoundButton, so the layout must declare that widget class for the confirm id.
   */
  @NonNull
  public final QMUIRoundButton confirm;

  /**
   * The views arrive already found; the subclass fills cancel from slot 1 and confirm from slot 2.
   */
  protected DialogSpeedBinding(Object bindingComponent, View root,
      TextView cancel, QMUIRoundButton confirm) {
    super(bindingComponent, root);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_speed, root, attachToRoot);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
