/*
 * Drives VideoAdActivity under Robolectric and checks what each way of opening it grants. It then
 * checks the ratio pick of AdRandomUtil and the fallback of AdHelperVideoFeed. adScreen runs a
 * launcher lambda, takes the Intent that lambda started from the application, and builds the
 * screen through AppTest.start, so the tear-down destroys it. play moves the main looper's clock
 * so the video's timers fire without real waiting, and close taps the screen's close text. Coin
 * and point totals carry over from step to step within one test.
 */
package com.elbetia.assistant

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.utils.SpHelper
import com.zalbetia.togetherad.core.helper.AdHelperVideoFeed
import com.zalbetia.togetherad.core.listener.NativeListener
import com.zalbetia.togetherad.core.utils.AdRandomUtil
import com.zalbetia.togetherad.core.utils.AdType
import com.zalbetia.togetherad.ks.TogetherAdKs
import com.zalbetia.togetherad.ks.provider.KsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rewarded video, and the TogetherAd rules: pick by ratio, fall back to onAdFailedAll. */
class AdTest : AppTest() {

    /**
     * idleFor runs every task that falls due within the span in time order, so playing 10 and then
     * 6 seconds reaches the same point as 16 at once.
     */
    private fun play(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** the ad screen as [open] opens it */
    private fun adScreen(open: () -> Unit): VideoAdActivity {
        open()
        // This consumes the started Intent, so the next adScreen reads the one its own lambda
        // started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return start(VideoAdActivity::class.java, intent)
    }

    private fun close(activity: Activity) {
        // Searches the view tree depth-first for a TextView whose text is exactly 关闭. The !! below
        // fails the test when the screen has none.
        fun find(v: View): View? = if (v is TextView && v.text == "关闭") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
    }

    @Test
    fun rewardedVideoGrantsWhatItsStartSaysOnlyWhenRewarded() {
        val app = RuntimeEnvironment.getApplication()
        // an unlock (type 5) is granted the coins the unlock dialogs ask for, when the video has played
        val unlock = adScreen { VideoAdActivity.start(app, type = 5) }
        // After 10 seconds nothing is granted and after 16 the coins are there, so the grant comes
        // between the two. The unlock adds WATCH_VIDEO_COIN to a balance of 0.
        play(10)
        assertEquals(0, SpHelper.oCoin.get())
        play(6)
        assertEquals(UserManager.WATCH_VIDEO_COIN, SpHelper.oCoin.get())
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).resultCode)
        close(unlock)
        assertTrue(unlock.isFinishing)

        // speed-up: the points become coins; closed before the end, nothing
        SpHelper.addIntegral(app, 200)
        val early = adScreen { VideoAdActivity.start(app, speedClick = true) }
        // Closed at 5 seconds, before the point where the unlock was granted, the 200 points stay.
        play(5)
        close(early)
        assertTrue(early.isFinishing)
        assertEquals(200, SpHelper.oIntegral.get())
        val speed = adScreen { VideoAdActivity.start(app, speedClick = true) }
        play(16)
        // All 200 points turn into 200 coins, one for one, on top of the WATCH_VIDEO_COIN left
        // from the unlock.
        assertEquals(0, SpHelper.oIntegral.get())
        assertEquals(UserManager.WATCH_VIDEO_COIN + 200, SpHelper.oCoin.get())
        close(speed)

        // the double claim (3) and the video page (100) were granted by their callers
        for (type in listOf(3, 100)) {
            val other = adScreen { VideoAdActivity.start(app, false, false, 0, type) }
            play(16)
            // Both types still end with RESULT_OK, but the coin total stays as it was after the
            // speed-up, so the screen itself adds nothing for them.
            assertEquals(Activity.RESULT_OK, shadowOf(other).resultCode)
            assertEquals(UserManager.WATCH_VIDEO_COIN + 200, SpHelper.oCoin.get())
        }
    }

    @Test
    fun ratioPickAndFallbackToFailedAll() {
        // 4000 draws at ratios 1:3:0 should give "a" about 1000 times, a quarter; 800..1200 allows
        // for sampling noise. "c", with ratio 0, must never appear, and neither must null.
        val picks = (1..4000).groupingBy { AdRandomUtil.getRandomAdProvider(mapOf("a" to 1, "b" to 3, "c" to 0), AdType.reward, null) }.eachCount()
        assertEquals(setOf("a", "b"), picks.keys)
        assertTrue(picks["a"]!! in 800..1200)
        // A map whose only ratio is 0 leaves no candidate, so the pick is null.
        assertNull(AdRandomUtil.getRandomAdProvider(mapOf("a" to 0), AdType.reward, null))

        // an unregistered provider and one that fails are dropped in turn, then onAdFailedAll
        val activity = Robolectric.setupActivity(Activity::class.java)
        val events = mutableListOf<String>()
        val listener = object : NativeListener {
            override fun onAdStartRequest(providerType: String?) { events += "start $providerType" }
            override fun onAdLoaded(providerType: String?, adList: List<Any>?) { events += "loaded $providerType" }
            override fun onAdFailed(providerType: String?, failedMsg: String?) { events += "failed $providerType" }
            override fun onAdFailedAll() { events += "all" }
        }
        // With no ids set for ks, its request starts and then fails, as the expected events show.
        TogetherAdKs.idMapKs = emptyMap()
        AdHelperVideoFeed.showTemplate(activity, "drawFeed", mapOf("missing" to 5, "ks" to 1), null, FrameLayout(activity), listener)
        idle()
        // The "missing" entry raises no callback at all, despite its weight of 5 against 1. Only
        // ks reports, and the helper then ends with onAdFailedAll.
        assertEquals(listOf("start ks", "failed ks", "all"), events)

        // the rewarded video: no provider has one, so no grant and the screen closes
        val app = RuntimeEnvironment.getApplication()
        val none = adScreen { VideoAdActivity.start(app, type = 5) }
        idle()
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
        // The result is not the RESULT_OK that the rewarded screens above returned, and the coins
        // stay at 0.
        assertFalse(shadowOf(none).resultCode == Activity.RESULT_OK)
        assertEquals(0, SpHelper.oCoin.get())
    }
}
