/*
 * Tests the task centre on tab 3 of HomeActivity and the store behind it. openTaskCentre waits for
 * the centre's three rows, with the video row at child index 1 and the news row at 2. readNews
 * records reads so the news row becomes claimable. The dialog helpers find the newest CommonDialog
 * and tap its texts. Points and coins are read from SpHelper and job progress from JobStore, and
 * AppHelper's round arithmetic and JobStore's period slots are checked directly.
 */
package com.elbetia.assistant

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.job.CalculationResult
import com.elbetia.assistant.module.home.job.JobFragment
import com.elbetia.assistant.module.home.job.JobReceiverEvent
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.job.StoreItem
import com.elbetia.assistant.module.home.news.NewsReadCollection
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.SpHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** The task centre, points to coins, and the rules they rest on. */
class JobTest : AppTest() {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view whose text matches exactly, searching depth first, or null if there
     * is none.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * The last CommonDialog among the fragment's children, which is the newest one added.
     */
    private fun dialog(f: JobFragment): CommonDialog = f.childFragmentManager.fragments.filterIsInstance<CommonDialog>().last()

    private fun click(f: JobFragment, text: String) {
        find(dialog(f).requireView(), text)!!.performClick()
        idle()
    }

    /** the button text of the news, video and download rows */
    private fun button(f: JobFragment, row: Int): String =
        f.mViewBinding.recyclerView.getChildAt(row).findViewById<TextView>(R.id.countIntegral).text.toString()

    private fun openTaskCentre(): Pair<HomeActivity, JobFragment> {
        val home = start(HomeActivity::class.java)
        home.switchTab(3)
        idle()
        val f = home.supportFragmentManager.findFragmentByTag("JobFragment") as JobFragment
        idleUntil { f.mViewBinding.recyclerView.childCount == 3 }
        return home to f
    }

    private fun readNews(context: Context, n: Int) =
        repeat(n) { NewsReadCollection.add("http://news.test/${System.nanoTime()}", context) }

