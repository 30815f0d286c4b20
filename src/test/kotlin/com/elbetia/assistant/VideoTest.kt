/*
 * Exercises the video tab: paging through VideoListViewModel, the empty-uri ad places mixed into
 * each page, the coin dialogs whose button starts an ad activity of a given type, the chat screen,
 * the video job counter, and the overheat dialog that holds back further pages. The expected ids
 * and sizes fit BackendStub's video answer, which has nine videos a page with ids counted from the
 * page start. Ads are switched on inside tests and off again in @After because
 * UserManager.mAdIsOpen is shared state.
 */
package com.elbetia.assistant

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.video.VideoListFragment
import com.elbetia.assistant.module.home.video.VideoListViewModel
import com.elbetia.assistant.module.home.video.chat.ChatFragment
import com.elbetia.assistant.module.splash.CommonDialog
import com.peldevia.base.util.FragmentContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The video tab, and the numbering and ad places of its pages. */
class VideoTest : AppTest() {

    @After
    fun adsOff() {
        UserManager.mAdIsOpen = false
    }

    /**
     * Finds the first TextView, depth first, whose text is exactly text, or returns null.
     * Visibility is not checked.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Each step moves the looper clock 50 ms and lets 5 ms of real time pass, which the shadow
     * clock alone does not. Forty steps give 2 s of looper time.
     */
    private fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }

    @Test
    fun videoTabPagesAdsWatchAdDialogJobCountAndUnlocks() {
        UserManager.mAdIsOpen = true
        val home = start(HomeActivity::class.java)
        home.switchTab(1)
        idle()
        val f = home.supportFragmentManager.findFragmentByTag("VideoListFragment") as VideoListFragment
        val vm = f.mViewModel
        idleUntil { f.mRecyclerView.childCount > 0 }
        // nine videos of the backend, an ad place after every three
        assertEquals(listOf(3, 7, 11), vm.dataList.indices.filter { vm.dataList[it].uri.isEmpty() })
        // Ids 1 to 9 are page 1: the page starts at (1 - 1) * 9 and each id is its index plus 1.
        assertEquals((1..9).toList(), vm.dataList.filter { it.uri.isNotEmpty() }.map { it.id })
        // The backend rewrites its "/files/" paths to its own loopback address.
        assertTrue(vm.dataList[0].uri.startsWith("http://127.0.0.1:"))
        val row = f.mRecyclerView.getChildAt(0)

        // like, comment, follow: the coin dialog whose button starts the ad of its type
        for ((id, type) in listOf(R.id.ivLike to 5, R.id.tvComment to 6, R.id.cbFavorite to 7)) {
            row.findViewById<View>(id).performClick()
            idle()
            // Dialogs from earlier clicks may still be among the child fragments, so the newest
            // one is taken.
            val dialog = f.childFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
            assertTrue(find(dialog.requireView(), "你当前拥有0金币，观看视频可解锁限制") != null)
            find(dialog.requireView(), "观看广告")!!.performClick()
            idle()
            assertEquals(type, shadowOf(home).nextStartedActivity.getIntExtra("type", 0))
        }
        // chat opens ChatFragment, whose send starts the ad of type 8
        row.findViewById<View>(R.id.tvChat).performClick()
        val chatIntent = shadowOf(home).nextStartedActivity
        assertEquals(ChatFragment::class.java.name, chatIntent.getStringExtra(FragmentContainerActivity.KEY_FRAGMENT))
        // The captured intent is started in a container so that the chat screen's own send button
        // can be tried.
        val chat = start(FragmentContainerActivity::class.java, chatIntent)
        chat.findViewById<View>(R.id.send).performClick()
        assertEquals(8, shadowOf(chat).nextStartedActivity.getIntExtra("type", 0))

        // a new position that settles counts for the video job; the ad place shows the feed ad
        f.mRecyclerView.smoothScrollToPosition(1)
        frames(40)
        assertEquals(1, JobStore.getStore()[JobType.video]!!.completedJobCount)
        f.mRecyclerView.scrollToPosition(3)
        frames(5)
        // Position 3 is the first ad place, so its bottom container holds the feed ad.
        val adPlace = f.mRecyclerView.layoutManager!!.findViewByPosition(3)!!.findViewById<ViewGroup>(R.id.flBottomContainer)!!
        assertTrue(find(adPlace, "视频广告 9000002") != null)

        // near the end the next page loads; the page after it first asks for an ad
        f.mRecyclerView.scrollToPosition(10)
        // Position 10 is among the last of the 12 rows, which loads page 2 and makes 24 rows.
        idleUntil { vm.dataList.size == 24 }
        f.mRecyclerView.scrollToPosition(21)
        idleUntil { f.childFragmentManager.fragments.any { it is CommonDialog } }
        // Near the end of 24 rows the overheat dialog opens instead of a load, so the count stays
        // at 24.
        assertEquals(24, vm.dataList.size)
        val hot = f.childFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        assertTrue(find(hot.requireView(), "小视频过热") != null)
        find(hot.requireView(), "观看广告解冻")!!.performClick()
        idle()
        assertEquals(100, shadowOf(home).nextStartedActivity.getIntExtra("type", 0))
        // After the ad, a small scroll is enough to load the third page, making 36 rows.
        f.mRecyclerView.scrollBy(0, 30)
        idleUntil { vm.dataList.size == 36 }
    }

    @Test
    fun idsFollowTheSavedStartPageAndAdPlacesFollowEveryThird() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("xxx-single", 0).edit().putInt("sp_video_page", 3).commit()
        // Built directly, outside any fragment, with Koin's MainApi, so loadList can be called and
        // awaited on its own.
        val vm = VideoListViewModel(KoinJavaComponent.get(com.elbetia.assistant.data.net.MainApi::class.java), app)
        val first = runBlocking { vm.loadList() }
        // The saved page 3 gives ids 19 to 27: (3 - 1) * 9 = 18, plus 1 for each index. With ads
        // still off, no ad places are mixed in.
        assertEquals((19..27).toList(), first.map { it.id })
        assertEquals(3, app.getSharedPreferences("xxx-single", 0).getInt("sp_video_page", 0))
        // With pageIndex 1 the next load is one page past the saved start.
        vm.pageIndex = 1
        UserManager.mAdIsOpen = true
        val second = runBlocking { vm.loadList() }
        assertEquals(listOf(3, 7, 11), second.indices.filter { second[it].uri.isEmpty() })
        // Ids 28 to 36 are page 4, since (4 - 1) * 9 = 27, and the saved page moves on to 4.
        assertEquals((28..36).toList(), second.filter { it.uri.isNotEmpty() }.map { it.id })
        assertEquals(4, app.getSharedPreferences("xxx-single", 0).getInt("sp_video_page", 0))
    }

    @Test
    fun aRecreatedVideoTabOpensTheOverheatDialogItself() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            controller.get().switchTab(1)
            idle()
            controller.recreate()
            val f = controller.get().supportFragmentManager.findFragmentByTag("VideoListFragment") as VideoListFragment
            // The flag is set on the recreated fragment's view model. single() proves that the new
            // fragment opens the dialog itself and that exactly one CommonDialog exists.
            f.mViewModel.oIsNeedShowWatchAdDialog.set(true)
            idle()
            val hot = f.childFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
            assertTrue(find(hot.requireView(), "小视频过热") != null)
        } finally {
            // The activity is torn down even when a check fails, so no activity is left running.
            controller.pause().stop().destroy()
        }
    }
}
