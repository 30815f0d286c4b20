/*
 * Gives view models a page state LiveData, optional EventBus registration and a small coroutine
 * runner. execute and executeWithPageState build a Coroutine and start it. start sets loading at
 * once but runs the body on a later main loop pass, so onSuccess, onError and cache set in the
 * same call chain are in place by then. The body delivers any cached value, runs the block, and
 * then hands the result to the cache and onSuccess, or the exception to the page state and
 * onError.
 */
package com.peldevia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Type

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val mApplication: Application = application

    val mPageState = MutableLiveData(PageState(PageStateType.NORMAL))

    /** true registers this view model on the default EventBus until it is cleared */
    open fun isNeedEventBus(): Boolean = false

    init {
        // subclasses answer from constants, so the check can run before their fields are set
        if (isNeedEventBus()) EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        // The check avoids unregistering a view model that never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    fun setStateLoading(msg: String? = null) {
        mPageState.value = PageState(PageStateType.LOADING, msg)
    }

    fun setStateNormal() {
        mPageState.value = PageState(PageStateType.NORMAL)
    }

    fun setStateError(throwable: Throwable) {
        StateErrorHandler(this).invoke(throwable)
    }

    /** Runs [block] on the main dispatcher after the caller has set its callbacks; errors go to onError. */
    fun <T> execute(block: suspend () -> T): Coroutine<T> = Coroutine(block, false).also { it.start() }

    /** As [execute], showing the loading state until the result (normal) or the error (error state). */
    fun <T> executeWithPageState(block: suspend () -> T): Coroutine<T> = Coroutine(block, true).also { it.start() }

    inner class Coroutine<T>(private val block: suspend () -> T, private val withPageState: Boolean) {
        inner class Success(val block: (T) -> Unit)

        inner class CacheCallback(
            val strategy: RequestCacheStrategy,
            val type: Type,
            val key: String,
            moshi: Moshi?,
            val block: (T) -> Unit
        ) {
            /**
             * Uses the given Moshi, or Koin's when none was given, created on first use.
             */
            private val moshi: Moshi by lazy { moshi ?: KoinJavaComponent.get(Moshi::class.java) }
            private val prefs get() = mApplication.getSharedPreferences("request_cache", Context.MODE_PRIVATE)

            fun read(): T? = prefs.getString(key, null)?.let {
                try {
                    // A missing or unreadable cache entry gives null, and the cache block is then
                    // skipped.
                    moshi.adapter<T>(type).fromJson(it)
                } catch (e: Exception) {
                    null
                }
            }

            fun save(value: T) {
                prefs.edit().putString(key, moshi.adapter<T>(type).toJson(value)).apply()
            }
        }

        var success: Success? = null
        var cache: CacheCallback? = null
        var error: ((Throwable) -> Unit)? = null

        fun onSuccess(block: (T) -> Unit): Coroutine<T> = apply { success = Success(block) }

        fun onError(block: (Throwable) -> Unit): Coroutine<T> = apply { error = block }

        internal fun start() {
            if (withPageState) setStateLoading()
            // Dispatchers.Main (not immediate): the body runs after the caller has set onSuccess and cache
            viewModelScope.launch(Dispatchers.Main) {
                // Only this strategy reads and saves the cache; any other strategy leaves it
                // unused.
                val cacheCallback = cache?.takeIf { it.strategy == RequestCacheStrategy.RequestCacheAndSaveCache }
                // The cached value reaches the cache block before the request runs, so old data
                // can show while waiting. The fresh result goes to success, not to the cache
                // block.
                cacheCallback?.read()?.let { cacheCallback.block(it) }
                try {
                    val result = block()
                    if (withPageState) setStateNormal()
                    // The fresh result replaces the cached one under the same key before onSuccess
                    // runs.
                    cacheCallback?.save(result)
                    success?.block?.invoke(result)
                } catch (e: Exception) {
                    // With page state, an error both switches the page to error and reaches
                    // onError. An exception thrown by onSuccess also lands here.
                    if (withPageState) setStateError(e)
                    error?.invoke(e)
                }
            }
        }
    }
}
