/*
 * Declares a collection row that shows a FileWarp's collection title and fills the files container
 * from its list; the row has no click listener.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_files. A file collection (FileWarp type 2 holding a PanFiles): its
 * title and its files (item_files_file rows).
 */
public abstract class ItemFilesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Filled by bindPanFiles on each bind pass of the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout files;

  /**
   * Expected to wrap a PanFiles; anything else reaches both views as null.
   */
  @Bindable
  protected com.elbetia.assistant.data.bean.FileWarp mViewModel;

  protected ItemFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title, android.widget.LinearLayout files) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.files = files;
  }

  public abstract void setViewModel(@Nullable com.elbetia.assistant.data.bean.FileWarp viewModel);
}
