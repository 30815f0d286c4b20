/*
 * Empty view model that ChatFragment's base type needs.
 */
package com.elbetia.assistant.module.home.video.chat

import android.app.Application

import com.peldevia.base.arch.BaseViewModel

class ChatViewModel(application: Application) : BaseViewModel(application) {
}
