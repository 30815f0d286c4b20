/*
 * Binds the single onClickListener variable of a video item to its four tappable views. Setting
 * the listener or calling invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and, if any are set, gives the
 * same listener to all four views. Every read and write of mDirtyFlags goes through
 * synchronized(this), so a setter on another thread cannot lose a flag to a running bind.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;

/**
 * Dirty flags: onClickListener (0x1L), all (0x2L).
 */
public class ItemVideoBindingImpl extends ItemVideoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // player_view has an id but no expressions, so mapBindings must be told to store it at index
    // 5. The root is at 0 and the four bound views are at 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, one slot for each index from 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // This clears the tags that mapBindings used to find each view.
    this.mboundView0.setTag(null);
    this.cbFavorite.setTag(null);
    this.ivLike.setTag(null);
    this.tvChat.setTag(null);
    this.tvComment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3L covers both the listener bit and the all bit. So the first bind after construction also
    // sets the listener, even a null one.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivLike.setOnClickListener(mOnClickListener);
      this.cbFavorite.setOnClickListener(mOnClickListener);
      this.tvComment.setOnClickListener(mOnClickListener);
      this.tvChat.setOnClickListener(mOnClickListener);
    }
  }
}
