package com.peldevia.net.upload

import android.content.Context
import retrofit2.Retrofit

/** Uploads files through the app's [retrofit] (registered in netModule; nothing uploads yet). */
class UploadClient(val retrofit: Retrofit, val context: Context)
