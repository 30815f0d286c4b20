/*
 * Declares the news screen's binding: the included common header as its own binding, a WebProgress
 * bar and the WebView. It also holds two bindable variables, the NewsFragment named component and
 * a CommonHeaderViewModel. The setters are abstract and left to the generated subclass, while the
 * getters only return the stored fields.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel;
import com.elbetia.assistant.module.home.news.NewsFragment;

import me.jingbin.progress.WebProgress;

/** Binding for fragment_news: the common header, the page's progress bar and its WebView. */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonHeaderBinding layoutCommonHeader;

  @NonNull
  public final WebProgress webViewProgress;

  @NonNull
  public final WebView webview;

  @Bindable
  protected NewsFragment mComponent;

  @Bindable
  protected CommonHeaderViewModel mCommonHeaderViewModel;

  protected FragmentNewsBinding(Object bindingComponent, View root, int localFieldCount,
      LayoutCommonHeaderBinding layoutCommonHeader, WebProgress webViewProgress, WebView webview) {
    super(bindingComponent, root, localFieldCount);
    this.layoutCommonHeader = layoutCommonHeader;
    // Makes this binding the container of the header binding, so the header's rebind requests are
    // forwarded to this binding instead of being scheduled on their own.
    setContainedBinding(this.layoutCommonHeader);
    this.webViewProgress = webViewProgress;
    this.webview = webview;
  }

  public abstract void setComponent(@Nullable NewsFragment component);

  @Nullable
  public NewsFragment getComponent() {
    return mComponent;
  }

  public abstract void setCommonHeaderViewModel(@Nullable CommonHeaderViewModel commonHeaderViewModel);

  @Nullable
  public CommonHeaderViewModel getCommonHeaderViewModel() {
    return mCommonHeaderViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }
}
