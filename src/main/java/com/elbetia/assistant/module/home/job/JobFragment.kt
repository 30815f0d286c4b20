/*
 * Shows the list of point-earning jobs, lets the user claim their points, counts down to the next
 * refresh time and can show a banner ad. onActivityCreated wires the binding and adapter, then
 * builds the rows with generationJobData. It also starts a one-second loop that publishes the
 * countdown through mViewModel.oTime, and it registers the fragment with JobStore and EventBus. A
 * JobStore change rebuilds the rows through onChange. A JobReceiverEvent is kept in
 * mJobReceiverEvent until the list has laid out more than one row; autoShowReceiverDialog then
 * clicks that job's claim view. onDestroy undoes each registration and cancels the loop.
 */
package com.elbetia.assistant.module.home.job

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.Job
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.databinding.FragmentJobBinding
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.elbetia.assistant.utils.SpHelper
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.elbetia.assistant.utils.ToastHelper
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * 赚金币页
 */
class JobFragment : BaseVMFragment<FragmentJobBinding, JobViewModel>(), OnItemClickListener, JobStore.StoreChangeListener {

    override fun isSupportToolbar(): Boolean = false

    /**
     * Holds oTime, which receives the countdown text once a second.
     */
    override val mViewModel: JobViewModel by inject()
    /**
     * The fragment itself is passed to this view model's factory through parametersOf.
     */
    val commonHeaderViewModel by viewModel<CommonHeaderViewModel> { parametersOf(this) }
    /**
     * Backing list that generationJobData clears and refills; autoShowReceiverDialog searches it
     * for the row matching the pending event.
     */
    private val mDataList = mutableListOf<Job>()
    private lateinit var mAdapter: CommonAdapter<Job>

    private lateinit var mRecyclerView: RecyclerView
    /**
     * Kept so onDestroy can cancel the otherwise endless countdown loop.
     */
    private var mCountdownJob: kotlinx.coroutines.Job? = null

    private val mHelperBanner = AdHelperBanner()

    // 待自动领取的任务事件
    private var mJobReceiverEvent: JobReceiverEvent? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.commonHeaderViewModel = commonHeaderViewModel

        // 设置 toolbar 标题
        commonHeaderViewModel.lTitle.value = mViewModel.mApplication.getString(R.string.tab_task)

