/*
 * Holds typed references to the views of the splash loading layout: the container, the loading
 * indicator, the state message text and the content frame. The inflate overloads inflate
 * splash_loading and pass the root to bind. bind resolves all four children by id before
 * constructing the holder, so a holder returned by bind has every view present.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbetia.assistant.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class SplashLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final QMUILoadingView pbLoading;

  @NonNull
  public final TextView stateViewMsg;

  @NonNull
  public final FrameLayout statesContent;

  public SplashLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull QMUILoadingView pbLoading,
      @NonNull TextView stateViewMsg, @NonNull FrameLayout statesContent) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pbLoading = pbLoading;
    this.stateViewMsg = stateViewMsg;
    this.statesContent = statesContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in the inflater call. Attaching, if asked for, is done afterwards with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoadingBinding bind(@NonNull View rootView) {
    int id;
    // field name of the first required view that is missing
    String missingName;
    // The four lookups run in a fixed order. If pbLoading is absent, loadingContainer has already
    // been found, stateViewMsg and statesContent are never searched, and the message names
    // pbLoading.
    missingId: {
      id = R.id.loadingContainer;
      missingName = "loadingContainer";
      LinearLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      missingName = "pbLoading";
      QMUILoadingView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.stateViewMsg;
      missingName = "stateViewMsg";
      TextView stateViewMsg = rootView.findViewById(id);
      if (stateViewMsg == null) {
        break missingId;
      }

      id = R.id.statesContent;
      missingName = "statesContent";
      FrameLayout statesContent = rootView.findViewById(id);
      if (statesContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a FrameLayout.
      return new SplashLoadingBinding((FrameLayout) rootView, loadingContainer, pbLoading,
          stateViewMsg, statesContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
