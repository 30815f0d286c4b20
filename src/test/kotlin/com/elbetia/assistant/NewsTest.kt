/*
 * Exercises the news tab in HomeActivity, the content-feed channel pages (NewsUseTemplateFragment
 * around a CpuAdView), the web NewsFragment, and the read count kept as the completed count of the
 * news job in JobStore. A read is counted once per detail that is opened and closed, or once per
 * page that finishes loading. NewsReadCollection.readUrls is cleared before each test so that
 * reads recorded by an earlier test do not change the count.
 */
package com.elbetia.assistant

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.CpuAdView
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.news.NewsFragment
import com.elbetia.assistant.module.home.news.NewsReadCollection
import com.elbetia.assistant.module.home.news.NewsTabFragment
import com.elbetia.assistant.module.home.news.NewsUseTemplateFragment
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.base.util.IntentStarter
import com.zalbetia.togetherad.baidu.TogetherAdBaidu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news tab with the content feed, the web news. */
class NewsTest : AppTest() {

    @Before
    fun clearReads() = NewsReadCollection.readUrls.clear()

    /**
     * Gives 0 when JobStore holds no news entry.
     */
    private fun newsDone() = JobStore.getStore()[JobType.news]?.completedJobCount ?: 0

    private fun currentPage(home: HomeActivity): NewsUseTemplateFragment {
        val tab = home.supportFragmentManager.findFragmentByTag("NewsTabFragment") as NewsTabFragment
        // The channel page on screen is the resumed child of the tab fragment. first throws if no
        // page is resumed.
        return tab.childFragmentManager.fragments.filterIsInstance<NewsUseTemplateFragment>().first { it.isResumed }
    }

    @Test
    fun newsTabShowsChannelsAndCountsAnOpenedDetailOnce() {
        val home = start(HomeActivity::class.java)
        idle()
        val tab = home.supportFragmentManager.findFragmentByTag("NewsTabFragment") as NewsTabFragment
        val segment = tab.mViewBinding.tab
        // The tab labels follow the order of the Tab enum.
        assertEquals(NewsTabFragment.Tab.values().map { it.title }, (0 until segment.tabCount).map { segment.getTab(it).text.toString() })
        // choosing a channel tab shows that channel's page; it is loading until the feed's impression
        segment.selectTab(2)
        idle()
        val page = currentPage(home)
        assertEquals(NewsTabFragment.Tab.CHANNEL_2.id, page.arguments!!.getInt("INTENT_KEY_NEWS_CHANNEL_ID"))
        val loading = page.requireView().findViewById<View>(R.id.loadingContainer)
        // The loading view stays up until the feed is shown, then goes to GONE.
        idleUntil { loading.visibility == View.GONE }

        // open the first entry, then close the detail page
        val list = ((page.mCpuView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
        val before = newsDone()
        list.getChildAt(0).performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(AppActivity::class.java.name, detail.component!!.className)
        // The detail activity is built from the intent the click started. Running it through
        // destroy counts one read.
        val controller = Robolectric.buildActivity(AppActivity::class.java, detail).setup()
        controller.pause().stop().destroy()
        assertEquals(before + 1, newsDone())
        // another activity closing afterwards adds nothing
        Robolectric.buildActivity(AppActivity::class.java).setup().pause().stop().destroy()
        assertEquals(before + 1, newsDone())
    }

    @Test
    fun contentFeedLoadErrorShowsTheErrorState() {
        // An empty app id makes the feed load fail. The SDK's message appears in stateViewMsg, and
        // loadingContainer stays visible because it holds the state view.
        TogetherAdBaidu.mAppId = ""
        val home = start(HomeActivity::class.java)
        idle()
        val page = currentPage(home)
        val message = page.requireView().findViewById<TextView>(R.id.stateViewMsg)
        idleUntil { message.text == "appsid is empty" }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.loadingContainer).visibility)
    }

    /**
     * Uses the same launch path as showFragment, with an idle added so the fragment's first
     * loadUrl has run before its URL is read.
     */
    private fun webNews(): Pair<FragmentContainerActivity, NewsFragment> {
        val app = RuntimeEnvironment.getApplication()
        IntentStarter(app).startFragment(NewsFragment::class.java)
        val activity = start(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity)
        idle()
        return activity to activity.supportFragmentManager.fragments.first() as NewsFragment
    }

    @Test
    fun webNewsCountsAFinishedPageOnceAndBackWalksHistory() {
        val (activity, fragment) = webNews()
        val webview = fragment.mViewBinding.webview
        val engine = shadowOf(webview)
        val first = engine.lastLoadedUrl
        // the WebView engine's part: each load finishes and enters the history
        engine.performSuccessfulPageLoadClientCallbacks()
        fun load(url: String, reload: Boolean = false) {
            webview.loadUrl(url)
            // A reload adds no history entry, so history holds only distinct pages.
            if (!reload) engine.pushEntryToHistory(url)
            idle()
        }
        val before = newsDone()
        load(first)
        load(first, reload = true)
        // Loading the first URL counts one read, and reloading the same URL adds none.
        assertEquals(before + 1, newsDone())
        load("https://example.com/b")
        assertEquals(before + 2, newsDone())

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // One back press walks the WebView history back to the first page without finishing the
        // activity. Once the history is exhausted, back finishes it.
        assertEquals(first, webview.url)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webNewsHandsWeixinLinksToTheSystem() {
        val (activity, fragment) = webNews()
        val webview = fragment.mViewBinding.webview
        val client = shadowOf(webview).webViewClient
        // A minimal main-frame GET request with a user gesture, enough for
        // shouldOverrideUrlLoading.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // A weixin link is taken from the WebView, which returns true, and started as an activity
        // with the link as its data.
        assertTrue(client.shouldOverrideUrlLoading(webview, request("weixin://dl/business")))
        assertEquals("weixin://dl/business", shadowOf(activity).nextStartedActivity.dataString)
        // An https link stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webview, request("https://example.com/c")))
        // an intent link that no installed app takes is consumed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(webview, request("intent://scan/#Intent;scheme=zxing;end")))
    }
}
