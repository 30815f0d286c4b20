/*
 * Exposes the empty FrameLayout of an ad row so that the code showing the ad can add its view into
 * it; the layout binds no variables.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_feed_banner_ad. Ad row of the search results;
 * SearchResultListFragment shows a banner in adContainer.
 */
public abstract class ItemFeedBannerAdBinding extends ViewDataBinding {
  /**
   * Found by its id rather than a binding tag, which is why the subclass keeps an id map.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  protected ItemFeedBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}