        // 设置 recyclerView
        val recyclerView = mViewBinding.recyclerView
        // Stored in a field because autoShowReceiverDialog and the layout listener in
        // generationJobData need the list view outside this method.
        mRecyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val simpleDiffCallback = getSimpleDiffCallback<Job>()
        // Passing this as the item click listener routes row clicks to onItemClick; the BR ids
        // name the binding variables the adapter sets on each row.
        mAdapter = object : CommonAdapter<Job>(simpleDiffCallback, BR.viewModel, BR.onClickListener, null,
                this) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_job_single

        }
        mRecyclerView.adapter = mAdapter
        launch {
            generationJobData()
        }


        // 开始计时
        mCountdownJob = launch(Dispatchers.IO) {
            while (true) {
                setUpCountdownTime()
                delay(1000)
            }
        }

        // 监听变化
        JobStore.listeners.add(this)


        // 设置广告
        if (UserManager.mAdIsOpen){
            val commonDoublePadding = 30
            val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
            val screenWidthDp = QMUIDisplayHelper.px2dp(context, screenWidth)
            // Worked example: a 360 dp wide screen gives a banner of 330 by 165 dp; the height
            // uses integer division, so it is half the width rounded down.
            val bannerWidth = screenWidthDp - commonDoublePadding
            val bannerHeight = bannerWidth / 2
            mHelperBanner.show(activity!!, "banner2_1", null,
                    mViewBinding.adContainer, object : BannerListener {
                override fun onAdClicked(position: String, extras: Map<String, Any>) {
                    // 广告被点击
                    AppHelper.onAdClicked(position, extras)
                }

                override fun onAdClose(position: String) {
                    // 广告被关闭
                }

                override fun onAdExpose(position: String) {
                    // 广告被曝光
                }

                override fun onAdFailed(position: String, message: String) {
                    // 广告加载失败
                }

                override fun onAdFailedAll() {
                    // 所有广告加载失败
                }

                override fun onAdLoaded(position: String, extras: Map<String, Any>) {
                    // 广告加载成功
                    AppHelper.onAdLoaded(position, extras)
                }

                override fun onAdStartRequest(position: String) {
                    // 广告开始请求
                }

            }, AdSize(bannerWidth, bannerHeight))
        }else{
            // With ads off, the container is hidden so it takes no space.
            mViewBinding.adContainer.visibility = View.GONE
        }



        // Needed for onNewAcceptEvent to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

    }

    /**
     * The whole list is rebuilt from JobStore.getStore(); the passed map is only logged.
     */
    override fun onChange(data: MutableMap<JobType, StoreItem>) {
        Timber.d("onChange: $data")
        generationJobData()
    }

    override fun onDestroy() {
        mHelperBanner.destroy()
        super.onDestroy()
        // The loop is cancelled only after the banner is destroyed and super.onDestroy has run.
        mCountdownJob?.cancel()
        if (JobStore.listeners.contains(this)) {
            JobStore.listeners.remove(this)
        }
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 格式化时间
     */
    fun format(d: Int): String {
        // 注意传0
        return if (d > 9) "$d" else "0$d"
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. If the list is not
     * laid out yet, the auto-show returns false and the event stays pending for the layout
     * listener added by the next generationJobData.
     */
    @Subscribe
    fun onNewAcceptEvent(e: JobReceiverEvent) {
        mJobReceiverEvent = e
        autoShowReceiverDialog()
    }

    /**
     * Item 的控件点击事件
     */
    override fun onItemClick(v: View, data: Any?, pos: Int) {
        val entity = data as Job
        val jobType = entity.type
        val remainingReceiverTimes = entity.remainingReceiverTimes
        // Counts the click under the job type's name whichever view in the row was tapped.
        StatService.onEvent(context!!, "job_click", jobType.name, 1, null)
        // Only a tap on countIntegral while rewards are pending opens the claim dialog; any other
        // tap, or zero pending, goes to the job's tab.
        if (v.id == R.id.countIntegral) {
            if (remainingReceiverTimes > 0) {
                context?.let { ctx ->
                                val integral = remainingReceiverTimes * 200
                                val dialog = CommonDialog(
                                    message =  "任务完成，可领取${integral}积分，观看广告可双倍领取（${integral * 2})",
                                    title = "领取积分奖励",
                                    leftText = "普通领取",
                                    rightText = "看广告双倍领取",
                                    leftClick = { _ ->
                                        obtainIntegral(ctx, integral,jobType, remainingReceiverTimes)
                                        true
                                    },
                                    rightClick = { _ ->
                                        val twoTimes = integral * 2
                                        if (obtainIntegral(ctx, twoTimes, jobType, remainingReceiverTimes)) {
                                            // The doubled amount is credited first, and the video
                                            // ad opens only if crediting succeeded.
                                            StatService.onEvent(ctx, "open_video_ad", "双倍领取", 1, null)
                                            VideoAdActivity.start(ctx, type = 3)
                                        }
                                        true
                                    },
                                    showLine = true
                                )
                                dialog.show(childFragmentManager.beginTransaction(), CommonDialog::class.java.simpleName)
                            }


            } else {
                goToJobWithPrompt(jobType)
            }
        } else {
            goToJobWithPrompt(jobType)
        }
    }

    /**
     * 跳转到 job 的具体任务
     */
    fun goToJobWithPrompt(jobType: JobType) {
        // isShowTips lives only in this fragment instance, so the refresh-time tip shows once per
        // instance.
        if (isShowTips) {
            goToJob(jobType)
        } else {
            val dialog = CommonDialog(
                message = "每天12:00,17:00,20:00三个时段会刷新任务状态，请记得回来做任务哦，更多任务，更多金币!",
                title = "任务提示",
                leftText = "",
                rightText = "我知道了",
                rightClick = {
                    launch {
                        isShowTips = true
                        goToJob(jobType)
                    }
                    true
                },
                showLine = false
            )
            dialog.show(childFragmentManager, "dialog")
        }
    }

    /**
     * 去某个任务的具体页面
     */
    fun goToJob(jobType: JobType) {
        // news and love both map to tab 0, video to tab 1 and download to tab 2.
        val activity = activity as HomeActivity
        when (jobType) {
            JobType.news -> activity.switchTab(0)

            JobType.video -> activity.switchTab(1)

            JobType.download -> activity.switchTab(2)
            JobType.love -> activity.switchTab(0)
        }
    }

    // 是否显示过提示弹框呢
    private var isShowTips: Boolean = false



    /**
     * 领取积分
     */
    private fun obtainIntegral(context: Context, integral: Int, jobType: JobType, remainingReceiverTimes: Int): Boolean {
        // SpHelper.addIntegral decides success; on success the pending claims for the type are
        // handed to JobStore.getAndReceiver. Every branch passes the same type it matched.
        return if (SpHelper.addIntegral(context, integral)) {
                            when (jobType) {
                                JobType.news -> JobStore.getAndReceiver(JobType.news, remainingReceiverTimes)

                                JobType.video -> JobStore.getAndReceiver(JobType.video, remainingReceiverTimes)

                                JobType.download -> JobStore.getAndReceiver(JobType.download, remainingReceiverTimes)
                                JobType.love -> JobStore.getAndReceiver(JobType.love, remainingReceiverTimes)
                            }

            ToastHelper.toast(requireActivity(), "恭喜您获取${integral}积分成功!")
            true
        } else {
            // On failure the dialog's 去兑换 action opens the exchange dialog through
            // commonHeaderViewModel, and false is returned so the caller skips the video ad.
            QMUIDialog.MessageDialogBuilder(this@JobFragment.context).apply {
                setMessage("可用积分达到上限")
                setMessage("积分领取失败，目前可用积分为${SpHelper.oIntegral.value}，已达上限，请兑换成金币后继续领取。")
                setCancelable(false)
                addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL) { dialog, _ ->
                    dialog.dismiss()
                }
                addAction(0, "去兑换", QMUIDialogAction.ACTION_PROP_NEUTRAL) { dialog, _ ->
                    dialog.dismiss()
                    commonHeaderViewModel.showExchangeDialog()

                }
                show()
            }
            false
        }
    }

    /**
     * 生成任务数据
     */
    fun generationJobData() {
        // Rebuilt from scratch on each call: three fresh Job objects, in the order download,
        // video, news; the love type gets no row.
        mDataList.clear()
        val store = JobStore.getStore()

        val jobs = mutableListOf(Job(JobType.download, R.drawable.ic_renwu_youxi, "下载获取积分",
                                          "下载%d个资源获取200积分", "下载"),
                                     Job(JobType.video, R.drawable.ic_renwu_xiaoshipin, "轻松一下获取积分",
                                         "观看%d个小视频获取200积分", "去轻松"),
                                     Job(JobType.news, R.drawable.ic_renwu_zixun, "看新闻获取积分",
                                         "阅读%d篇新闻获取200积分", "看资讯"))
            .apply {
                this.forEach {
                    // When the store or its entry for the type is missing, the counts come from
                    // JobStore.coefficient, all of them remain, and nothing can be claimed.
                    val item = store?.get(it.type)
                    if (item != null) {
                        val calculation = AppHelper.calculation(item)
                        it.needTimes = calculation.needTimes
                        it.remainTimes = calculation.remainTimes
                        it.remainingReceiverTimes = calculation.remainingReceiverTimes
                    } else {
                        it.needTimes = JobStore.coefficient(it.type)
                        it.remainTimes = it.needTimes
                        it.remainingReceiverTimes = 0
                    }
                    // Fills the %d in the description; for example, needTimes 5 gives
                    // "下载5个资源获取200积分". Each call starts again from a fresh template.
                    it.des = it.des.format(it.needTimes)
                }
            }

        mDataList.addAll(jobs)
        Timber.d("generationJobData: $mDataList")
        // The differ gets its own copy, because the next call clears mDataList and a list already
        // submitted to AsyncListDiffer must not change.
        val copy = ArrayList(mDataList)
        // Runs once the diff is applied. If an event is pending, a global layout listener waits
        // until more than one row is laid out, starts the auto-show and then removes itself.
        mAdapter.mDiffer.submitList(copy) {
            if (mJobReceiverEvent != null) {
                mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (mJobReceiverEvent != null) {
                            val childCount = mRecyclerView.layoutManager?.childCount ?: 0
                            if (childCount > 1) {
                                if (mDataList.size > 0) {
                                    autoShowReceiverDialog()
                                    mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    }
                })
            }
        }
    }


    /**
     * 自动展示
     */
    fun autoShowReceiverDialog(): Boolean {
        // 是否接收了其他页面过来的任务
        if (mJobReceiverEvent != null) {
            // More than one laid-out row is required before the claim view is looked up.
            val childCount = mRecyclerView.layoutManager?.childCount ?: 0
            if (childCount > 1) {
                if (mDataList.size > 0) {
                    // The search runs a second later and reads mJobReceiverEvent as it stands
                    // then, not as it stood when it was scheduled.
                    mRecyclerView.postDelayed({
                        // index stays -1 when no listed job has the event's type, or when an
                        // earlier run already used the event.
                        var index = -1
                        run search@ {
                            mDataList.forEachIndexed { i, data ->
                                if (data.type == mJobReceiverEvent?.jobType) {
                                    index = i
                                    return@search
                                }
                            }
                        }
                        // This simulates a tap on the row's countIntegral view, the same view id
                        // onItemClick checks, so the claim flow runs as for a real tap.
                        mRecyclerView.layoutManager?.findViewByPosition(index)?.findViewById<View>(R.id.countIntegral)?.performClick()

                        // Clearing the event makes each event trigger at most one simulated click.
                        mJobReceiverEvent = null
                    }, 1000)
                    // true means the delayed click was scheduled, not that a matching row was
                    // found.
                    return true
                }
            }
        }
        return false
    }

    private fun setUpCountdownTime() {
        // Entry 0 is the current time; the later entries are the refresh times checked in order.
        val createCalendars = AppHelper.createCalendars()
        // 当前时间
        val current = createCalendars[0]
        // 找出大于当前时间的第一个时间段是哪个，A.B.C
        var targetCalendar: Calendar? = null
        for (index in 1 until createCalendars.size) {
            targetCalendar = createCalendars[index]
            if (current.before(targetCalendar)) {
                break
            }
            // Reset after each time that has already passed, so the target stays null when every
            // refresh time is past and the text becomes "请明天再来".
            targetCalendar = null
        }
        // 得到时间
        val countdown = if (targetCalendar == null) "请明天再来" else {
            val delta = targetCalendar.clone() as Calendar
            delta.timeZone = TimeZone.getTimeZone("UTC")
            // The difference in milliseconds is read through a UTC calendar so the hour, minute
            // and second fields give the duration. For example, 11:58:30 to 12:00:00 is 90000 ms,
            // shown as "00:01:30". This holds for gaps under 24 hours.
            delta.timeInMillis = targetCalendar.timeInMillis - current.timeInMillis
            "${format(delta[Calendar.HOUR_OF_DAY])}:${format(delta[Calendar.MINUTE])}:${format(delta[Calendar.SECOND])}"
        }
        // postValue because this runs on the IO loop, not the main thread.
        mViewModel.oTime.postValue(countdown)


    }

}
