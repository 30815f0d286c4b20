/*
 * Keeps the user's points and coins as observable ints backed by the private "SYS" preferences,
 * plus the set of market ids found installed. PrefInt reloads its stored value only when the
 * application context changes; reads find that context through Koin, and writes use the passed
 * one. Writes persist first and then set the observable, so bound views update. The point, coin
 * and exchange operations all go through PrefInt.add.
 */
package com.elbetia.assistant.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableInt
import com.peldevia.apk.ApkEngine
import org.koin.java.KoinJavaComponent

/** The application, from Koin; null while Koin is not started. */
internal fun appContext(): Context? =
    try {
        KoinJavaComponent.get<Application>(Application::class.java)
    } catch (e: Exception) {
        null
    }

internal fun sysPrefs(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("SYS", Context.MODE_PRIVATE)

/**
 * An int kept in the "SYS" preferences under [key] and observable by bindings. It is read again
 * whenever the application changes (a new process, or a new test).
 */
class PrefInt(private val key: String) : ObservableInt() {
    private var owner: Context? = null

    private fun load(context: Context?) {
        val app = context?.applicationContext ?: return
        // The preferences are read once per application, so get() stays cheap. If Koin is not
        // started, the cached value is returned, which is 0 before any load.
        if (app !== owner) {
            owner = app
            super.set(sysPrefs(app).getInt(key, 0))
        }
    }

    override fun get(): Int {
        load(appContext())
        return super.get()
    }

    val mValue: Int get() = get()
    val value: Int get() = get()

    fun add(context: Context, n: Int) {
        // Loading through the given context first makes the sum start from the stored value rather
        // than an unloaded 0.
        load(context)
        val v = super.get() + n
        sysPrefs(context).edit().putInt(key, v).apply()
        set(v)
    }
}

/** Points (integral) and coins (amount) of the user, and what the app remembers about apps. */
object SpHelper {
    /** no points are granted while the user holds this many */
    const val MAX_INTEGRAL = 1000

    private const val KEY_INSTALLED_IDS = "sp_installed_ids"

    val oIntegral = PrefInt("sp_integral")

    val oCoin = PrefInt("sp_coin")

    /** Adds [n] points; false (nothing added) when the points are at the cap. */
    fun addIntegral(context: Context, n: Int): Boolean {
        // Only gains are capped, and only once the cap is reached: at 990, adding 50 gives 1040,
        // while at 1000 it is refused. Losses always pass.
        if (n > 0 && oIntegral.get() >= MAX_INTEGRAL) return false
        oIntegral.add(context, n)
        return true
    }

    /** Adds [n] coins ([n] < 0 takes them). */
    fun addAmount(context: Context, n: Int) = oCoin.add(context, n)

    /** Turns all the points into coins ("可将N积分兑换成金币": N points, N coins); returns the coins added. */
    fun exchangeIntegral(context: Context): Int {
        val coins = oIntegral.get()
        // Zero or fewer points change nothing and are returned as they are.
        if (coins > 0) {
            oIntegral.add(context, -coins)
            oCoin.add(context, coins)
        }
        return coins
    }

    /** Whether an app file has been downloaded completely. */
    fun isApkDownload(context: Context): Boolean =
        ApkEngine.apkDir(context).list()?.any { it.endsWith(".apk") } == true

    /** Market ids of the apps found installed. */
    fun getInstalledIds(context: Context): Set<Int> =
        sysPrefs(context).getStringSet(KEY_INSTALLED_IDS, null)?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()

    fun addInstalledId(context: Context, id: Int) {
        // A new set is built and written instead of changing the one getStringSet returned. An id
        // already present leaves the set unchanged.
        val ids = getInstalledIds(context).map { it.toString() }.toSet() + id.toString()
        sysPrefs(context).edit().putStringSet(KEY_INSTALLED_IDS, ids).apply()
    }
}
