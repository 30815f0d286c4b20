/*
 * Shows the home launcher list, with a pinned app row, single-app or multi-app rows, and banner-ad
 * rows, and handles their clicks and the paid "speed up download" flow. The adapter picks a layout
 * for each position from the shape of mViewModel.dataList. It also gives every row the view
 * model's lIsSpeed and lSpeedRestSeconds, so rows can show the speed-up state. Row clicks come
 * into onItemClick, which logs analytics and either hands the app to ApkClickHandler or opens a
 * coin dialog. onFragmentCreated must run before a speed-up can be shown, because it builds
 * mSpeedDialog, whose confirm callback takes two coins, starts the countdown and raises the
 * download speed limit.
 */
package com.elbetia.assistant.module.home.launcher

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.baidu.mobstat.StatService
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.adapter.getDownloadUrl
import com.elbetia.assistant.data.bean.MarketInfoList
import com.elbetia.assistant.databinding.FragmentLauncherBinding
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.module.home.job.ToastPopup
import com.elbetia.assistant.module.search.SearchFragment
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.module.splash.SpeedDialog
import com.elbetia.assistant.utils.ApkClickHandler
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.SizeRepository
import com.elbetia.assistant.utils.SpHelper
import com.elbetia.assistant.utils.simpleDiffCallback
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import java.util.Collections
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class LauncherFragment : BaseListFragment() {

    /**
     * Lazily built on first access, and it reads mViewModel, so the first adapter access also
     * creates the view model. The map passes extra binding variables to every row, so all row
     * layouts can observe the speed flag and the remaining seconds.
     */
    override val mAdapter: CommonAdapter<MarketInfoList> by lazy {

        object : CommonAdapter<MarketInfoList>(
            simpleDiffCallback, BR.viewModel,
            BR.onClickListener,
            mapOf(
                Pair(BR.lIsSpeed, mViewModel.lIsSpeed),
                Pair(BR.lSpeedRestSeconds, mViewModel.lSpeedRestSeconds)
            ),
            this
        ) {
            /**
             * Position 0 is always type 1 (pack app). Other rows are type 4 when their list is
             * empty and type 2 when it holds exactly one item with a non-empty banner. Anything
             * else is type 3. For example, a row with one item whose banner is null is type 3, and
             * a row with three items is type 3.
             */
            override fun getItemViewType(position: Int): Int {

                val parent = super.getItemViewType(position)
                // 999 is a view type of the base adapter and is passed through unchanged
                if (parent == 999) {
                    return parent
                }

                return if (position == 0) { // app列表
                    1

                } else {
                    // Indexes the view model's dataList directly with the adapter position, so
                    // that list must stay aligned with the adapter's items.
                    val markInfoList = mViewModel.dataList[position]
                    if (markInfoList.list.isEmpty()) {
                        4
                    } else if (markInfoList.list.size == 1) {
                        val info = mViewModel.dataList[position].list[0]

                        if (info.banner.isNullOrEmpty()) {
                            3
                        } else {
                            2
                        }
                    } else {
                        3
                    }
                }
            }

            /**
             * Types 3 and any unknown type, including the passed-through 999, fall to the list
             * layout.
             */
            override fun getLayoutId(viewType: Int): Int {
                return when (viewType) {
                    1 -> {
                        R.layout.item_launcher_pack_app
                    }

                    2 -> {
                        R.layout.item_launcher_one_app
                    }

                    4 -> {
                        R.layout.item_launcher_ad
                    }

                    else -> {
                        R.layout.item_launcher_list_app
                    }
                }
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {


                // Empty-list rows host a banner ad sized to the screen width minus 20dp margins on
                // each side, with a 2:1 aspect ratio.
                if (getItemViewType(position) == 4) {

                    val activity = activity
                    if (activity != null) {

                        // The width is in dp. On a 1080px screen at density 3, this gives 360dp.
                        val screenWid = QMUIDisplayHelper.px2dp(activity, QMUIDisplayHelper.getScreenWidth(activity))

                        // DP_20 is a shared cache in SizeRepository, and zero means it has not
                        // been computed yet. At density 3 it becomes 60px.
                        if (SizeRepository.DP_20 == 0) {
                            SizeRepository.DP_20 = QMUIDisplayHelper.dp2px(activity, 20)
                        }

                        // Continuing the example: 360 - 20 * 2 = 320dp, so AdSize(320, 160) is
                        // requested.
                        val adWid = screenWid - QMUIDisplayHelper.px2dp(activity, SizeRepository.DP_20) * 2


                        // One fragment-wide mAdHelperBanner serves every ad row. The ad is placed
                        // into the row's adContainer view under the "banner2_1" key. Only the load
                        // and click callbacks do anything, and they forward to AppHelper.
                        mAdHelperBanner.show(
                            activity,
                            "banner2_1",
                            null,
                            holder.binding.root.findViewById<ViewGroup>(R.id.adContainer),
                            object : BannerListener {
                                override fun onAdLoaded(adId: String?, info: Map<String, Any>?) {
                                    AppHelper.onAdLoaded(adId, info)
                                }

                                override fun onAdFailed(adId: String?, message: String?) {

                                }

                                override fun onAdExpose(adId: String?) {

                                }

                                override fun onAdFailedAll() {

                                }

                                override fun onAdClose(adId: String?) {

                                }

                                override fun onAdClicked(adId: String?, info: Map<String, Any>?) {
                                    AppHelper.onAdClicked(adId, info)

                                }

                                override fun onAdStartRequest(adId: String?) {

                                }
                            },
                            AdSize(adWid, adWid / 2)
                        )
                    }

                    // Ad rows still get the base binding, just like every other row.
                    super.onBindViewHolder(holder, position)

                } else {
                    super.onBindViewHolder(holder, position)
                }


            }
        }
    }

    /**
     * NONE skips locking, so this must only be touched from the main thread.
     */
    override val mViewModel: LauncherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = LauncherViewModel::class)

    }

    /**
     * Koin builds this view model with the fragment itself as its constructor parameter.
     */
    private val commonHeaderViewModel: CommonHeaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = CommonHeaderViewModel::class) {
            parametersOf(this@LauncherFragment)
        }
    }

    /**
     * Stays null until onFragmentCreated runs, so a speed click before then shows nothing.
     */
    private var mSpeedDialog: SpeedDialog? = null

    private val mAdHelperBanner: AdHelperBanner = AdHelperBanner()

    override fun isSupportToolbar() = false

    /**
     * info must be a non-null MarketInfoList, because the cast throws otherwise. The want branch
     * also needs the list to have at least one item.
     */
    override fun onItemClick(view: View, info: Any?, position: Int) {

        val list = info as MarketInfoList

        when (view.id) {

            R.id.app_want -> {

                // A null or empty web URL on the first item is logged as an app click. A non-empty
                // one is logged as an H5 click. Both cases then take the same click handling.
                if (list.list[0].web?.url.isNullOrEmpty()) {
                    StatService.onEvent(
                        context!!,
                        "app_want_click",
                        "首页",
                        1,
                        Collections.singletonMap("应用", list.list[0].title)
                    )
                } else {
                    StatService.onEvent(
                        context!!,
                        "h5_want_click",
                        "首页",
                        1,
                        Collections.singletonMap("应用", list.list[0].title)
                    )
                }
                // ApkEngine is resolved from Koin at click time rather than through
                // mViewModel.apkEngine.
                ApkClickHandler.handleMarkClick(this, list.list[0], KoinJavaComponent.inject(ApkEngine::class.java).value)
            }

            R.id.iv_speed -> {
                // If any link in the chain is null, apkState is null and the click falls through
                // to the normal app handling below.
                val apkState = mViewModel.mPackApp.android?.extendInfo?.get()?.apkState

                // Speed-up is offered only while downloading and only when lIsSpeed holds exactly
                // false. A null flag takes the else branch.
                if (apkState == ApkExtendInfo.ApkState.downloading && mViewModel.lIsSpeed.value == false) {
                    StatService.onEvent(context!!, "click", "加速", 1)

                    // More than 1 coin is enough to pay the 2-coin cost quoted in the dialogs
                    // below.
                    if (SpHelper.oCoin.get() > 1) {
                        //开启加速
                        val shownSpeedDialog = childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName)

                        // If a SpeedDialog with this tag is already attached, it is removed at
                        // once instead of showing a second copy. Otherwise the same transaction is
                        // used to show it.
                        val transaction = childFragmentManager.beginTransaction()
                        if (shownSpeedDialog != null) {
                            transaction
                                .remove(shownSpeedDialog)
                                .commitNowAllowingStateLoss()
                        } else {
                            mSpeedDialog?.show(transaction, SpeedDialog::class.java.simpleName)
                        }
                    } else {
                        //展示观看广告Dialog
                        if (SpHelper.oIntegral.get() > 0) {
                            val content =
                                "加速下载需要消耗2金币，你当前拥有${SpHelper.oCoin.get()}金币，观看广告可将${SpHelper.oIntegral.get()}积分兑换成金币"

                            CommonDialog("消耗金币加速", content, null,
                                null, null,
                                { _ ->

                                    StatService.onEvent(
                                        context!!,
                                        "open_video_ad",
                                        "兑换下载加速",
                                        1
                                    )

                                    VideoAdActivity.start(context!!, speedClick = true)
                                    true
                                }, true).show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)


                        } else {
                            // With neither coins nor points, the dialog sends the user to the task
                            // tab through TabChangeClickHandler.toTaskTab.
                            val content = "给该应用下载加速需要消耗2金币，你当前拥有${SpHelper.oCoin.get()}金币，先去任务中心赚取积分吧"

                            CommonDialog("金币不足", content, null, "赚取积分",
                                null, TabChangeClickHandler.toTaskTab, true).show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)
                        }
                    }
                } else {
                    // When not downloading, or already sped up, the speed button behaves like a
                    // normal click on the pack app.
                    ApkClickHandler.handleMarkClick(this, mViewModel.mPackApp, mViewModel.apkEngine)
                }
            }

            // Only logs the click and shows a notice. No download is started here.
            R.id.tv_updata_url -> {
                StatService.onEvent(context!!, "click", "付费下载", 1)

                CommonDialog(
                    "提示",
                    "付费下载通道已关闭，可以点击右边免费下载",
                    "取消", "知道了", null,
                    { true },
                    true
                ).show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)

            }
        }

    }

    /**
     * The lifecycle owner is set before the header view model is bound, so LiveData in the layout
     * is observed with this fragment's lifecycle.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        (mViewBinding as FragmentLauncherBinding).lifecycleOwner = this
        (mViewBinding as FragmentLauncherBinding).commonHeaderViewModel = commonHeaderViewModel

        mViewModel.onFetchData()

        // The confirm callback does nothing if the fragment has no context. Otherwise it takes 2
        // coins first, and applies the speed-up only if a download URL can be resolved.
        mSpeedDialog = SpeedDialog { _ ->
            context?.let {
                SpHelper.addAmount(it, -2)

                val downloadUrl = mViewModel.mPackApp.android?.url?.let { url -> getDownloadUrl(url) }
                if (downloadUrl != null) {
                    mViewModel.lIsSpeed.value = true
                    mViewModel.startCountDownTime()
                    // The new limit is packageSize / 60. For example, a packageSize of 90,000,000
                    // gives 1,500,000.
                    mViewModel.apkEngine.updateSpeedLimit(downloadUrl, mViewModel.mPackApp.android!!.packageSize / 60)
                }

                // The default offset of 200 is used when apk_pack is not found. Otherwise the
                // toast is offset to the on-screen bottom edge of that view.
                var rootBottom = 200
                (mViewBinding as FragmentLauncherBinding).root.findViewById<View>(R.id.apk_pack)?.let {
                    val rect = Rect()
                    it.getGlobalVisibleRect(rect)
                    rootBottom = rect.bottom
                }

                XPopup.Builder(context)
                    .isCenterHorizontal(true)
                    .isRequestFocus(false)
                    .hasShadowBg(false)
                    .offsetY(rootBottom)
                    .asCustom(ToastPopup(context!!, "下载加速成功！", false, null))
                    .show()
            }

            // The dialog always gets true back, whether or not the speed-up was applied.
            true
        }

        (mViewBinding as FragmentLauncherBinding).search.setOnClickListener {
            // The search field only opens SearchFragment from this fragment.
            SearchFragment.start(this)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object


}
