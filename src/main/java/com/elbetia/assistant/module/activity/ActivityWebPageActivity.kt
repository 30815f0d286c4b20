/*
 * Opens a URL taken from the start intent in a WebView, and shows the title from the intent
 * through the view model's LiveData.
 */
package com.elbetia.assistant.module.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.elbetia.assistant.databinding.ActivityActivityWebpageBinding
import com.peldevia.base.arch.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows one web page (the bundled privacy / service pages) under a title bar with a way back. */
class ActivityWebPageActivity : BaseActivity<ActivityActivityWebpageBinding>() {

    val mViewModel: ActivityWebPageViewModel by viewModel()

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewModel.lTitle.value = intent.getStringExtra(KEY_TITLE)
        // The lifecycle owner lets the binding observe lTitle, so later title changes reach the
        // bar.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.back.setOnClickListener { finish() }
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        mViewBinding.webview.webViewClient = WebViewClient()
        mViewBinding.webview.loadUrl(intent.getStringExtra(KEY_URL) ?: "about:blank")
    }

    override fun onBackPressed() {
        // Back steps through the page history first, and closes the screen only when there is
        // none.
        if (mViewBinding.webview.canGoBack()) mViewBinding.webview.goBack() else super.onBackPressed()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        /** opens [url] (a file:///android_asset/ page) under [title] */
        fun startAssets(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, ActivityWebPageActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
            )
        }
    }
}