    @Test
    fun finishedNewsMakesTheRowClaimableAndClaimingAddsPoints() {
        val (home, f) = openTaskCentre()
        assertEquals("看资讯(0/3)", button(f, 2))
        // The countdown shows either a time in hours, minutes and seconds or 请明天再来; waiting for
        // either means its timer has run.
        idleUntil { f.mViewBinding.countdown.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d|请明天再来")) }

        readNews(home, 3)
        idleUntil { button(f, 2) == "领取" }
        f.mViewBinding.recyclerView.getChildAt(2).findViewById<View>(R.id.countIntegral).performClick()
        idle()
        // A news round is 3 reads worth 200 points; the offer doubles it to 400.
        assertTrue(texts(dialog(f).requireView()).contains("任务完成，可领取200积分，观看广告可双倍领取（400)"))
        click(f, "普通领取")

        assertEquals(200, SpHelper.oIntegral.get())
        // Claiming starts a new round, so the button counts from 0 again while receivedCount
        // records the one claim.
        idleUntil { button(f, 2) == "看资讯(0/3)" }
        assertEquals(1, JobStore.getStore()[JobType.news]!!.receivedCount)
        assertTrue(texts(f.mViewBinding.root).contains("0金币 200积分"))
    }

    @Test
    fun doubleClaimGoWithTipOnceAndAutoClaimEvent() {
        val (home, f) = openTaskCentre()
        // double claim: twice the points, then the ad (type 3)
        readNews(home, 3)
        idleUntil { button(f, 2) == "领取" }
        f.mViewBinding.recyclerView.getChildAt(2).findViewById<View>(R.id.countIntegral).performClick()
        idle()
        click(f, "看广告双倍领取")
        // The doubled 400 is added before the ad opens. Type 3 is the case AdTest shows the ad
        // screen granting nothing for, so the points are not given twice.
        assertEquals(400, SpHelper.oIntegral.get())
        val ad = shadowOf(home).nextStartedActivity
        assertEquals(VideoAdActivity::class.java.name, ad.component!!.className)
        assertEquals(3, ad.getIntExtra("type", 0))

        // "go" on the video row: the tip first, then the video tab; the second time no tip
        idleUntil { button(f, 1) == "去轻松(0/5)" }
        f.mViewBinding.recyclerView.getChildAt(1).findViewById<View>(R.id.countIntegral).performClick()
        idle()
        // The tab is still 3 while the tip is shown; only 我知道了 moves on to tab 1.
        assertEquals(3, home.mViewModel.lHomeTabIndex.value)
        click(f, "我知道了")
        idleUntil { home.mViewModel.lHomeTabIndex.value == 1 }
        home.switchTab(3)
        idle()
        f.mViewBinding.recyclerView.getChildAt(0).findViewById<View>(R.id.countIntegral).performClick()
        idle()
        // The row at index 0 now leads straight to tab 2 with no dialog.
        assertEquals(2, home.mViewModel.lHomeTabIndex.value)
        assertTrue(f.childFragmentManager.fragments.none { it is CommonDialog })

        // an event from another page opens the claim of its job by itself
        home.switchTab(3)
        readNews(home, 3)
        idleUntil { button(f, 2) == "领取" }
        // posted twice before the first click: the second finds the event used
        repeat(2) { EventBus.getDefault().post(JobReceiverEvent(JobType.news)) }
        // Moving the clock 1.1 seconds runs the delayed opening of the claim, whose dialog carries
        // the title 领取积分奖励.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(texts(dialog(f).requireView()).contains("领取积分奖励"))
    }

    @Test
    fun claimAtTheCapRecordsNothingAndLeadsToTheExchange() {
        val (home, f) = openTaskCentre()
        SpHelper.addIntegral(home, SpHelper.MAX_INTEGRAL)
        readNews(home, 3)
        idleUntil { button(f, 2) == "领取" }
        f.mViewBinding.recyclerView.getChildAt(2).findViewById<View>(R.id.countIntegral).performClick()
        idle()
        click(f, "普通领取")
        // At exactly MAX_INTEGRAL the claim is refused: the points are unchanged and no claim is
        // recorded.
        assertEquals(SpHelper.MAX_INTEGRAL, SpHelper.oIntegral.get())
        assertEquals(0, JobStore.getStore()[JobType.news]!!.receivedCount)

        val cap = ShadowDialog.getLatestDialog()
        assertTrue(texts(cap.window!!.decorView).any { it.contains("已达上限") })
        // 去兑换 closes the cap notice and opens the exchange offer for all MAX_INTEGRAL points.
        find(cap.window!!.decorView, "去兑换")!!.performClick()
        idle()
        assertFalse(cap.isShowing)
        assertTrue(texts(dialog(f).requireView()).contains("你当前拥有${SpHelper.MAX_INTEGRAL}积分，观看广告可将${SpHelper.MAX_INTEGRAL}积分兑换成金币"))
        // below the cap a claim may go past it
        assertTrue(SpHelper.addIntegral(home, -1))
        assertTrue(SpHelper.addIntegral(home, 400))
        assertFalse(SpHelper.addIntegral(home, 200))
    }

    @Test
    fun headerCoinButtonExchangesThePointsForCoinsThroughTheAd() {
        val (home, f) = openTaskCentre()
        SpHelper.addIntegral(home, 400)
        idle()
        f.mViewBinding.root.findViewById<View>(R.id.btnCoins).performClick()
        idle()
        // With 400 points, the header button's 确定 starts the ad for a result with request code
        // 111, which is also passed as the request_code extra.
        click(f, "确定")
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(111, started.intent.getIntExtra("request_code", 0))

        val ad = start(VideoAdActivity::class.java, started.intent)
        // 16 seconds of looper time play the video to its reward, as in AdTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        assertEquals(0, SpHelper.oIntegral.get())
        assertEquals(400, SpHelper.oCoin.get())
        assertTrue(texts(f.mViewBinding.root).contains("400金币 0积分"))
        // The coins are also stored in the SYS preferences under sp_coin, 400 here.
        assertEquals(400, home.getSharedPreferences("SYS", 0).getInt("sp_coin", 0))
    }

    /**
     * Worked case: a news round is 3, so 8 done is 2 whole rounds and 2 of a third, leaving 1 to
     * go. The 2 rounds less 1 claimed leave 1 to claim.
     */
    @Test
    fun calculationEdgeCases() {
        // nothing done: the whole count to do, nothing to claim
        assertEquals(CalculationResult(5, 5, 0, 0), AppHelper.calculation(StoreItem(JobType.video)))
        // exactly one round done
        assertEquals(CalculationResult(3, 3, 1, 1), AppHelper.calculation(StoreItem(JobType.news, 3)))
        // two rounds and part of a third, one claimed
        assertEquals(CalculationResult(3, 1, 2, 1), AppHelper.calculation(StoreItem(JobType.news, 8, 1)))
        // more claimed than done never gives negative claims
        assertEquals(CalculationResult(1, 1, 0, 0), AppHelper.calculation(StoreItem(JobType.download, 0, 2)))
    }

    @Test
    fun progressResetsAtTheRefreshSlots() {
        // Builds today's Calendar at h:min:00.000.
        fun at(h: Int, min: Int) = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, min); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // Periods start at 0:00, 12:00, 17:00 and 20:00, and a time maps to the latest start at or
        // before it. So 11:59 is still in the 0:00 period and 23:59 in the 20:00 one.
        assertEquals(at(0, 0).timeInMillis, JobStore.periodStart(at(11, 59)))
        assertEquals(at(12, 0).timeInMillis, JobStore.periodStart(at(12, 0)))
        assertEquals(at(12, 0).timeInMillis, JobStore.periodStart(at(16, 59)))
        assertEquals(at(17, 0).timeInMillis, JobStore.periodStart(at(19, 30)))
        assertEquals(at(20, 0).timeInMillis, JobStore.periodStart(at(23, 59)))
        val slots = AppHelper.createCalendars(at(9, 0))
        // From 9:00 the slots begin with the given time itself, followed by 12, 17 and 20.
        assertEquals(listOf(9, 12, 17, 20), slots.map { it[Calendar.HOUR_OF_DAY] })

        // progress saved in an earlier slot is gone at the next launch
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("job_store", 0)
        // The stored period ends 1 ms before the current one starts, so it belongs to an earlier
        // slot. Its news_done of 2 is dropped on read and the key is removed.
        prefs.edit().putLong("period", JobStore.periodStart(Calendar.getInstance()) - 1).putInt("news_done", 2).commit()
        assertNull(JobStore.getStore()[JobType.news])
        assertFalse(prefs.contains("news_done"))
    }
}
