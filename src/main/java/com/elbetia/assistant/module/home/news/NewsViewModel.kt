/*
 * Declares nothing itself; all behavior comes from BaseViewModel.
 */
package com.elbetia.assistant.module.home.news

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class NewsViewModel(application: Application) : BaseViewModel(application)
