/*
 * Holds the header's coin button, coin icon and title views plus its CommonHeaderViewModel
 * variable, for LayoutCommonHeaderBindingImpl to bind. setCommonHeaderViewModel only forwards to
 * setViewModel. So both names land in the same mViewModel and set the same dirty bit.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_common_header. Header included by the home fragments: the title
 * (lTitle) and the coin button (SpHelper.oCoin and oIntegral) that opens the exchange dialog.
 */
public abstract class LayoutCommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCoins;

  @NonNull
  public final android.widget.ImageView ivCoins;

  @NonNull
  public final android.widget.TextView title;

  /**
   * This is written only through setViewModel. The Impl copies it into a local once per bind, so a
   * change during a bind is seen on the next one.
   */
  @Bindable
  protected com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel mViewModel;

  protected LayoutCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCoins,
      android.widget.ImageView ivCoins,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoins = btnCoins;
    this.ivCoins = ivCoins;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel viewModel);

  /** The including layouts name this variable commonHeaderViewModel. */
  public void setCommonHeaderViewModel(@Nullable com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel commonHeaderViewModel) {
    setViewModel(commonHeaderViewModel);
  }
}
