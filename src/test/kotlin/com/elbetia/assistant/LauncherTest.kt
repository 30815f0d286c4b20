/*
 * Tests the download tab, LauncherFragment, on tab 2 of HomeActivity. openLauncher opens the tab
 * and waits for the backend's rows. Row 0 is the pack app, whose speed button starts its download
 * and offers the paid speed-up; row 1 has a download button of its own. Downloads run through the
 * view model's apkEngine. Speed-ups spend coins from SpHelper, or lead to the task centre or the
 * ad exchange when coins are short.
 */
package com.elbetia.assistant

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.launcher.LauncherFragment
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.module.splash.SpeedDialog
import com.elbetia.assistant.utils.SizeRepository
import com.elbetia.assistant.utils.SpHelper
import com.elbetia.assistant.widget.DownloadProgressView
import com.lxj.xpopup.core.PositionPopupView
import com.peldevia.apk.ApkEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The download tab: rows from the backend, downloads, speed-up. */
class LauncherTest : AppTest() {

    /**
     * Set by openLauncher, which every test calls first.
     */
    private lateinit var home: HomeActivity
    private lateinit var launcher: LauncherFragment

    /**
     * Only visible TextViews are collected, but hidden groups are still entered, so a visible
     * TextView inside one counts.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun openLauncher() {
        home = start(HomeActivity::class.java)
        home.switchTab(2)
        idle()
        launcher = home.supportFragmentManager.findFragmentByTag("LauncherFragment") as LauncherFragment
        // Waits until the second row has a view holder, meaning the list is loaded and laid out.
        idleUntil { launcher.mRecyclerView.findViewHolderForAdapterPosition(1) != null }
    }

    /**
     * The !! fails when the position has no view holder, that is, when it is off screen; row(2) is
     * read only after scrolling to it.
     */
    private fun row(position: Int): View = launcher.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun dialogView(tag: String) = (launcher.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun clickText(root: View, text: String) = root.findViewWithText(text).performClick()

    private fun View.findViewWithText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        // runCatching swallows a child's NoSuchElementException so the search moves on to the next
        // child, while a match returns from the whole search.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).runCatching { return findViewWithText(text) }
        throw NoSuchElementException(text)
    }

    private val packSpeed get() = row(0).findViewById<DownloadProgressView>(R.id.iv_speed)

    /** the pack app's download is started and seen in progress */
    private fun startPackDownload() {
        packSpeed.performClick()
        // The % text means the download is under way.
        idleUntil { packSpeed.text.endsWith("%") }
    }

    private fun stopPackDownload() {
        val engine = launcher.mViewModel.apkEngine
        // Pauses the pack download in the engine by its URL, so the test does not end with it
        // running.
        engine.pause(engine.obtainApkInfo(launcher.mViewModel.mPackApp.android!!.url!!, null).url)
    }

    @Test
    fun rowsFromTheBackendAndAppWantDownloadReachesTheRow() {
        openLauncher()
        assertEquals(listOf("应用助手", "下载", "付费下载"), texts(row(0)))
        assertEquals(listOf("天天消消乐", "下载"), texts(row(1)))
        launcher.mRecyclerView.scrollToPosition(2)
        idle()
        assertEquals(listOf("数独大师", "随手记账", "文件管家", "连连看", "小游戏合集", "影音播放器"),
            texts(row(2)).filterIndexed { i, _ -> i % 3 == 0 })
        launcher.mRecyclerView.scrollToPosition(0)
        idle()
        val want = row(1).findViewById<DownloadProgressView>(R.id.app_want)
        want.performClick()
        val shown = mutableListOf<String>()
        // Each poll records the button text, so that once it shows 安装 the test can check a
        // progress value between 1% and 99% was shown.
        idleUntil { shown += want.text.toString(); want.text == "安装" }
        assertTrue(shown.toString(), shown.any { Regex("[1-9][0-9]?%").matches(it) })
        // A finished download counts as one completed download job.
        assertEquals(1, JobStore.getStore()[JobType.download]!!.completedJobCount)

        // "付费下载" tells that channel is closed
        row(0).findViewById<View>(R.id.tv_updata_url).performClick()
        idle()
        assertTrue(texts(dialogView("CommonDialog")).contains("付费下载通道已关闭，可以点击右边免费下载"))
    }

