/*
 * Holds the root, round button and title of the job toast layout. The holder is built by bind,
 * either right after inflate or from a view that is already inflated.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbetia.assistant.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutJobToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final TextView title;

  public LayoutJobToastBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton button,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the view is added to parent
    // afterwards, so a null parent then throws.
    View root = inflater.inflate(com.elbetia.assistant.R.layout.layout_job_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobToastBinding bind(@NonNull View rootView) {
    int id;
    // field name of the first required view that is missing
    String missingName;
    // Lookups stop at the first absent view. If the button is missing, title is never searched and
    // the exception names button.
    missingId: {
      id = com.elbetia.assistant.R.id.button;
      missingName = "button";
      QMUIRoundButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root view is a LinearLayout.
      return new LayoutJobToastBinding((LinearLayout) rootView, button, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
