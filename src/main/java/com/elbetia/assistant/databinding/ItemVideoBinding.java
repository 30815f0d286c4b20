/*
 * Holds the views of one video item and its one click-listener variable, for ItemVideoBindingImpl
 * to fill in. The constructor only stores view references that the subclass has already found.
 * setOnClickListener is abstract, so the subclass decides how the listener is marked dirty and
 * later handed to the like, favorite, comment and chat views.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_video. One short video page: player_view plays it
 * (ListVideoPlayManager); like, follow, comment and chat take the item click.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbFavorite;

  @NonNull
  public final android.widget.ImageView ivLike;

  /**
   * The binding never writes to this view. ItemVideoBindingImpl only finds it by id, and no
   * binding expression sets anything on it.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final android.widget.TextView tvChat;

  @NonNull
  public final android.widget.TextView tvComment;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbFavorite,
      android.widget.ImageView ivLike,
      com.google.android.exoplayer2.ui.PlayerView playerView,
      android.widget.TextView tvChat,
      android.widget.TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFavorite = cbFavorite;
    this.ivLike = ivLike;
    this.playerView = playerView;
    this.tvChat = tvChat;
    this.tvComment = tvComment;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
