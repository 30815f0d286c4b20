/*
 * A view model with no members beyond those of BaseViewModel.
 */
package com.elbetia.assistant.module.ad.video

import android.app.Application

import com.peldevia.base.arch.BaseViewModel

class VideoAdViewModel(application: Application) : BaseViewModel(application)
{
}
