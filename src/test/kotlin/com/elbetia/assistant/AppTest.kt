package com.elbetia.assistant

import android.os.Looper
import com.elbetia.backend.BackendStub
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @After
    fun tearDown() {
        stopKoin()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** idles the main looper until [cond] holds */
    fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
