/*
 * Base class for the app's Robolectric tests. BackendStub is started once per test class before
 * anything else. Activities built through start are recorded and, after each test, destroyed
 * newest first. settle then waits for network calls, download threads and list diffs to finish and
 * drains the main looper. Finally Koin is stopped so the next test's app can start it again. idle
 * and idleUntil are how tests let posted work run.
 */
package com.elbetia.assistant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.AsyncDifferConfig
import com.bumptech.glide.Glide
import com.elbetia.assistant.utils.simpleDiffCallback
import com.elbetia.backend.BackendStub
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit

/** Tests run the app under Robolectric against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** before the app starts, so its base URL setting points at the stand-in */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStub.start()
        }
    }

    /**
     * Controllers in start order; only activities built through start are torn down here.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** builds [cls] and brings it to resumed; the tear-down destroys it, which stops its screens' timers and listeners */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { started += it }.get()

    @After
    fun tearDown() {
        // Newest first: the last activity started is paused, stopped and destroyed before the ones
        // under it.
        started.asReversed().forEach { it.pause().stop().destroy() }
        settle()
        // Koin is stopped only after settle, which still needs it to find the Retrofit client.
        // Koin also refuses a second start while one is running.
        stopKoin()
    }

    /**
     * Lets the requests, downloads and list diffs in flight finish and runs what they post to the main looper,
     * until none is left, so that nothing of this test runs in the next one's set-up. Image loads are stopped.
     */
    private fun settle() {
        // Null when Koin holds no Retrofit or is not started; the running-calls check then counts
        // 0.
        val client = GlobalContext.getOrNull()?.getOrNull<Retrofit>()?.callFactory() as OkHttpClient?
        val diffs = AsyncDifferConfig.Builder(simpleDiffCallback).build().backgroundThreadExecutor
        while (true) {
            idleUntil {
                (client?.dispatcher?.runningCallsCount() ?: 0) == 0 &&
                    Thread.getAllStackTraces().keys.none { it.name == "apk-download" }
            }
            // the diffs share one pool of two threads: once two tasks of ours hold both, all before them are done
            val both = CountDownLatch(2)
            repeat(2) { diffs.execute { both.countDown(); both.await() } }
            both.await()
            Glide.tearDown()
            // The loop ends only when a full pass leaves the looper idle. Running what was posted
            // may start new calls or diffs, and the next pass waits for those.
            if (shadowOf(Looper.getMainLooper()).isIdle) break
            idle()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** idles the main looper until [cond] holds */
    fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        // Uses wall-clock time, because idle never advances the looper's clock; the 10 second
        // limit is real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // check throws IllegalStateException with "timed out" once the limit passes and cond
            // is still false.
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            // The short sleep gives background threads time to post before the next idle.
            Thread.sleep(10)
        }
    }
}
