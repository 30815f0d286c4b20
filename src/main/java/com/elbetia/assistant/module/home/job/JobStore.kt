/*
 * Counts, per job type, the tasks finished and the rewards claimed in the current period, saves
 * them to SharedPreferences and notifies listeners after every change. Every public call runs sync
 * first. sync loads the counts from the application's preferences on first use, or when a
 * different application context arrives, and wipes them once the clock has passed into a new
 * period. Readers therefore never see counts from an earlier period. A change is saved before the
 * listeners hear of it.
 */
package com.elbetia.assistant.module.home.job

import android.content.Context
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.appContext
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Progress of every job (done and claimed counts), kept in SharedPreferences. It starts again
 * from zero in each period: the day is cut at 00:00 and at the refresh slots of
 * [AppHelper.createCalendars] (12:00, 17:00, 20:00).
 */
object JobStore {

    interface StoreChangeListener {
        fun onChange(data: MutableMap<JobType, StoreItem>)
    }

    /**
     * Copy-on-write, so notifying iterates over a snapshot even if a listener adds or removes
     * listeners meanwhile.
     */
    val listeners: MutableList<StoreChangeListener> = CopyOnWriteArrayList()

    private const val PREFS = "job_store"
    private const val KEY_PERIOD = "period"

    /**
     * Read back with only the job types that have a nonzero count; getAndAdd and getAndReceiver
     * create a missing type on demand.
     */
    private val store = mutableMapOf<JobType, StoreItem>()

    /** the application the store was read from */
    private var owner: Context? = null
    /**
     * Start of the period the counts belong to, in epoch milliseconds; it is 0 when the
     * preferences hold no period yet.
     */
    private var period = 0L

    /** How many finished tasks of [type] one claim (200 points) needs. */
    fun coefficient(type: JobType): Int = when (type) {
        JobType.download -> 1
        JobType.video -> 5
        JobType.news -> 3
        JobType.love -> 3
    }

    fun getStore(): MutableMap<JobType, StoreItem> {
        sync(null)
        return store
    }

    /** Counts [n] more finished tasks of [type]; returns the count before. */
    fun getAndAdd(type: JobType, n: Int, context: Context?): Int {
        sync(context)
        val item = store.getOrPut(type) { StoreItem(type) }
        val before = item.completedJobCount
        item.completedJobCount += n
        changed()
        return before
    }

    /** Counts [times] more claims of [type]; returns the count before. */
    fun getAndReceiver(type: JobType, times: Int): Int {
        sync(null)
        val item = store.getOrPut(type) { StoreItem(type) }
        val before = item.receivedCount
        item.receivedCount += times
        changed()
        return before
    }

    /** Start of the period that holds [now]: today's 00:00 or the last slot passed. */
    fun periodStart(now: Calendar): Long {
        val start = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // createCalendars puts now first, so drop(1) leaves only the slots, and the latest slot
        // not after now wins. At 18:30, 12:00 and 17:00 qualify and 17:00 is the start; at 09:00
        // none qualify and today's 00:00 is used.
        return AppHelper.createCalendars(now).drop(1).map { it.timeInMillis }.filter { it <= now.timeInMillis }.maxOrNull() ?: start
    }

    /** Reads the store when the application changed, and empties it when a new period began. */
    @Synchronized
    private fun sync(context: Context?) {
        val app = (context ?: appContext())?.applicationContext
        // Reference comparison, so the preferences are read again only when a different
        // application context shows up.
        if (app != null && app !== owner) {
            owner = app
            val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            period = prefs.getLong(KEY_PERIOD, 0L)
            store.clear()
            JobType.values().forEach {
                val done = prefs.getInt("${it.name}_done", 0)
                val received = prefs.getInt("${it.name}_received", 0)
                if (done != 0 || received != 0) store[it] = StoreItem(it, done, received)
            }
        }
        val current = periodStart(Calendar.getInstance())
        // Also runs right after loading, so counts saved in an earlier period are dropped and the
        // empty state is written back.
        if (current != period) {
            period = current
            store.clear()
            save()
        }
    }

    private fun save() {
        val prefs = owner?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
        prefs.edit().apply {
            clear()
            putLong(KEY_PERIOD, period)
            store.values.forEach {
                putInt("${it.jobType.name}_done", it.completedJobCount)
                putInt("${it.jobType.name}_received", it.receivedCount)
            }
        }.apply()
    }

    private fun changed() {
        save()
        listeners.forEach { it.onChange(store) }
    }
}
