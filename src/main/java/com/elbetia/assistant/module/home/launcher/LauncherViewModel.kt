/*
 * Builds the launcher's rows from the backend's recommended apps and runs the one-minute countdown
 * of a download speed-up. Each page is merged with ApkEngine's download state. The pack app is
 * then taken out of the page and kept in mPackApp, and the remaining apps become rows. lIsSpeed
 * and lSpeedRestSeconds carry the speed-up state to the view.
 */
package com.elbetia.assistant.module.home.launcher

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.MarketInfoList
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The launcher's rows: row 0 the pack app (this app's own entry, [mPackApp]), then per page of the
 * backend's apps a single-app row for each app with a banner, one list row with the others and,
 * when ads are on, an ad row (no apps).
 */
class LauncherViewModel(
    application: Application,
    @Suppress("UNUSED_PARAMETER") adNet: MainApi,
    private val gameNet: MainApi
) : BaseListViewModel<MarketInfoList>(application) {

    companion object {
        /** how long a speed-up lasts */
        const val SPEED_SECONDS = 60
    }

    val apkEngine: ApkEngine = KoinJavaComponent.get(ApkEngine::class.java)

    /**
     * Starts with only the id, so row 0 has an entry even before the backend answers; a page
     * containing the pack app replaces it with the full entry.
     */
    var mPackApp = MarketInfo(id = AppHelper.getPackAppId(application))

    /** the pack app's download is sped up */
    val lIsSpeed = MutableLiveData(false)

    /** seconds left of the speed-up */
    val lSpeedRestSeconds = MutableLiveData(0)

    private var mCountDownJob: Job? = null

    override suspend fun loadList(): List<MarketInfoList> {
        // no pack app id asked to be left out: the pack app comes with the others
        val apps = gameNet.getRecommendAppList(MainApi.GetRecommendAppParams(AppHelper.getChannel(mApplication), null, pageIndex + 1))
        AppHelper.mergeMarketList(apkEngine, apps)
        val packId = AppHelper.getPackAppId(mApplication)
        apps.firstOrNull { it.id == packId }?.let { mPackApp = it }
        val others = apps.filter { it.id != packId }
        val rows = mutableListOf<MarketInfoList>()
        if (pageIndex == 0) rows.add(MarketInfoList(listOf(mPackApp)))
        // A page with only the pack app, or nothing, still yields row 0 on the first page; later
        // pages then return no rows.
        if (others.isEmpty()) return if (pageIndex == 0) rows else emptyList()
        others.filter { !it.banner.isNullOrEmpty() }.forEach { rows.add(MarketInfoList(listOf(it))) }
        // All banner-less apps of the page share a single row, which is added only when there is
        // at least one such app.
        others.filter { it.banner.isNullOrEmpty() }.takeIf { it.isNotEmpty() }?.let { rows.add(MarketInfoList(it)) }
        if (UserManager.mAdIsOpen) rows.add(MarketInfoList(emptyList()))
        return rows
    }

    /** counts [lSpeedRestSeconds] down from [SPEED_SECONDS]; then the speed-up is over */
    fun startCountDownTime() {
        // A new speed-up restarts the count at 60 rather than running two countdowns side by side.
        mCountDownJob?.cancel()
        mCountDownJob = viewModelScope.launch {
            for (seconds in SPEED_SECONDS downTo 1) {
                lSpeedRestSeconds.value = seconds
                delay(1000)
            }
            lSpeedRestSeconds.value = 0
            lIsSpeed.value = false
        }
    }
}
