package com.elbetia.assistant.module

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

/** The view model of screens that keep no state of their own. */
class EmptyViewModel(application: Application) : BaseViewModel(application)
