package com.peldevia.update.model.update

import android.app.Application
import android.os.Bundle
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.upload.UploadClient

/** The forced-update screen's view model: the update info passed to it. No screen shows it in this app. */
class ForceUpdateViewModel(val updateInfo: Bundle, val uploadClient: UploadClient, application: Application) :
    BaseViewModel(application)
