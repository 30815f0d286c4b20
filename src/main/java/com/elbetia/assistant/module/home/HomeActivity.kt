/*
 * Builds the home's bottom tabs and keeps the visible fragment in step with
 * HomeViewModel.lHomeTabIndex. A tap goes through switchTab into the LiveData. Its observer calls
 * showTab, which adds, shows and hides fragments in one transaction and then selects the matching
 * tab. Both directions check for an equal value first, so the round trip ends after one pass.
 */
package com.elbetia.assistant.module.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.ActivityHomeBinding
import com.elbetia.assistant.databinding.LayoutTabItemBinding
import com.elbetia.assistant.databinding.SplashLoadingBinding
import com.elbetia.assistant.module.home.job.JobFragment
import com.elbetia.assistant.module.home.launcher.LauncherFragment
import com.elbetia.assistant.module.home.news.NewsTabFragment
import com.elbetia.assistant.module.home.profile.ProfileFragment
import com.elbetia.assistant.module.home.video.VideoListFragment
import com.google.android.material.tabs.TabLayout
import com.peldevia.base.arch.BaseActivity
import com.peldevia.base.arch.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The home: five tabs (news, video, download, task centre, profile) following HomeViewModel.lHomeTabIndex. */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    val mViewModel: HomeViewModel by viewModel()

    /**
     * tabTitles, tabIcons and tabFragments are read by the same index, so they must keep the same
     * order and length.
     */
    private val tabTitles = intArrayOf(R.string.tab_news, R.string.tab_video, R.string.tab_download, R.string.tab_task, R.string.tab_profile)

    private val tabIcons = intArrayOf(R.drawable.ic_tab_news, R.drawable.ic_tab_video, R.drawable.ic_tab_download, R.drawable.ic_tab_task, R.drawable.ic_tab_profile)

    private val tabFragments = arrayOf(
        NewsTabFragment::class.java, VideoListFragment::class.java, LauncherFragment::class.java,
        JobFragment::class.java, ProfileFragment::class.java
    )

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        tabTitles.forEachIndexed { i, title ->
            val item = LayoutTabItemBinding.inflate(layoutInflater).apply { tvTabText.setText(title); ivTabIcon.setImageResource(tabIcons[i]) }
            mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().setText(title).setCustomView(item.root))
        }
        // The listener is added after the tabs because adding the first tab to an empty TabLayout
        // selects it. Added earlier, it would call switchTab(0) at that moment.
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = switchTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // LiveData delivers its current value when the observer becomes active, so a recreated
        // activity shows the tab held by the view model again.
        mViewModel.lHomeTabIndex.observe(this) { showTab(it) }
    }

    /** shows tab [index]: its fragment is added once, then shown while the others are hidden */
    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.forEachIndexed { i, fragmentClass ->
            val tag = fragmentClass.simpleName
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) {
                    // The fragment factory builds the fragment, which needs a no-argument
                    // constructor under the default factory.
                    transaction.add(R.id.container, supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name), tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        // commitNow runs the transaction at once, so the next findFragmentByTag, including the one
        // in currentFragment, sees the added fragment.
        transaction.commitNow()
        // For example, lHomeTabIndex set to 2 from code selects tab 2 here. That fires
        // switchTab(2), which sees the same value and writes nothing.
        if (mViewBinding.tabLayout.selectedTabPosition != index) mViewBinding.tabLayout.getTabAt(index)?.select()
    }

    fun switchTab(index: Int) {
        if (mViewModel.lHomeTabIndex.value != index) mViewModel.lHomeTabIndex.value = index
    }

    /**
     * A null tab index counts as tab 0.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(tabFragments[mViewModel.lHomeTabIndex.value ?: 0].simpleName)

    /** the tab bar comes back in full after the video tab has slid it away */
    fun resetTranslateTab() {
        mViewBinding.tabLayout.translationY = 0f
    }

    fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
        )
    }

    /** the splash over the home, removed after a moment */
    fun addSplash() {
        val splash = SplashLoadingBinding.inflate(layoutInflater, mViewBinding.root as ViewGroup, true)
        splash.stateViewMsg.text = getString(R.string.app_name)
        // After 1500 ms the splash removes itself. The safe cast does nothing if it has already
        // left its parent.
        Handler(Looper.getMainLooper()).postDelayed({ (splash.root.parent as? ViewGroup)?.removeView(splash.root) }, 1500)
    }

    override fun onBackPressed() {
        // The current fragment takes the back press by returning true from onKeyBack. A null
        // fragment, one that is not a BaseFragment, or a false result falls through to the
        // default.
        if ((currentFragment as? BaseFragment<*>)?.onKeyBack(false) != true) super.onBackPressed()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }
}
