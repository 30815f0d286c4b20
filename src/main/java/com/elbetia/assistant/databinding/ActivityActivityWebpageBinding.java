/*
 * Declares the typed view handles and the viewModel variable for the activity_activity_webpage
 * layout, and leaves the binding logic to a concrete subclass. DataBindingUtil.inflate builds that
 * subclass from the layout id. Its constructor passes in the three views found in the tree, and
 * setViewModel stores the model whose title LiveData drives the title text.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.activity.ActivityWebPageViewModel;

/** Binding for activity_activity_webpage: back, the title (viewModel.lTitle) and the WebView. */
public abstract class ActivityActivityWebpageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Written by setViewModel in the subclass and returned unchanged by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected ActivityWebPageViewModel mViewModel;

  protected ActivityActivityWebpageBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView back, TextView title, WebView webview) {
    super(bindingComponent, root, localFieldCount);
    this.back = back;
    this.title = title;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable ActivityWebPageViewModel viewModel);

  @Nullable
  public ActivityWebPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns whichever subclass the library maps to this layout id; when attachToRoot is true the
    // new root is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_activity_webpage, root, attachToRoot);
  }

  @NonNull
  public static ActivityActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against a container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }
}
