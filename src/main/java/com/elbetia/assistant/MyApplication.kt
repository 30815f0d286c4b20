package com.elbetia.assistant

import android.app.Application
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
    }
}
