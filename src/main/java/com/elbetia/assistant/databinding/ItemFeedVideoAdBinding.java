/*
 * Exposes the FrameLayout at the bottom of a video-list ad page so that ad code can place its view
 * there; no variables are bound.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_feed_video_ad. Ad page of the video list; VideoListFragment shows a
 * feed ad in flBottomContainer.
 */
public abstract class ItemFeedVideoAdBinding extends ViewDataBinding {
  /**
   * Located by its id rather than a binding tag.
   */
  @NonNull
  public final android.widget.FrameLayout flBottomContainer;

  protected ItemFeedVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flBottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomContainer = flBottomContainer;
  }
}
