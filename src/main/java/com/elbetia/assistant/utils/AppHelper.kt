/*
 * Gathers the app's small shared helpers: the fixed ids and channel, the job reward arithmetic and
 * refresh slots, point granting, preference writes, ad statistics through StatService, and glue
 * that attaches ApkEngine download state to MarketInfo items. The job helpers work together.
 * JobStore.periodStart derives periods from the slots of createCalendars, and calculation turns a
 * StoreItem's counts into claim figures.
 */
package com.elbetia.assistant.utils

import android.content.Context
import android.widget.Toast
import com.baidu.mobstat.StatService
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.WebInfo
import com.elbetia.assistant.module.home.job.CalculationResult
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.elbetia.assistant.module.home.job.StoreItem
import com.elbetia.assistant.widget.DownloadProgressView
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import java.util.Calendar

/** The app's own helpers. */
object AppHelper {

    /** the backend's id of this app (the pack app) */
    const val PACK_APP_ID = 1L

    const val CHANNEL = "official"

    /** the refresh slots of the jobs: 12:00, 17:00, 20:00 */
    private val SLOT_HOURS = intArrayOf(12, 17, 20)

    fun getPackAppId(context: Context?): Long = PACK_APP_ID

    fun getChannel(context: Context?): String = CHANNEL

    /**
     * Needed, claimable and still claimable counts of a job: each [JobStore.coefficient] finished
     * tasks make one claim.
     */
    fun calculation(item: StoreItem): CalculationResult {
        val need = JobStore.coefficient(item.jobType)
        // Negative counts are treated as 0.
        val done = maxOf(item.completedJobCount, 0)
        val canReceive = done / need
        // For news (coefficient 3) with 7 done and 1 received: canReceive is 2, remainTimes is 3 -
        // 1 = 2, and 1 claim is still open. With 6 done, remainTimes is 3, a full new round.
        return CalculationResult(
            needTimes = need,
            remainTimes = need - done % need,
            canReceiverTimes = canReceive,
            remainingReceiverTimes = maxOf(canReceive - item.receivedCount, 0)
        )
    }

    /** Index 0 is [now]; then today's refresh slots in order. */
    fun createCalendars(now: Calendar = Calendar.getInstance()): List<Calendar> =
        listOf(now) + SLOT_HOURS.map { hour ->
            (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }

    /**
     * Grants [amount] points for [remainingTimes] claims of [jobType]; false (nothing recorded)
     * when the points are at the cap.
     */
    fun obtainIntegral(context: Context, amount: Int, jobType: JobType, remainingTimes: Int): Boolean {
        // When SpHelper refuses the points, nothing is recorded, so the claims stay available.
        if (!SpHelper.addIntegral(context, amount)) return false
        // All remainingTimes claims are recorded at once for this single grant of amount.
        JobStore.getAndReceiver(jobType, remainingTimes)
        Toast.makeText(context, "恭喜您获取${amount}积分成功!", Toast.LENGTH_SHORT).show()
        return true
    }

    /** Stores [value] (String, Int, Long, Boolean, Float or a set of strings) in the "SYS" preferences. */
    @Suppress("UNCHECKED_CAST")
    fun spPut(context: Context, key: String, value: Any?) {
        sysPrefs(context).edit().apply {
            // Types not listed fall back to toString, and set elements are converted the same way,
            // so any set is stored as strings.
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun onAdLoaded(adId: String?, map: Map<String, *>?) = adStat("ad_loaded", adId, map)

    fun onAdClicked(adId: String?, map: Map<String, *>?) = adStat("ad_click", adId, map)

    private fun adStat(event: String, adId: String?, map: Map<String, *>?) {
        val context = appContext() ?: return
        // StatService takes string attributes, so each value is converted with toString, and a
        // null value becomes the text null.
        val attributes: Map<String, String>? = map?.mapValues { it.value.toString() }
        // A missing ad id is sent as an empty label, and the count is always 1.
        StatService.onEvent(context, event, adId ?: "", 1, attributes)
    }

    fun setExtendInfo(market: MarketInfo?, engine: ApkEngine) = market.setExtendInfo(engine)

    fun updateExtendInfoIfSameUrl(market: MarketInfo?, info: ApkExtendInfo) = market.updateExtendInfoIfSameUrl(info)

    /** Joins the engine's download state to every app of [list]. */
    fun mergeMarketList(engine: ApkEngine, list: List<MarketInfo>?) {
        // Each item is updated in place; a null list does nothing.
        list?.forEach { it.setExtendInfo(engine) }
    }

    /**
     * JvmStatic makes this a true static method for Java callers.
     */
    @JvmStatic
    fun bindApkButton(view: DownloadProgressView, info: ApkExtendInfo?, web: WebInfo?) =
        com.elbetia.assistant.data.adapter.bindApkButton(view, info, web)
}
