/*
 * Empty view model; all state handling comes from BaseViewModel.
 */
package com.elbetia.assistant.module.home.news

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

class NewsUseTemplateViewModel(application: Application) : BaseViewModel(application)
