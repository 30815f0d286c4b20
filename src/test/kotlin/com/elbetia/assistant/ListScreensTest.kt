/*
 * Drives the block home, the category pager and the file list under Robolectric, checking paging,
 * the drawing of each block type, click routing, refresh, the category cache and failure states
 * against the BackendStub server. The top-level helpers open a fragment through the same
 * IntentStarter path the app uses. layOut forces a fixed 1080x1920 layout so that RecyclerViews
 * create and bind their rows. bindingAt joins scrolling and layout to reach the binding of a row.
 * Tests get view models from the shown fragment or straight from Koin, and backendDown stops the
 * server around a block and starts it again afterwards.
 */
package com.elbetia.assistant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elbetia.assistant.data.bean.block.BlockListContent
import com.elbetia.assistant.data.bean.block.GameListBlock
import com.elbetia.assistant.data.bean.block.TagListBlockContent
import com.elbetia.assistant.data.bean.block.menu.AnyMenu
import com.elbetia.assistant.data.bean.block.menu.BaseMenu
import com.elbetia.assistant.data.bean.block.menu.LinkMenu
import com.elbetia.assistant.data.bean.block.menu.TagMenu
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.databinding.ItemBlockParentAdThirdPartBinding
import com.elbetia.assistant.databinding.ItemBlockParentCommonBinding
import com.elbetia.assistant.databinding.ItemBlockParentImageBannerBinding
import com.elbetia.assistant.databinding.ItemBlockParentTagBinding
import com.elbetia.assistant.databinding.LayoutBaseBottomListBinding
import com.elbetia.assistant.module.home.HomeViewModel
import com.elbetia.backend.BackendStub
import com.elbetia.assistant.module.home.application.ApplicationFragment
import com.elbetia.assistant.module.home.application.ApplicationViewModel
import com.elbetia.assistant.module.home.block.BlockListFragment
import com.elbetia.assistant.module.home.block.BlockListViewModel
import com.elbetia.assistant.module.home.files.FileListFragment
import com.elbetia.assistant.module.home.game.list.GameListFragment
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo.ApkState
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.base.util.IntentStarter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shows [T] as the app does (IntentStarter into FragmentContainerActivity), laid out at 1080x1920. */
fun <T : Fragment> AppTest.showFragment(cls: Class<T>): Pair<FragmentContainerActivity, T> {
    val app = RuntimeEnvironment.getApplication()
    // IntentStarter only starts an activity on the application. The started intent is taken back
    // from the shadow application and used to start FragmentContainerActivity, so the fragment
    // arrives with the extras the app itself builds.
    IntentStarter(app).startFragment(cls)
    val activity = start(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity)
    // The cast is unchecked: it assumes the first fragment in the container is the requested class
    // T.
    @Suppress("UNCHECKED_CAST")
    return activity to activity.supportFragmentManager.fragments.first() as T
}

