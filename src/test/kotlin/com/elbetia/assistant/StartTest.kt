/*
 * Checks app start-up: InitActivity's consent dialog with its two protocol links and its agree and
 * decline buttons, the home screen's five tabs switched directly and through a TabChangeEvent on
 * EventBus, the empty activity that forwards to home, and how the GlobalActivityLifeCycle from
 * Koin tells foreground from background. Started activities are read through Robolectric's shadow,
 * where each nextStartedActivity call takes one intent off the queue.
 */
package com.elbetia.assistant

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elbetia.assistant.databinding.LayoutTabItemBinding
import com.elbetia.assistant.event.TabChangeEvent
import com.elbetia.assistant.module.activity.ActivityWebPageActivity
import com.elbetia.assistant.module.empty.EmptyActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.job.JobFragment
import com.elbetia.assistant.module.home.launcher.LauncherFragment
import com.elbetia.assistant.module.home.news.NewsTabFragment
import com.elbetia.assistant.module.home.profile.FeedbackActivity
import com.elbetia.assistant.module.home.profile.ProfileFragment
import com.elbetia.assistant.module.home.video.VideoListFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

/** First launch and consent, the home tabs. */
class StartTest : AppTest() {

    /**
     * The consent dialog is the most recent dialog Robolectric saw. The cast fails if another kind
     * of dialog was shown last.
     */
    private fun consentDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstLaunchAgreeOpensHomeAndSecondLaunchSkipsTheDialog() {
        val init = start(InitActivity::class.java)
        val dialog = consentDialog()
        assertTrue(dialog.isShowing)
        val protocol = dialog.findViewById<TextView>(R.id.tv_protocol)!!
        assertTrue(protocol.text.contains("示例科技"))
        // the first link opens the privacy page, the second the service page
        val spans = (protocol.text as android.text.Spanned).getSpans(0, protocol.text.length, InitActivity.ProtocolClickableSpan::class.java)
        // The spans carry protocol types 1 and 2 in link order, and the next lines show that type
        // 2 opens the service page.
        assertEquals(listOf(1, 2), spans.map { it.protocolType })
        spans[1].onClick(protocol)
        val web = shadowOf(init).nextStartedActivity
        assertEquals(ActivityWebPageActivity::class.java.name, web.component!!.className)
        assertEquals("file:///android_asset/service.html", web.getStringExtra(ActivityWebPageActivity.KEY_URL))

        dialog.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        val home = shadowOf(init).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(5, home.getIntExtra("key_action", 0))
        assertTrue(init.isFinishing)

        // A second launch in the same test goes straight to home with no dialog, which depends on
        // the agree click above having saved the consent.
        val second = start(InitActivity::class.java)
        assertEquals(HomeActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun notAgreeFinishesAndSavesNothing() {
        val init = start(InitActivity::class.java)
        consentDialog().findViewById<TextView>(R.id.tv_not_agree)!!.performClick()
        assertTrue(init.isFinishing)
        // Declining leaves the agreement flag unset and starts no activity.
        assertFalse(init.getSharedPreferences("xxx-single", 0).getBoolean("sp_agree_protocol", false))
        assertEquals(null, shadowOf(init).nextStartedActivity)
    }

    @Test
    fun homeTabsSwitchBySwitchTabAndTabChangeEvent() {
        val home = start(HomeActivity::class.java)
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("NewsTabFragment") is NewsTabFragment)
        // The tabs use custom views, so each one is bound to LayoutTabItemBinding to read its
        // label and icon.
        val items = (0..4).map { LayoutTabItemBinding.bind(home.mViewBinding.tabLayout.getTabAt(it)!!.customView!!) }
        assertEquals(listOf("资讯", "视频", "下载", "任务中心", "我的"), items.map { it.tvTabText.text.toString() })
        val expected = listOf(VideoListFragment::class.java, LauncherFragment::class.java, JobFragment::class.java, ProfileFragment::class.java)
        // Entry i of expected is tab i + 1. Tab 0, the news tab, is checked above.
        expected.forEachIndexed { i, type ->
            home.switchTab(i + 1)
            idle()
            // Fragments are tagged with their class's simple name. Switching shows the chosen one
            // and hides the others, as the last checks confirm for the news tab.
            assertFalse(home.supportFragmentManager.findFragmentByTag(type.simpleName)!!.isHidden)
            assertEquals(i + 1, home.mViewBinding.tabLayout.selectedTabPosition)
            // Exactly one item, the chosen one, has both its root and its icon selected.
            assertEquals(listOf(i + 1), items.indices.filter { items[it].root.isSelected && items[it].ivTabIcon.isSelected })
        }
        home.switchTab(0)
        // Switching to tab 0 first means the event alone must move the index to 3 and show
        // JobFragment.
        EventBus.getDefault().post(TabChangeEvent(3))
        idle()
        assertEquals(3, home.mViewModel.lHomeTabIndex.value)
        assertFalse(home.supportFragmentManager.findFragmentByTag("JobFragment")!!.isHidden)
        assertTrue(home.supportFragmentManager.findFragmentByTag("NewsTabFragment")!!.isHidden)
    }

    @Test
    fun emptyActivityOpensHomeAndFinishes() {
        val empty = start(EmptyActivity::class.java)
        val next: Intent? = shadowOf(empty).nextStartedActivity
        assertNotNull(next)
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(empty.isFinishing)
    }

    @Test
    fun goingToTheBackgroundIsSeenAfterTheDelayAndComingBackIsForeground() {
        // This is the instance the app registered in Koin, so it observes the activity built
        // below.
        val lifeCycle = KoinJavaComponent.get<GlobalActivityLifeCycle>(GlobalActivityLifeCycle::class.java)
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).create().start().resume()
        assertTrue(lifeCycle.foreground)
        controller.pause()
        // a pause followed by another resume within the delay is no trip to the background
        controller.resume()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(lifeCycle.foreground)
        controller.pause().stop()
        // 600 ms is past the delay, so the app now counts as in the background and has recorded
        // when that began.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertFalse(lifeCycle.foreground)
        assertTrue(lifeCycle.mAppBackgroundStartTime > 0)
        controller.start().resume()
        // Coming back switches to foreground at once, without idling, and resets the start time to
        // 0.
        assertTrue(lifeCycle.foreground)
        assertEquals(0L, lifeCycle.mAppBackgroundStartTime)
    }
}
