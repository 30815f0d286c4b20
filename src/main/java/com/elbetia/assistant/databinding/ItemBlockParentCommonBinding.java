/*
 * Declares the title and list views plus the two bound inputs for a list block. The concrete class
 * assigns the views, implements both setters, and binds the title text, the title visibility and
 * the list from those inputs.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_block_parent_common. List blocks: the block title and its items
 * through bindBlockList.
 */
public abstract class ItemBlockParentCommonBinding extends ViewDataBinding {
  /**
   * Receives the block's items through bindBlockList.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The current block; it is null until setViewModel is called.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.block.BaseBlock mViewModel;

  /**
   * Forwarded to bindBlockList for the list items. The list is bound only once both this and
   * mViewModel are non-null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ItemBlockParentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.block.BaseBlock viewModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
