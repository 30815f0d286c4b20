/*
 * Wraps the inflated dialog_user_protocol layout and holds its round linear root and three text
 * views, so callers can reach them without repeated lookups. Both inflate overloads inflate the
 * layout and then hand the root to bind. bind finds each child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbetia.assistant.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that verifies each view
   * exists before calling this.
   */
  public DialogUserProtocolBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvNotAgree, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, ready to be set as dialog
    // content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root rather than the parent,
    // which is the view bind must cast to QMUIRoundLinearLayout.
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    // The error message names the field of the first view that could not be found.
    String id;
    // Each failed lookup breaks out of this labeled block straight to the throw, and id still
    // holds the field name assigned just before it; only a full pass reaches the return.
    missingId: {
      id = "tvAgree";
      TextView tvAgree = (TextView) rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      id = "tvNotAgree";
      TextView tvNotAgree = (TextView) rootView.findViewById(R.id.tv_not_agree);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = "tvProtocol";
      TextView tvProtocol = (TextView) rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      // rootView must be the layout's QMUIRoundLinearLayout root; any other view type fails this
      // cast with ClassCastException.
      return new DialogUserProtocolBinding((QMUIRoundLinearLayout) rootView, tvAgree, tvNotAgree,
          tvProtocol);
    }
    // For example, a missing tv_not_agree gives "Missing required view with ID: tvNotAgree".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