fun layOut(view: View) {
    // EXACTLY specs fix the size no matter what the parent is. The layout call that follows is
    // what makes a RecyclerView attach and bind the rows that fit within 1920 pixels.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/** the binding shown at [position] of [rv] (scrolled there and laid out) */
fun bindingAt(rv: RecyclerView, position: Int): Any? {
    rv.scrollToPosition(position)
    // The whole root view is laid out because a RecyclerView applies scrollToPosition during its
    // next layout pass. Without that pass the holder at position would not exist yet.
    layOut(rv.rootView)
    // Gives null when the position is not attached or its holder is not a BaseViewHolder.
    return (rv.findViewHolderForAdapterPosition(position) as? BaseViewHolder<*>)?.binding
}

/** Block home, categories, and the list machinery they rest on. */
class ListScreensTest : AppTest() {

    /**
     * Resolved from Koin each time it is read, not once when the test class is built.
     */
    private val api get() = KoinJavaComponent.get<MainApi>(MainApi::class.java)

    /** the first text of each item shown by [rv] */
    private fun texts(rv: RecyclerView): List<String?> {
        // Only attached children are counted, so this lists just the rows that fit the 1080x1920
        // layout, in child order.
        layOut(rv)
        return (0 until rv.childCount).map { firstText(rv.getChildAt(it)) }
    }

    /**
     * Searches depth first, and the first TextView in child order wins. A view with no TextView
     * under it gives null.
     */
    private fun firstText(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun blockHomeLoadsPageAfterPageDrawsEachTypeRoutesClicksAndCountsRefresh() {
        val (activity, fragment) = showFragment(BlockListFragment::class.java)
        val vm = fragment.mViewModel
        val rv = fragment.mRecyclerView
        // the end row asks for the next page as it shows, until an empty page ends the list
        idleUntil {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            layOut(activity.window.decorView)
            vm.lLoadMoreState.value == LoadMoreState.END
        }
        // The nine types come back in the order of pages 1 to 3. Their types are all different,
        // which the associate in blockAndMenuTypesBecomeTheirClasses relies on.
        assertEquals(
            listOf("app:list:banner", "category:list:icon", "app:list:line", "app:banner", "tag:list:grid", "ad:banner",
                "app:list:vertical", "app:list:rank", "ad:feed"),
            vm.dataList.map { it.type }
        )
        // Once the state is END, a further onLoadMore must not add anything, so the size stays 9.
        vm.onLoadMore()
        idle()
        assertEquals(9, vm.dataList.size)
        // Position 9 is the end row that follows the nine blocks, and it shows the END text.
        assertEquals("没有更多了", (bindingAt(rv, 9) as LayoutBaseBottomListBinding).root.findViewById<TextView>(R.id.tvLoadMore).text)

        // each type drawn by its binder
        val banner = (bindingAt(rv, 0) as ItemBlockParentImageBannerBinding).banner
        assertEquals(2, banner.realCount)
        val icons = bindingAt(rv, 1) as ItemBlockParentCommonBinding
        // The icon category block is drawn without a title, while the app line block at position 2
        // shows one.
        assertEquals(View.GONE, icons.title.visibility)
        assertEquals(listOf("休闲", "益智", "排行榜"), texts(icons.recyclerView))
        val line = bindingAt(rv, 2) as ItemBlockParentCommonBinding
        assertEquals("热门游戏", line.title.text)
        assertEquals(listOf("天天消消乐", "数独大师", "连连看"), texts(line.recyclerView))
        val tags = bindingAt(rv, 4) as ItemBlockParentTagBinding
        assertEquals(listOf("消消乐", "数独", "记账", "文件"), texts(tags.recyclerView))
        val thirdAd = bindingAt(rv, 5) as ItemBlockParentAdThirdPartBinding
        // The third-party ad fills its container asynchronously, so the test waits until a view
        // has been added.
        idleUntil { thirdAd.adContainer.childCount > 0 }
        val ownAd = bindingAt(rv, 8) as ItemBlockParentAdThirdPartBinding
        // The feed ad at position 8 uses the same binding, but puts a plain TextView in the
        // container in place of an ad.
        assertEquals("暂不支持自营广告", (ownAd.adContainer.getChildAt(0) as TextView).text)

        // a tag leads nowhere; an app of a list starts its download through ApkClickHandler
        val engine = KoinJavaComponent.get<ApkEngine>(ApkEngine::class.java)
        // The binding is looked up again because scrolling to position 8 may have recycled the
        // holder that was bound earlier.
        val tagsRow = (bindingAt(rv, 4) as ItemBlockParentTagBinding).recyclerView
        // The nested row needs its own layout before its children exist and can be clicked.
        layOut(tagsRow)
        tagsRow.getChildAt(0).performClick()
        // A tag click starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        val lineRow = (bindingAt(rv, 2) as ItemBlockParentCommonBinding).recyclerView
        layOut(lineRow)
        lineRow.getChildAt(1).performClick()
        // Index 1 of the block's apps matches child 1, the row that was clicked.
        val sudoku = (vm.dataList[2] as GameListBlock).content.app[1]
        assertEquals("数独大师", sudoku.title)
        val url = BackendStub.baseUrl + "files/apk/com.example.sudoku.apk"
        // The download URL and package must match what the click started, and the test waits until
        // the engine reports the file as downloaded.
        idleUntil { engine.obtainApkInfo(url, "com.example.sudoku").apkState == ApkState.downloaded }

        // pull to refresh: counted, and the list starts again from its first page
        val first = vm.dataList[0]
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test call onRefresh as a swipe would, without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, vm.lRefreshCount.value)
        // An identity check is used because a reloaded first page brings new objects even when
        // their content is equal.
        idleUntil { vm.dataList[0] !== first }
        assertEquals("app:list:banner", vm.dataList[0].type)
    }

    @Test
    fun aRefreshWhileAPageIsOnItsWayStartsOverFromTheFirstPage() {
        val vm = KoinJavaComponent.get<BlockListViewModel>(BlockListViewModel::class.java)
        // The view model is used without any fragment, and its first page holds 4 blocks.
        vm.onFetchData()
        idleUntil { vm.dataList.size == 4 }
        val first = vm.dataList[0]
        vm.onLoadMore()
        // Calling onRefresh right after onLoadMore leaves the request for page 2 still in flight.
        vm.onRefresh()
        idleUntil { vm.dataList[0] !== first }
        // The real-time sleep gives the late page-2 response time to arrive, and idle then runs
        // whatever it posted. The list must still hold only the 4 refreshed blocks.
        Thread.sleep(300)
        idle()
        // the second page that was on its way is dropped
        assertEquals(4, vm.dataList.size)
        assertEquals(1, vm.pageIndex)
        assertEquals(LoadMoreState.LOADING, vm.lLoadMoreState.value)
    }

    @Test
    fun blockAndMenuTypesBecomeTheirClasses() = runBlocking {
        // Pages 1 to 3 are fetched straight from the API, which covers all nine block types
        // without any UI.
        val blocks = (1..3).flatMap { api.appBlock(MainApi.appBlockParams("app:index", it)) }
        val classes = blocks.associate { it.type to it.javaClass.simpleName }
        assertEquals("BannerListBlock", classes["app:list:banner"])
        assertEquals("BigBannerBlock", classes["app:banner"])
        for (t in listOf("app:list:line", "app:list:vertical", "app:list:rank")) assertEquals("GameListBlock", classes[t])
        assertEquals("AdBlock", classes["ad:banner"])
        assertEquals("AdBlock", classes["ad:feed"])
        assertTrue(blocks.first { it.type == "tag:list:grid" }.content is TagListBlockContent)
        val menus = blocks.first { it.type == "category:list:icon" }.content as BlockListContent<*>
        // The category icon block holds three menus: two TagMenu and one LinkMenu.
        assertEquals(listOf(TagMenu::class.java, TagMenu::class.java, LinkMenu::class.java), menus.map { it!!.javaClass })
        // written back in the shape they are read from, whatever the type
        val menuAdapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(BaseMenu::class.java)
        // An AnyMenu built directly is added, so a type outside the known menu classes is also
        // round-tripped.
        for (menu in menus.map { it as BaseMenu } + AnyMenu("i.png", "web", "https://a", "外链")) {
            val back = menuAdapter.fromJson(menuAdapter.toJson(menu))!!
            // The class, type and icon must all survive writing the menu out and reading it back.
            assertEquals(listOf(menu.javaClass, menu.type, menu.icon), listOf(back.javaClass, back.type, back.icon))
        }
    }

    /** the apps listed on pager page [page] (page 0 is the block home, page i the category i - 1) */
    private fun pageApps(fragment: ApplicationFragment, page: Int): List<String?> {
        // Each GameListFragment is matched by its "parent" argument against the category title at
        // page - 1. The page must be 1 or more, because page 0 would index -1 and throw.
        val game = fragment.childFragmentManager.fragments.filterIsInstance<GameListFragment>()
            .first { it.arguments?.getString("parent") == fragment.mViewModel.mCategoryList[page - 1].title }
        // Titles come from view model data and not from views, so the page does not need to be
        // laid out or visible.
        return game.mViewModel.dataList.map { it.title }
    }

    @Test
    fun categoriesGiveOnePagePerCategoryChipsReloadItAndBackGoesToTheFirst() {
        val (activity, fragment) = showFragment(ApplicationFragment::class.java)
        val binding = fragment.mViewBinding
        // The pager has no adapter until the categories have loaded.
        idleUntil { binding.viewPager.adapter != null }
        // There are four tabs: the first page, then the three categories in server order.
        assertEquals(listOf("推荐", "游戏", "工具", "影音"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text })
        // page 0: the block home, without chips
        idleUntil { fragment.childFragmentManager.fragments.filterIsInstance<BlockListFragment>().singleOrNull()?.mViewModel?.dataList?.isNotEmpty() == true }
        assertEquals(View.GONE, binding.category.visibility)
        // the chips are the shown category's
        fun chips(): List<TextView> {
            // The window is laid out before the chip row is read, so chips added for the newly
            // shown page are in place.
            layOut(activity.window.decorView)
            return (0 until binding.category.childCount).map { binding.category.getChildAt(it) as TextView }
        }
        binding.tabLayout.getTabAt(1)!!.select()
        // Category 1 lists four apps. Its chips are the "全部" chip followed by its two
        // subcategories.
        idleUntil { pageApps(fragment, 1) == listOf("天天消消乐", "数独大师", "连连看", "小游戏合集") }
        idleUntil { chips().map { it.text } == listOf("全部", "休闲", "益智") }

        binding.tabLayout.getTabAt(2)!!.select()
        // The test waits for both the pager to reach page 2 and that category's three apps to
        // load.
        idleUntil { binding.viewPager.currentItem == 2 && pageApps(fragment, 2).size == 3 }
        idleUntil { chips().map { it.text } == listOf("全部", "效率", "系统") }
        // a chip: selected alone, the page lists its apps; "全部" lists the whole category again
        chips()[1].performClick()
        idleUntil { pageApps(fragment, 2) == listOf("随手记账", "应用助手") }
        chips()[2].performClick()
        idleUntil { pageApps(fragment, 2) == listOf("文件管家") }
        // Only the last clicked chip is marked selected, so the selection moves rather than adding
        // up.
        assertEquals(listOf(false, false, true), fragment.mViewModel.lSelectTabCategoryList.value!!.map { it.isSelected.get() })
        chips()[0].performClick()
        // The "全部" chip brings back all three apps in category order.
        idleUntil { pageApps(fragment, 2) == listOf("随手记账", "文件管家", "应用助手") }

        binding.tabLayout.getTabAt(3)!!.select()
        idle()
        // Category 3 has no subcategories, so the chip row is hidden.
        assertEquals(View.GONE, binding.category.visibility)
        idleUntil { pageApps(fragment, 3) == listOf("影音播放器") }

        // back: to the first page, then out
        activity.onBackPressed()
        // The first back press only returns the pager to page 0, and the second one finishes the
        // activity.
        assertEquals(0, binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCachedCategoriesComeFirstThenTheNetworksWhichAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        val cache = app.getSharedPreferences("request_cache", 0)
        // The cache entry in "request_cache" is keyed by the view model's class name. It is
        // written before the view model is created, so the cached list is read when the view model
        // first loads.
        cache.edit().putString("ApplicationViewModel", """[{"id":9,"title":"旧分类"}]""").commit()
        val vm = KoinJavaComponent.get<ApplicationViewModel>(ApplicationViewModel::class.java)
        val seen = mutableListOf<List<String?>>()
        // Records the titles each time lCategoryListLoaded turns true.
        vm.lCategoryListLoaded.observeForever { if (it) seen += vm.mCategoryList.map { c -> c.title } }
        idleUntil { seen.size == 2 }
        // There are two emissions: first the cached single category, then the three from the
        // network.
        assertEquals(listOf(listOf("旧分类"), listOf("游戏", "工具", "影音")), seen)
        // The network result is written back over the cached entry.
        assertTrue(cache.getString("ApplicationViewModel", "")!!.contains("工具"))
        assertEquals(PageStateType.NORMAL, vm.mPageState.value!!.type)
    }

    /** runs [block] with the backend stand-in stopped, then starts it again on its port */
    private fun <T> backendDown(block: () -> T): T {
        // The port is read before stopping, so the server comes back on the same port. The finally
        // block restarts it even when the block throws.
        val port = java.net.URI(BackendStub.baseUrl).port
        BackendStub.stop()
        try {
            return block()
        } finally {
            BackendStub.start(port)
        }
    }

    @Test
    fun failuresShowTheErrorStateOrTheRetryRow() {
        // Page 1 is fetched into HomeViewModel.blockListCache while the server is still up. While
        // the server is down, BlockListFragment takes its first page from this cache.
        HomeViewModel.blockListCache = runBlocking { api.appBlock(MainApi.appBlockParams("app:index", 1)) }
        val (files, block) = backendDown {
            // a first page that fails: the error state in place of the content
            val (filesActivity, _) = showFragment(FileListFragment::class.java)
            val state = filesActivity.findViewById<View>(R.id.loadingContainer)
            // A failed first page shows loadingContainer with a non-empty state message in place
            // of the list.
            idleUntil { state.visibility == View.VISIBLE && filesActivity.findViewById<TextView>(R.id.stateViewMsg).text.isNotEmpty() }
            // a later page that fails: the end row offers a retry (the first page came from the home's cache)
            val (activity, block) = showFragment(BlockListFragment::class.java)
            val rv = block.mRecyclerView
            // The same scroll loop as the paging test runs, but here it ends when a later page
            // fails.
            idleUntil {
                rv.scrollToPosition(rv.adapter!!.itemCount - 1)
                layOut(activity.window.decorView)
                block.mViewModel.lLoadMoreState.value == LoadMoreState.FAIL
            }
            assertEquals(4, block.mViewModel.dataList.size)
            // The cache is cleared once the fragment has used it.
            assertNull(HomeViewModel.blockListCache)
            // The activity and views are passed out of the block so they can be checked after the
            // server restarts.
            filesActivity to (rv to block)
        }
        assertEquals(PageStateType.ERROR, (files.supportFragmentManager.fragments.first() as FileListFragment).mViewModel.mPageState.value!!.type)
        val (rv, fragment) = block
        // With 4 blocks loaded, the end row sits at position 4 and shows the retry text.
        val row = bindingAt(rv, 4) as LayoutBaseBottomListBinding
        assertEquals("加载失败，点击重试", row.root.findViewById<TextView>(R.id.tvLoadMore).text)
        row.root.performClick()
        // The click retries with the server running again. Page 2 brings the list to 8, and item 6
        // is the app:list:vertical block.
        idleUntil { fragment.mViewModel.dataList.size == 8 }
        assertEquals("app:list:vertical", fragment.mViewModel.dataList[6].type)
    }
}
