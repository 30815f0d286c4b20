/*
 * Sets up process-wide services once at start: debug logging, the Koin container, the lifecycle
 * tracker, MMKV storage, and the ad library's provider and ad place ids. Koin has to be started
 * before anything is resolved from it, which is why the tracker is fetched only after startKoin.
 */
package com.elbetia.assistant

import android.app.Application
import com.elbetia.assistant.data.Constants
import com.tencent.mmkv.MMKV
import com.zalbetia.togetherad.baidu.TogetherAdBaidu
import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.ks.TogetherAdKs
import com.zalbetia.togetherad.ks.provider.KsProvider
import com.elbetia.assistant.di.appModule
import com.elbetia.assistant.di.netModule
import com.elbetia.assistant.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class MyApplication : Application() {

    /** how this launch starts: the first launch asks for consent (InitActivity) */
    val mInitVersion: InitVersion = object : InitVersion() {}

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule, netModule, viewModelModule)
        }
        registerActivityLifecycleCallbacks(KoinJavaComponent.get<GlobalActivityLifeCycle>(GlobalActivityLifeCycle::class.java))
        MMKV.initialize(this)
        // ad providers and the ids of the ad places
        TogetherAd.addProvider(Constants.AdProviderType.KS.type, KsProvider::class.java.name)
        // Maps each ad place name to the provider's id for that place.
        TogetherAdKs.idMapKs = mapOf("banner2_1" to "9000001", "drawFeed" to "9000002", "reward" to "9000003")
        TogetherAdBaidu.mAppId = "b0a1c2d3"
    }
}
