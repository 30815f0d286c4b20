/*
 * Shows a paging list of short videos with ad entries mixed in, and plays them through a lazily
 * created ListVideoPlayManager. onFragmentCreated fetches data, then wires a scroll listener and
 * an app-bar listener that share one scrollConsumer, which picks the video to play and counts
 * watched positions. A layout listener starts the first video once data arrives. Items whose uri
 * is empty are ads: the adapter gives them their own view type and layout and fills them from a
 * feed ad helper. Lifecycle and visibility callbacks pause and resume the current video, and a
 * view-model flag opens a cool-down dialog.
 */
package com.elbetia.assistant.module.home.video

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.FragmentVideoListBinding
import com.elbetia.assistant.data.Constants
import com.elbetia.assistant.data.bean.VideoInfo
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.video.chat.ChatFragment
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.utils.SpHelper
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.core.helper.AdHelperVideoFeed
import com.zalbetia.togetherad.core.listener.NativeListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.util.IntentStarter
import java.util.Collections
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class VideoListFragment : BaseListFragment() {

    /**
     * Highest position already counted as watched; -1 means none, so position 0 is counted when it
     * is first reached.
     */
    private var mLastWatchVideoPosition = -1
    /**
     * Vertical distance scrolled since the list last went idle, so the 500 px check measures one
     * gesture rather than the total.
     */
    private var mRecyclerViewDy = 0
    /**
     * While true, the list may not be scrolled past an ad item; clicking the ad clears it in
     * mVideoFeedListener.
     */
    private var mNeedClick = false
    /**
     * Kept so onDestroyView can remove exactly the callback this view added to the longer-lived
     * view model.
     */
    private var mWatchAdDialogCallback: Observable.OnPropertyChangedCallback? = null

    companion object {}

    /**
     * Paging here is started by the preload check in the scroll listener below.
     */
    override val loadMoreType: LoadMoreType
        get() = LoadMoreType.NONE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Lets LiveData bound in the layout update while this fragment is active.
        mViewBinding.lifecycleOwner = this

        (mViewBinding as FragmentVideoListBinding).commonHeaderViewModel = commonHeaderViewModel
        commonHeaderViewModel.lTitle.value = ""

        mViewModel.onFetchData()

        // Snaps each fling to one whole item, so one video fills the page at a time.
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 重置
                    mRecyclerViewDy = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                Timber.d("onScrolled, mRecyclerViewDy: $mRecyclerViewDy")

                mRecyclerViewDy += dy
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // 剩余不足三条时，预加载更多
                if (firstVisibleItemPosition >= mViewModel.dataList.size - 3 && !mViewModel.mIsLoading) {
                    mViewModel.mIsLoading = true
                    mViewModel.onLoadMore()
                }
                // If one gesture moves past 500 px while mNeedClick is set and the first visible
                // item is an ad, the list jumps back to that ad.
                if (mRecyclerViewDy > 500 && mNeedClick && mViewModel.dataList[firstVisibleItemPosition].uri.isEmpty()) {
                    toast("点击下面的按钮后可继续浏览")
                    recyclerView.scrollToPosition(firstVisibleItemPosition)
                }
            }
        })

        val listVideoPlayManager = mListVideoPlayManager
        if (null != listVideoPlayManager) {
            // 监听音量开关
            ListVideoPlayManager.mVolumeSwitcher.addOnPropertyChangedCallback(listVideoPlayManager.mVolumeChangedCallback)

            lifecycle.addObserver(listVideoPlayManager.VideoListLifecycleObserver())

            // Shared by the app-bar and scroll listeners. It maps a settled position to the video
            // to play, or to null when nothing should play.
            val scrollConsumer: (Int) -> VideoInfo? = { position ->

                if (position > mLastWatchVideoPosition) {
                    JobStore.getAndAdd(JobType.video, 1, context)
                    mLastWatchVideoPosition = position
                    context?.let {
                        StatService.onEvent(it, "svideo_watch", "$position", 1, null)
                    }
                }
                if (position < mViewModel.dataList.size) {
                    val item = mViewModel.dataList[position]
                    if (item.uri.isEmpty()) {
                        // uri 为空的是广告条目
                        mNeedClick = SpHelper.isApkDownload(context!!) && Random.nextInt(1, 101) <= 0
                        null
                    } else {
                        item
                    }
                } else {
                    null
                }
            }

            // Sets mIsLoop on the play manager for this list.
            listVideoPlayManager.mIsLoop = true
            // The app-bar listener is added only when the list sits in a CoordinatorLayout that
            // contains the appbar view, so layouts without one skip it.
            if (mRecyclerView.parent is CoordinatorLayout && (mRecyclerView.parent as? CoordinatorLayout)?.findViewById<View>(
                    R.id.appbar
                ) != null
            ) {
                (mRecyclerView.parent as CoordinatorLayout).findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(
                    ListVideoPlayManagerAppBarListener(listVideoPlayManager, mRecyclerView, scrollConsumer)
                )
            }
            // 添加滚动监听
            mRecyclerView.addOnScrollListener(
                ListVideoPlayManagerScrollListener(listVideoPlayManager, mRecyclerView, scrollConsumer)
            )
        }

        mListVideoPlayManager?.mVideoIsPlayingListener = object : ListVideoPlayManager.VideoIsPlayingListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Resets the home tab translation whenever playback stops.
                if (!isPlaying) {
                    (activity as? HomeActivity)?.resetTranslateTab()
                }
            }
        }

        // 监听布局，数据到达后自动播放第一个视频
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Runs on every layout pass. Clearing mIsNeedAutoPlay means only the first pass
                // that finds data starts video 0.
                if (mViewModel.mIsNeedAutoPlay && !mViewModel.dataList.isNullOrEmpty()) {

                    mViewModel.mIsNeedAutoPlay = false

                    // findViewByPosition returns null until item 0 is laid out; the player view is
                    // looked up again inside let.
                    mRecyclerView.layoutManager?.findViewByPosition(0)?.findViewById<PlayerView>(R.id.player_view)
                        ?.let {
                            mListVideoPlayManager?.setCurVideo(
                                mViewModel.dataList[0],
                                mRecyclerView.layoutManager?.findViewByPosition(0)?.findViewById<PlayerView>(
                                    R.id.player_view
                                )!!
                            )
                        }
                }

            }
        })

        val llVideoTitle = mViewBinding.root.findViewById<FrameLayout>(R.id.ll_video_title)
        val lp =
            llVideoTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the title bar below the status bar by that bar's height, and the transparent
        // background lets the video show through.
        lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(context)
        llVideoTitle.setBackgroundColor(Color.TRANSPARENT)

        mViewModel.oIsNeedShowWatchAdDialog.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The flag is set back to false first, so the view model can set it to true again
                // and show the dialog another time.
                if (mViewModel.oIsNeedShowWatchAdDialog.get()) {
                    mViewModel.oIsNeedShowWatchAdDialog.set(false)
                    // The action lambda records that an ad was watched, logs the event and opens
                    // VideoAdActivity. The last lambda clears mIsLoading so the preload check in
                    // the scroll listener can request more data again.
                    CommonDialog("小视频过热", "你刷得太快了，已被冷冻，先休息一会吧。观看视频可解冻。", "休息一下", "观看广告解冻", null, {
                        // 观看广告
                        mViewModel.oHasWatchedAd = true
                        StatService.onEvent(context!!, "open_video_ad", "加载更多小视频", 1, null)
                        VideoAdActivity.start(activity!!, false, false, 0, 100)
                        true
                    }, true, {
                        // 重置
                        mViewModel.mIsLoading = false
                    }).show(
                        childFragmentManager.beginTransaction(),
                        CommonDialog::class.java.simpleName
                    )
                }
            }
        }.also { mWatchAdDialogCallback = it })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding via a fragment transaction does not pause the fragment, so playback is stopped
        // and restarted here.
        if (hidden) {
            mListVideoPlayManager?.pauseCurVideo()
        } else {
            mListVideoPlayManager?.resumeCurVideo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view; the next view adds its own callback.
        mWatchAdDialogCallback?.let { mViewModel.oIsNeedShowWatchAdDialog.removeOnPropertyChangedCallback(it) }
    }

    override fun onItemClick(view: View?, data: Any?, position: Int) {
        val info = data as VideoInfo
        // Sets the coin threshold shown in the dialogs: a balance of 150 shows 300, and a balance
        // of 50 shows 100.
        val coin = if (SpHelper.oCoin.mValue >= 100) 300 else 100
        when (view?.id) {
            R.id.ivLike -> {
                StatService.onEvent(context!!, "click", "点赞", 1, null)
                // Like, comment and follow each open the same dialog. They differ only in the
                // number passed to UnlockVideoAdHandler: 0 for like, 1 for comment, 2 for follow.
                val confirmDialog = CommonDialog("拥有${coin}金币后才能点赞", "你当前拥有${SpHelper.oCoin.mValue}金币，观看视频可解锁限制", "取消", "观看广告", null, UnlockVideoAdHandler(0, this), true)
                confirmDialog.show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)
            }
            R.id.cbFavorite -> {
                StatService.onEvent(context!!, "click", "关注", 1, null)
                val confirmDialog = CommonDialog("拥有${coin}金币后才能关注", "你当前拥有${SpHelper.oCoin.mValue}金币，观看视频可解锁限制", "取消", "观看广告", null, UnlockVideoAdHandler(2, this), true)
                confirmDialog.show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)
            }
            R.id.tvComment -> {
                StatService.onEvent(context!!, "click", "评论", 1, null)
                val confirmDialog = CommonDialog("拥有${coin}金币后才能评论", "你当前拥有${SpHelper.oCoin.mValue}金币，观看视频可解锁限制", "取消", "观看广告", null, UnlockVideoAdHandler(1, this), true)
                confirmDialog.show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)
            }
            R.id.tvChat -> {
                StatService.onEvent(context!!, "click", "私密对话", 1, null)
                // Chat opens ChatFragment directly, with no coin dialog.
                IntentStarter(context!!).startFragment(ChatFragment::class.java)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pauses the current video whenever the fragment leaves the foreground.
        mListVideoPlayManager?.pauseCurVideo()
    }

    override fun onResume() {
        super.onResume()

        (mViewBinding as FragmentVideoListBinding).recyclerView.post {
            if (!isHidden) {
                mListVideoPlayManager?.resumeCurVideo()
            }
        }
    }

    override fun isSupportToolbar(): Boolean = false

    override val mViewModel: VideoListViewModel by viewModel()

    /**
     * The header view model is built with this fragment as its parameter.
     */
    private val commonHeaderViewModel: CommonHeaderViewModel by viewModel {
        parametersOf(this)
    }

    override val mAdapter: CommonAdapter<VideoInfo> by lazy {
        object : CommonAdapter<VideoInfo>(
            getSimpleDiffCallback<VideoInfo>(),
            BR.viewModel,
            BR.onClickListener,
            null,
            this@VideoListFragment,
            this@VideoListFragment
        ) {

            override fun getItemViewType(position: Int): Int {

                return when {
                    // View type 1 marks ad items, those with an empty uri. The size check keeps
                    // positions beyond dataList on the default type.
                    position < mViewModel.dataList.size && mViewModel.dataList[position].uri.isEmpty() -> 1
                    else -> super.getItemViewType(position)
                }
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)

                // Ad holders are recycled, so the container is emptied before a new ad template is
                // added. Non-ad items are left to the base binding.
                if (position < mViewModel.dataList.size && mViewModel.dataList[position].uri.isEmpty()) {
                    val bottomContainer = holder.binding.root.findViewById<ViewGroup>(R.id.flBottomContainer)
                    bottomContainer.removeAllViews()

                    // Excludes the BAIDU provider from the provider weights used for this feed.
                    // The recycler height is passed so the ad template fills one page.
                    val providerRatio =
                        TogetherAd.publicProviderRatio.filterKeys { it != Constants.AdProviderType.BAIDU.type }
                    activity?.let {
                        AdHelperVideoFeed.showTemplate(
                            it,
                            "drawFeed",
                            providerRatio,
                            Collections.singletonMap(
                                "height",
                                (mViewBinding as FragmentVideoListBinding).recyclerView.height
                            ),
                            bottomContainer,
                            mVideoFeedListener
                        )
                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                // Must match getItemViewType: type 1 inflates the ad layout, and every other type
                // inflates the video layout.
                return if (viewType == 1) {
                    R.layout.item_feed_video_ad
                } else {
                    R.layout.item_video
                }
            }
        }
    }

    private val mVideoFeedListener: NativeListener =
        object : NativeListener {
            override fun onAdStartRequest(adType: String) {}
            override fun onAdLoaded(adType: String, list: List<Any>) {}
            override fun onAdLoaded(adType: String, adParam: Map<String, Any>?) {
                super.onAdLoaded(adType, adParam)
            }

            override fun onAdClicked(adType: String, adParam: Map<String, Any>?) {
                super.onAdClicked(adType, adParam)
                // Clicking an ad releases the scroll block that the onScrolled check applies.
                mNeedClick = false
            }

            override fun onAdFailed(adType: String, message: String) {

            }

            override fun onAdFailedAll() {
            }
        }

    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        // Created on first access and needs an attached context, since context!! throws otherwise.
        // The first access is in onFragmentCreated.
        ListVideoPlayManager(context!!)
    }
}
