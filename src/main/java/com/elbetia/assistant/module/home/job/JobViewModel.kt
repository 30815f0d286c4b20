/*
 * View model exposing one observable mutable string, oTime, which starts with no value.
 */
package com.elbetia.assistant.module.home.job

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.peldevia.base.arch.BaseViewModel

class JobViewModel(application: Application) : BaseViewModel(application) {

    var oTime = MutableLiveData<String>()

}
