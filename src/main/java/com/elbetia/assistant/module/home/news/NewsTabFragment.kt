/*
 * Shows a row of news tabs over a pager, one tab and one page for each Tab entry. Each page is a
 * NewsUseTemplateFragment given that entry's channel id. The fragment also registers an
 * application-wide activity lifecycle callback. The callback captures a marked EXTRA_DATA string
 * when an AppActivity starts, then records that string through NewsReadCollection and StatService
 * when the next activity is destroyed. The callback is kept in newsClickFinder so that onDestroy
 * can unregister the same instance.
 */
package com.elbetia.assistant.module.home.news

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobstat.StatService
import com.elbetia.assistant.MyApplication
import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.FragmentNewsTabBinding
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.sp
import com.peldevia.base.EmptyActivityLifecycleCallbacks
import com.peldevia.base.arch.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class NewsTabFragment : BaseFragment<FragmentNewsTabBinding>() {

    /**
     * Null until onFragmentCreated registers the callback, so onDestroy unregisters only if that
     * step ran.
     */
    var newsClickFinder: EmptyActivityLifecycleCallbacks? = null

    private val commonHeaderViewModel: CommonHeaderViewModel by viewModel { parametersOf(this) }

    override fun isSupportToolbar() = false

    override fun onDestroy() {
        super.onDestroy()
        // The application holds the callback, so without this it would go on recording reads after
        // the fragment is gone.
        newsClickFinder?.let {
            (context?.applicationContext as MyApplication).unregisterActivityLifecycleCallbacks(it)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.apply {
            lifecycleOwner = this@NewsTabFragment
            commonHeaderViewModel = this@NewsTabFragment.commonHeaderViewModel
        }
        commonHeaderViewModel.lTitle.value = "\u8D44\u8BAF"

        val selectedColor = view.context.resources.getColor(R.color.colorPrimary)
        val normalColor = view.context.resources.getColor(R.color.text_color_shallow)

        // Tabs are added in enum declaration order, which the adapter also uses, so tab i and page
        // i refer to the same entry; a tab is skipped if context is null.
        Tab.values().forEach { item ->
            val ctx = context
            if (ctx != null) {
                mViewBinding.tab.addTab(mViewBinding.tab.tabBuilder().apply {
                    setText(item.title)
                    setTextSize(sp(16), sp(16))
                    setColor(normalColor, selectedColor)
                }.build(ctx))
            }
        }


        // With this behavior only the visible page reaches the resumed state, and the state
        // adapter may destroy off-screen page fragments while keeping their saved state.
        mViewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = Tab.values().size

            // Each page gets its channel id under the key that NewsUseTemplateFragment reads; for
            // example, position 0 maps to CHANNEL_1 and passes 1022.
            override fun getItem(position: Int): Fragment {
                return childFragmentManager
                    .fragmentFactory.instantiate(requireContext().classLoader, NewsUseTemplateFragment::class.java.name).apply {
                    arguments = Bundle().apply { putInt("INTENT_KEY_NEWS_CHANNEL_ID", Tab.values()[position].id) }
                }
            }

            override fun getPageTitle(position: Int): CharSequence = Tab.values()[position].title
        }
        mViewBinding.tab.setupWithViewPager(mViewBinding.viewPager,false)

        // Tracks news detail pages opened from the content feed and records them when closed
        (context?.applicationContext as? MyApplication)?.run {
            object: EmptyActivityLifecycleCallbacks() {
                /**
                 * The last captured EXTRA_DATA value, waiting to be recorded; null when nothing is
                 * pending.
                 */
                var data: String? = null
                override fun onActivityStarted(activity: Activity) {
                    (activity as? AppActivity)?.run {
                        val extraData = intent.extras?.getString("EXTRA_DATA")
                        // Only strings containing "cpu_h5" are captured; other AppActivity starts
                        // leave any pending value unchanged.
                        if (extraData?.contains("cpu_h5") == true) {
                            data = extraData
                        }
                    }
                }
                override fun onActivityDestroyed(activity: Activity) {
                    // Any destroyed activity triggers the recording, not only the one that
                    // supplied the value. Clearing data afterwards records each captured value
                    // once, and it is cleared even when context is null and nothing was recorded.
                    if (data != null) {
                        context?.let {
                            Timber.d("onActivityDestroyed: $data")
                            NewsReadCollection.add(data!!, it)
                            StatService.onEvent(activity, "news_find_detail", AppHelper.getPackAppId(it).toString(), 1, null)
                        }
                        data = null
                    }
                }
            }.apply {
                // Stored before registering so onDestroy can find this exact instance.
                newsClickFinder = this
                (context?.applicationContext as MyApplication).registerActivityLifecycleCallbacks(this)
            }
        }
    }

    /**
     * Each entry pairs a tab title with the channel id handed to the page; declaration order sets
     * the order of both tabs and pages.
     */
    enum class Tab(val title: String, val id: Int) {
        CHANNEL_1("\u63A8\u8350", 1022),
        CHANNEL_15("\u641E\u7B11", 1025),
        CHANNEL_2("\u5A31\u4E50", 1001),
        CHANNEL_3("\u89C6\u9891", 1057),
        CHANNEL_4("\u70ED\u8BAF", 1081),
        CHANNEL_5("\u5065\u5EB7", 1043),
        CHANNEL_6("\u519B\u4E8B", 1012),
        CHANNEL_7("\u6BCD\u5A74", 1042),
        CHANNEL_8("\u751F\u6D3B", 1035),
        CHANNEL_9("\u6E38\u620F", 1040),
        CHANNEL_10("\u6C7D\u8F66", 1007),
        CHANNEL_11("\u8D22\u7ECF", 1006),
        CHANNEL_12("\u79D1\u6280", 1013),
        CHANNEL_13("\u70ED\u70B9", 1021),
        CHANNEL_14("\u56FE\u96C6", 1068),

        CHANNEL_16("\u4F53\u80B2", 1002),
        CHANNEL_17("\u65F6\u5C1A", 1009),
        CHANNEL_18("\u5973\u4EBA", 1034),
        CHANNEL_19("\u672C\u5730", 1080),
        CHANNEL_20("\u840C\u840C\u54D2", 1065),
        CHANNEL_21("\u770B\u70B9", 1047),
        CHANNEL_22("\u52A8\u6F2B", 1055),

        CHANNEL_23("\u5C0F\u54C1", 1062),
        CHANNEL_24("\u6587\u5316", 1036),
        CHANNEL_25("\u624B\u673A", 1005),
        CHANNEL_26("\u623F\u4EA7", 1008),

        CHANNEL_27("\u97F3\u4E50", 1058),
        CHANNEL_28("\u5F71\u89C6", 1060),
        CHANNEL_29("\u89C2\u5929\u4E0B", 1064),

        CHANNEL_30("\u70ED\u699C", 1090)
    }

}
