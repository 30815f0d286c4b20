/*
 * Holds only the title LiveData, which ActivityWebPageActivity fills from its intent and its
 * layout shows.
 */
package com.elbetia.assistant.module.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.peldevia.base.arch.BaseViewModel

class ActivityWebPageViewModel(application: Application) : BaseViewModel(application) {
    /** the page title shown in the bar */
    val lTitle = MutableLiveData<String?>()
}
