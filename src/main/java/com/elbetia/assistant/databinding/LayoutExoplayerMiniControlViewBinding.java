/*
 * Holds typed references to the pause button, play button and time bar of the mini ExoPlayer
 * control layout. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each required child by id and builds the holder, throwing if any child is absent.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbetia.assistant.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerMiniControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  public LayoutExoplayerMiniControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand below, and it fails with a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.layout_exoplayer_mini_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding bind(@NonNull View rootView) {
    int id;
    // field name of the first required view that is missing
    String missingName;
    // Each step sets id and missingName before its lookup, so breaking out of the labelled block
    // leaves the name of the first view not found. For example, if exo_play is absent, the message
    // ends in exoPlay and exo_progress is never searched.
    missingId: {
      id = R.id.exo_pause;
      missingName = "exoPause";
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      missingName = "exoPlay";
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      missingName = "exoProgress";
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutExoplayerMiniControlViewBinding((ConstraintLayout) rootView, exoPause,
          exoPlay, exoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
