/*
 * Exposes the file list's RecyclerView and SwipeRefreshLayout next to the common header held by
 * CommonHeaderHostBinding. The inflate methods build the generated subclass through
 * DataBindingUtil and return it typed as this class.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbetia.assistant.R;

/** Binding for fragment_file_list: the common header, the list and its refresh layout. */
public abstract class FragmentFileListBinding extends CommonHeaderHostBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Receives views that mapBindings has already found; the header arrives as its own binding, not
   * as a plain view.
   */
  protected FragmentFileListBinding(Object bindingComponent, View root,
      LayoutCommonHeaderBinding layoutCommonHeader, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(bindingComponent, root, 0, layoutCommonHeader);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_file_list, root, attachToRoot);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }
}
