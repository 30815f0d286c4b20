package com.elbetia.assistant.module.ad.splash

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

/** Registered in viewModelModule; no screen shows it. */
class SplashAdPlayerViewModel(application: Application) : BaseViewModel(application)
