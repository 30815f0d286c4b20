/*
 * Drives the search screen end to end under Robolectric: each test opens the home activity,
 * switches to the launcher tab, clicks its search box and starts the captured intent in a
 * FragmentContainerActivity, then types, searches and reads the views back. The helpers share the
 * intent and search fields, so openSearch must run before find, type, history, suggestions or
 * page. The expected titles, counts and row orders fit the search answer of BackendStub: five hits
 * a page, with hot and related keywords sent on page 1 only.
 */
package com.elbetia.assistant

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.data.bean.search.AppSearchResultDataItem
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.launcher.LauncherFragment
import com.elbetia.assistant.module.search.SearchFragment
import com.elbetia.assistant.module.search.result.SearchResultListFragment
import com.elbetia.assistant.utils.SizeRepository
import com.google.android.material.tabs.TabLayout
import com.peldevia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Search, opened from the launcher's search box. */
class SearchTest : AppTest() {

    /**
     * Kept from openSearch so that reopenSearch can start a fresh screen with the same intent,
     * which is how the tests check what survives a reopen.
     */
    private lateinit var intent: Intent
    private lateinit var search: SearchFragment

    @After
    fun adsOff() {
        // mAdIsOpen is set on the UserManager object and outlives a test, so the ad test's value
        // is cleared before the next test runs.
        UserManager.mAdIsOpen = false
    }

    /**
     * Collects the text of visible TextViews under v depth first, in child order. Only each
     * TextView's own visibility is checked, so text inside a hidden parent still counts.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails where the result is
     * used, not here.
     */
    private fun <T : View> find(id: Int): T = search.requireView().findViewById(id)

    /** the launcher's search box, then the screen it starts */
    private fun openSearch() {
        val home = start(HomeActivity::class.java)
        // Tab 2 is the LauncherFragment, as StartTest checks.
        home.switchTab(2)
        idle()
        val launcher = home.supportFragmentManager.findFragmentByTag("LauncherFragment") as LauncherFragment
        launcher.requireView().findViewById<View>(R.id.search).performClick()
        // The search box starts an activity rather than showing the screen in place, and
        // nextStartedActivity takes that intent off the shadow's queue.
        intent = shadowOf(home).nextStartedActivity
        reopenSearch()
    }

    private fun reopenSearch() {
        val container = start(FragmentContainerActivity::class.java, intent)
        search = container.supportFragmentManager.fragments[0] as SearchFragment
        // what the screen loads when it opens: the hot-search block with its apps
        idleUntil { "天天消消乐" in texts(find(R.id.hotRecycleView)) }
    }

    private fun type(text: String) = find<EditText>(R.id.edit).setText(text)

    private fun history() = texts(find(R.id.historyLayout))

    private fun suggestions(): RecyclerView = find(R.id.autoComplete)

    /** the result page of tab [index], once its rows are there */
    private fun page(index: Int): SearchResultListFragment {
        // Assigned inside the wait's condition, which turns true only once a page for the facet
        // exists and has rows.
        lateinit var page: SearchResultListFragment
        idleUntil {
            // Pages are matched by their "facet" argument against the name at index in the latest
            // answer's facets, so index follows the order of facets in that answer.
            search.childFragmentManager.fragments.filterIsInstance<SearchResultListFragment>()
                .firstOrNull { it.arguments?.getString("facet") == search.mViewModel.lSearchResult.value?.facet?.get(index)?.name }
                ?.takeIf { it.mAdapter.currentList.isNotEmpty() }?.also { page = it } != null
        }
        return page
    }

    /** the rows of a page by type, apps by title */
    private fun rows(page: SearchResultListFragment) = page.mAdapter.currentList.map { if (it is AppSearchResultDataItem) it.entity.title else it.type }

