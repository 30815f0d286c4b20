/*
 * Shows a web page in a WebView under the common header, whose title comes from a string resource.
 * The WebViewClient drives a progress bar and reports each finished page's URL to
 * NewsReadCollection. Two app schemes and intent: links go to other apps, while http(s) links load
 * in place. WebView pause and resume follow both the lifecycle and the hidden state, and the back
 * key walks the WebView history first.
 */
package com.elbetia.assistant.module.home.news

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.FragmentNewsBinding
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.BaseViewModel
import java.net.URISyntaxException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class NewsFragment : BaseVMFragment<FragmentNewsBinding, NewsViewModel>() {
  override val mViewModel by inject<NewsViewModel>()

  /**
   * Created with this fragment as a Koin parameter and bound into the layout below, so the header
   * shows the title posted here.
   */
  val commonHeaderViewModel by viewModel<CommonHeaderViewModel>{
    parametersOf(this)
  }

  @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity",
    "ClickableViewAccessibility"
  )
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mViewBinding.component = this
    mViewBinding.lifecycleOwner = this
    mViewBinding.commonHeaderViewModel = commonHeaderViewModel

    commonHeaderViewModel.lTitle.postValue(mViewModel.mApplication
      .getString(R.string.tab_news))

    val webview = mViewBinding.webview
    webview.settings.apply {
      javaScriptEnabled = true
      allowFileAccess = true
      domStorageEnabled = true
      setAppCacheEnabled(true)
      databaseEnabled = true
      // File access stays on, but pages loaded from file URLs cannot read other file URLs.
      allowFileAccessFromFileURLs = false
    }

    webview.webViewClient = object : WebViewClient(){
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Sets the bar to full when loading ends; onPageStarted shows it again for the next page.
        mViewBinding.webViewProgress.setWebProgress(100)
        url?.let {
          // Runs for each finished page; NewsReadCollection counts a URL only the first time it
          // sees it.
          NewsReadCollection.add(it, webview.context)
        }
        Timber.d("onPageFinished() called with: url = [$url]")
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mViewBinding.webViewProgress.show()
      }

      // Returning true keeps the WebView from loading the URL itself; false lets it load.
      override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
      ): Boolean {
        Timber.d("shouldOverrideUrlLoading: " + request?.url)
        val url: String? = request?.url?.toString()

        // Hands this scheme to an installed app; true is returned even on failure, so the WebView
        // never tries to load the scheme.
        if (url != null && url.startsWith("alipays://")) {
          try {
            val intent =
              Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view!!.context.startActivity(intent)
            return true
          } catch (e: Throwable) {
            Toast.makeText(view!!.context, "启动失败，需要安装支付宝", Toast.LENGTH_SHORT)
              .show()
            return true
          }
        }

        if (url != null && url.startsWith("weixin://")) {
          try {
            val intent =
              Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view!!.context.startActivity(intent)
            return true
          } catch (e: Throwable) {
            Toast.makeText(view!!.context, "启动失败，需要安装微信", Toast.LENGTH_SHORT)
              .show()
            return true
          }
        }

        // An intent: URL becomes an Intent; clearing component and selector and adding the
        // browsable category stops the page from naming an exact activity.
        if (url != null && url.startsWith("intent:")) {
          try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
          } catch (e: URISyntaxException) {
            e.printStackTrace()
          } catch (e: ActivityNotFoundException) {
            // So is a link that no installed app takes.
            e.printStackTrace()
          }
        } else if ((url ?: "").startsWith("http")) {
          return false
        } else {
          // Any other scheme is logged and blocked by the true below.
          Timber.d("shouldOverrideUrlLoading: not http url")
        }
        return true
      }
    }
    webview.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mViewBinding.webViewProgress.setWebProgress(newProgress)

        // Runs on every progress step above 30, so the script hiding the element with id header
        // repeats while the page loads.
        if (newProgress > 30) {
          mViewBinding.webview.evaluateJavascript("document.getElementById(\"header\").style.display = \"none\"\n",
            null)
        }

      }
    }

    // Downloads go to an external ACTION_VIEW handler instead of the WebView, with a toast if none
    // starts.
    webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
      kotlin.runCatching {
        val intent =
          Intent(Intent.ACTION_VIEW, Uri.parse(url))
        view!!.context.startActivity(intent)
      }.onFailure {
        Toast.makeText(view!!.context, "启动浏览器失败", Toast.LENGTH_SHORT)
          .show()
      }
    }

    // Returning false leaves every touch for the WebView to handle.
    webview.setOnTouchListener{_,_ ->
      false
    }

    webview.loadUrl("https://cpu.baidu.com/1001/YOUR_APP_ID/i?scid=55567")
  }

  override fun onDestroy() {
    super.onDestroy()
    mViewBinding.webview.removeAllViews()
    mViewBinding.webview.destroy()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (hidden){
      mViewBinding.webview.onPause()
    }
    else {
      mViewBinding.webview.onResume()
    }
  }

  override fun onKeyBack(fromBar: Boolean): Boolean {
    // Back moves through the WebView history first; false lets the caller handle back when there
    // is no earlier page.
    if (mViewBinding.webview.canGoBack()) {
      mViewBinding.webview.goBack()
      return true
    }
    return false
  }

  override fun onPause() {
    super.onPause()
    mViewBinding.webview.onPause()
  }

  override fun onResume() {
    super.onResume()
    // A hidden fragment still gets onResume, so the WebView resumes only while the fragment is
    // shown.
    if (!isHidden) {
      mViewBinding.webview.onResume()
    }
  }

  companion object {}

  override fun isSupportToolbar(): Boolean = false

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
