/*
 * Declares the typed binding for the item_files_file row layout. It holds the row's title TextView
 * and two bindable variables, a click listener and a PanFile view model. Its static factories
 * either inflate the layout or attach to a view that already exists. Every factory ends in
 * inflateInternal or bind with R.layout.item_files_file, and uses the default binding component
 * when none is given. The setters are abstract, so a concrete subclass decides how setting a
 * variable schedules a view update; the getters only return the stored fields.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.bean.PanFile;

public abstract class ItemFilesFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public PanFile mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass may register, and the title view
   * arrives already looked up from the inflated layout.
   */
  public ItemFilesFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable PanFile viewModel);

  @Nullable
  public PanFile getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated row is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemFilesFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilesFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_files_file layout, because the result is cast to this
   * binding type.
   */
  @NonNull
  public static ItemFilesFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the two below take an explicit binding component; the non-deprecated ones
   * pass DataBindingUtil.getDefaultComponent() into them.
   */
  @NonNull
  @Deprecated
  public static ItemFilesFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilesFileBinding>inflateInternal(inflater, R.layout.item_files_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilesFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilesFileBinding>inflateInternal(inflater, R.layout.item_files_file, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilesFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilesFileBinding)bind(component, view, R.layout.item_files_file);
  }
}