    @Test
    fun typeShowsSuggestionsSearchShowsFacetTabsAndPages() {
        openSearch()
        type("数")
        idleUntil { suggestions().childCount > 0 }
        assertEquals(View.VISIBLE, suggestions().visibility)
        // The order fits BackendStub's autocomplete: app titles first, then hot words, then other
        // known words, without duplicates and at most ten.
        assertEquals(listOf("数独大师", "数独", "数独入门"), texts(suggestions()))

        type("example")
        find<EditText>(R.id.edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val first = page(0)
        assertEquals(View.GONE, suggestions().visibility)
        // Each tab shows a facet title and its hit count. All six hits are apps, so both tabs show
        // 6, and there is no web tab because the answer drops every empty facet except "all".
        assertEquals(listOf("全部", "6", "应用", "6"), texts(find<TabLayout>(R.id.tabLayout)))
        // Page 1 holds five apps, with the hot-search and related-search rows placed among them.
        assertEquals(listOf("天天消消乐", "数独大师", "随手记账", "hot_search", "文件管家", "relative_search", "连连看"), rows(first))
        idle()
        assertEquals(listOf("天天消消乐", "轻松消除，天天闯关", "下载"), texts(first.mRecyclerView.getChildAt(0)))
        // its download button downloads (a second click pauses)
        val download = first.mRecyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_download)
        download.performClick()
        // The label becomes a percentage once bytes arrive. The file is sent in 8192-byte pieces
        // with 40 ms pauses, so progress shows before the download ends.
        idleUntil { download.text.endsWith("%") }
        download.performClick()
        idle()
        assertEquals("继续", download.text)

        // the end of the list asks for the next page of the facet
        first.mRecyclerView.scrollToPosition(first.mAdapter.itemCount - 1)
        // Page 2 adds only apps, because hot and related keywords come with page 1 only. Its first
        // row is the sixth hit.
        idleUntil { rows(first).size > 7 }
        assertEquals("影音播放器", rows(first).last())

        // the second tab is the "app" facet
        find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        idle()
        // Tab 1 is the "app" facet, which follows "all" in the answer.
        assertEquals("app", search.mViewModel.lSelectFacet.value!!.name)
        // The rows are the same as on the first tab because every hit is an app.
        assertEquals(listOf("天天消消乐", "数独大师", "随手记账", "hot_search", "文件管家", "relative_search", "连连看"), rows(page(1)))
    }

    @Test
    fun historyKeptAsTheNavigatorCallsShowSavedAndClearedAfterConfirm() {
        openSearch()
        type("数")
        idleUntil { suggestions().childCount > 0 }
        // Clicking the suggestion puts it in the box and searches it, so it is recorded before
        // "example".
        texts(suggestions()).indexOf("数独").let { suggestions().getChildAt(it).performClick() }
        idle()
        assertEquals("数独", search.mViewModel.oSearchTxt.get())
        type("example")
        find<View>(R.id.searchBtn).performClick()
        idle()
        // The newest search comes first.
        assertEquals(listOf("example", "数独"), history())
        // a chip searches again and goes first
        (find<ViewGroup>(R.id.historyLayout).getChildAt(1)).performClick()
        idle()
        assertEquals(listOf("数独", "example"), history())
        assertEquals(listOf("数独", "example"), search.mViewModel.oSearchHistory)

        reopenSearch()
        // After a reopen, only the contents are checked against the literal. The order must still
        // match the view model's list.
        assertEquals(setOf("数独", "example"), history().toSet())
        assertEquals(history(), search.mViewModel.oSearchHistory)

        find<View>(R.id.clearHistory).performClick()
        idle()
        // Clearing asks first, and the question is read from the latest dialog shown.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("清除搜索历史后无法恢复，确认要删除吗？"))
        clickText(confirm.window!!.decorView, "确认")
        idle()
        assertEquals(emptyList<String>(), history())
        reopenSearch()
        // The history is still empty after a reopen, so clearing also reached the saved history.
        assertEquals(emptyList<String>(), history())

        // a search that moves the cursor, then the screen goes before the 300 ms are up
        search.mViewModel.search("数独")
        search.parentFragmentManager.beginTransaction().remove(search).commitNow()
        // No assertion follows: the test passes as long as the delayed work, run 400 ms later
        // after the fragment is gone, throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Clicks the first TextView, depth first, whose text equals text, and reports whether one was
     * found. Unlike texts, it ignores visibility.
     */
    private fun clickText(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (clickText(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun emptyTextSearchesNothingAndTheOwnAppIsDropped() {
        openSearch()
        // With an empty box, the button records no history and neither shows nor loads a result.
        find<View>(R.id.searchBtn).performClick()
        idle()
        assertEquals(emptyList<String>(), history())
        assertFalse(search.mViewModel.oResultIsShow.get())
        assertEquals(null, search.mViewModel.lSearchResult.value)

        // "效率" finds the pack app (this app's own entry) and 随手记账
        type("效率")
        find<View>(R.id.searchBtn).performClick()
        // The answer holds two hits but only one app row appears, so the app's own entry is left
        // out on the client side.
        assertEquals(listOf("随手记账", "hot_search"), rows(page(0)))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun withAdsAnAdRowLeadsAndHotAndRelatedRowsCountIt() {
        SizeRepository.DP_20 = 0
        UserManager.mAdIsOpen = true
        openSearch()
        type("example")
        find<View>(R.id.searchBtn).performClick()
        val first = page(0)
        // Compared with the list without ads, hot_search stays at index 3 and relative_search at
        // index 5. The ad row takes one of those places, so one app fewer comes before each block.
        assertEquals(listOf("ad", "天天消消乐", "数独大师", "hot_search", "随手记账", "relative_search", "文件管家", "连连看"), rows(first))
        // its banner: 320 dp wide less 20 dp, 600 px at density 2
        val ad = { first.mRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ViewGroup>(R.id.adContainer)?.getChildAt(0) }
        // The ad view is added to its container after the row itself, hence the wait.
        idleUntil { ad() != null }
        assertEquals(600, ad()!!.layoutParams.width)
    }
}
