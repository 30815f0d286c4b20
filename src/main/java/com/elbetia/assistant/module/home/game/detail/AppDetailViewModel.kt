package com.elbetia.assistant.module.home.game.detail

import android.app.Application
import android.os.Bundle
import com.elbetia.assistant.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

/** Registered in viewModelModule (the app arguments, the api); no screen shows it. */
class AppDetailViewModel(bundle: Bundle?, mainApi: MainApi, application: Application) : BaseViewModel(application)