    @Test
    fun downloadPausesResumesFinishesAndInstallsOnlyItsOwnRow() {
        openLauncher()
        val want = row(1).findViewById<DownloadProgressView>(R.id.app_want)
        want.performClick()
        idle()
        assertTrue(want.text.endsWith("%"))
        // A second click pauses, showing 继续, and a third resumes.
        want.performClick()
        idle()
        assertEquals("继续", want.text)
        want.performClick()
        idleUntil { want.text == "安装" }
        // the resumed file is whole: the stand-in's bytes in order
        val engine = launcher.mViewModel.apkEngine
        val url = launcher.mAdapter.currentList[1].list[0].android!!.extendInfo.get()!!.url
        val bytes = engine.apkFile(url).readBytes()
        assertEquals(307200, bytes.size)
        // Every byte must equal its index modulo 251, so the resumed part continues at the exact
        // offset, with nothing lost or repeated.
        assertTrue(bytes.withIndex().all { it.value == (it.index % 251).toByte() })
        // The pack row is untouched by this row's download.
        assertEquals("下载", packSpeed.text)

        // Once finished, a click asks the system to install the file with an ACTION_VIEW Intent of
        // the APK MIME type.
        want.performClick()
        val install: Intent = shadowOf(home.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun speedUpTakesTwoCoinsStartsTheCountDownAndShowsTheToast() {
        openLauncher()
        // 3 coins; the speed-up costs 2, leaving the 1 asserted below.
        SpHelper.addAmount(home, 3)
        startPackDownload()
        packSpeed.performClick()
        idle()
        clickText(dialogView("SpeedDialog"), "立即加速")
        idle()
        assertEquals(1, SpHelper.oCoin.get())
        assertEquals(true, launcher.mViewModel.lIsSpeed.value)
        // The speed-up lasts 60 seconds and shows on the pack row as 加速中 60s.
        assertEquals(60, launcher.mViewModel.lSpeedRestSeconds.value)
        assertTrue(texts(row(0)).contains("加速中 60s"))
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        // The success toast is a PositionPopupView added to the activity's content view, not a
        // system toast.
        val toast = (0 until content.childCount).map { content.getChildAt(it) }.first { it is PositionPopupView }
        assertEquals(listOf("下载加速成功！"), texts(toast))
        // the download now goes at the speed set: a sixtieth of the file a second (25,600 bytes)
        val info = launcher.mViewModel.mPackApp.android!!.extendInfo.get()!!
        val before = info.current
        // About one real second of idling. At 25,600 bytes a second, the bound of 100,000 leaves
        // room for timing.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) idle()
        assertTrue("${info.current - before}", info.current - before < 100_000)
        // sped up already: a click pauses
        packSpeed.performClick()
        idle()
        assertEquals("继续", packSpeed.text)
        // Pausing costs nothing: the coins stay at 1.
        assertEquals(1, SpHelper.oCoin.get())
    }

    @Test
    fun withoutCoinsTheExchangeOrTheTaskCentre() {
        openLauncher()
        // 1 coin is less than the 2 a speed-up costs, so the 金币不足 dialog appears.
        SpHelper.addAmount(home, 1)
        startPackDownload()
        packSpeed.performClick()
        idle()
        val lacking = dialogView("CommonDialog")
        assertTrue(texts(lacking).contains("金币不足"))
        clickText(lacking, "赚取积分")
        idle()
        // 赚取积分 switches to tab 3 and shows the task centre.
        assertEquals(3, home.mViewModel.lHomeTabIndex.value)
        assertFalse(home.supportFragmentManager.findFragmentByTag("JobFragment")!!.isHidden)

        home.switchTab(2)
        // With 300 points the offer becomes the exchange. 确定 opens the ad with speed_click, which
        // turns points into coins only on reward, so the coins stay at 1 and no SpeedDialog opens.
        SpHelper.addIntegral(home, 300)
        packSpeed.performClick()
        idle()
        val exchange = dialogView("CommonDialog")
        assertTrue(texts(exchange).contains("消耗金币加速"))
        clickText(exchange, "确定")
        val ad = shadowOf(home).nextStartedActivity
        assertEquals(VideoAdActivity::class.java.name, ad.component!!.className)
        assertTrue(ad.getBooleanExtra("speed_click", false))
        assertEquals(1, SpHelper.oCoin.get())
        assertNull(launcher.childFragmentManager.findFragmentByTag("SpeedDialog"))
        stopPackDownload()
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun withAdsTheLastRowShowsABannerTwentyDpInFromEachSide() {
        SizeRepository.DP_20 = 0
        // Both values are shared state set before the activity starts. The flag is reset in
        // finally so other tests run with ads off even when this one fails.
        UserManager.mAdIsOpen = true
        try {
            openLauncher()
            launcher.mRecyclerView.scrollToPosition(3)
            val ad = { launcher.mRecyclerView.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<ViewGroup>(R.id.adContainer)?.getChildAt(0) }
            idleUntil { ad() != null }
            // 320 dp wide, less 20 dp on each side: 280 dp, 560 px at density 2
            assertEquals(560, ad()!!.layoutParams.width)
        } finally {
            UserManager.mAdIsOpen = false
        }
    }
}
