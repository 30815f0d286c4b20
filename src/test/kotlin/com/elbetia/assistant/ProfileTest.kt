/*
 * Covers the profile tab in HomeActivity and the screens it opens (withdraw, settings with its
 * StatService page logging, and feedback with its toasts). It also tests AdHelperBanner, which the
 * profile uses to fill its ad container. Ads depend on UserManager.mAdIsOpen, which one test turns
 * on and adsOff turns back off after every test.
 */
package com.elbetia.assistant

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.baidu.mobstat.StatService
import com.elbetia.assistant.data.Constants
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.module.activity.ActivityWebPageActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.profile.FeedbackActivity
import com.elbetia.assistant.module.home.profile.ProfileFragment
import com.elbetia.assistant.module.home.profile.SettingActivity
import com.elbetia.assistant.module.home.profile.WithdrawActivity
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.listener.BannerListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile and withdraw, settings, feedback, and the banner helper the screens share. */
class ProfileTest : AppTest() {

    @After
    fun adsOff() {
        // Reset after every test so that later tests start with ads off.
        UserManager.mAdIsOpen = false
    }

    private fun profile(): Pair<HomeActivity, ProfileFragment> {
        val home = start(HomeActivity::class.java)
        // Tab 4 is the profile, and its fragment is found by the "ProfileFragment" tag.
        home.switchTab(4)
        idle()
        return home to home.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
    }

    @Test
    fun profileWithdrawOpensItsScreen() {
        val (home, profile) = profile()
        // ads are off: the banner's place is hidden
        assertEquals(View.GONE, profile.mViewBinding.adContainer.visibility)
        profile.requireView().findViewById<View>(R.id.withdraw).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, intent.component!!.className)
        val withdraw = start(WithdrawActivity::class.java, intent)
        withdraw.findViewById<View>(R.id.back).performClick()
        assertTrue(withdraw.isFinishing)
    }

    @Test
    fun profileShowsTheBannerWhenAdsAreOn() {
        UserManager.mAdIsOpen = true
        val (_, profile) = profile()
        val container = profile.mViewBinding.adContainer
        // The banner is added asynchronously, and exactly one view is expected in the container.
        idleUntil { container.childCount == 1 }
        assertEquals(View.VISIBLE, container.visibility)
        // Destroying the helper removes the banner view from the container.
        profile.mHelperBanner.destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun settingButtons() {
        fun setting() = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val controller = setting()
        val activity = controller.get()
        // setup takes the activity to resumed, which logs the page start.
        assertEquals("onPageStart SettingActivity", StatService.LOG.last())
        activity.findViewById<View>(R.id.clear).performClick()
        assertEquals("缓存已全部清理", ShadowToast.getTextOfLatestToast())
        // Both the service and privacy rows open ActivityWebPageActivity with the matching file
        // from the app's assets.
        for ((id, page) in listOf(R.id.service to "service.html", R.id.privacy to "privacy.html")) {
            activity.findViewById<View>(id).performClick()
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(ActivityWebPageActivity::class.java.name, web.component!!.className)
            assertEquals("file:///android_asset/$page", web.getStringExtra(ActivityWebPageActivity.KEY_URL))
        }
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
        controller.pause()
        // The page end is logged once the activity is paused. The back click only marks it
        // finishing, so the end entry is checked after the explicit pause.
        assertEquals("onPageEnd SettingActivity", StatService.LOG.last())
    }

    @Test
    fun feedbackAsksForTextThenThanks() {
        val activity = start(FeedbackActivity::class.java)
        val submit = activity.findViewById<View>(R.id.submit)
        submit.performClick()
        // An empty submit only asks for text, and the thanks toast appears only once the content
        // is filled in.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.content).setText("好用")
        submit.performClick()
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bannerFallsBackThroughEveryProviderToFailedAll() {
        val activity: Activity = start(Activity::class.java)
        val calls = mutableListOf<String>()
        val listener = object : BannerListener {
            override fun onAdStartRequest(adId: String?) { calls += "start $adId" }
            override fun onAdLoaded(adId: String?, adInfo: Map<String, Any>?) { calls += "loaded $adId" }
            override fun onAdExpose(adId: String?) {}
            override fun onAdClicked(adId: String?, adInfo: Map<String, Any>?) {}
            override fun onAdClose(adId: String?) {}
            override fun onAdFailed(adId: String?, errorMsg: String?) { calls += "failed $adId" }
            override fun onAdFailedAll() { calls += "failedAll" }
        }
        // a type nobody registered, and the registered provider without an ad id for the alias
        val ks = Constants.AdProviderType.KS.type
        // The "unregistered" type makes no start call at all. The KS provider is registered but
        // has no ad id for "no_such_place", so it starts and fails.
        AdHelperBanner().show(activity, "no_such_place", mapOf("unregistered" to 1, ks to 1), FrameLayout(activity), listener)
        idle()
        // After the last provider fails, onAdFailedAll is called once, and no provider ever
        // reports loaded.
        assertEquals(listOf("start $ks", "failed $ks", "failedAll"), calls)
    }
}
