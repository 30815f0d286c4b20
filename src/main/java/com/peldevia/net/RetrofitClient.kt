package com.peldevia.net

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/** What the app's Retrofit is built from (see netModule). */
abstract class RetrofitClient {
    /** the base URL */
    abstract val domain: String

    /** reads and writes the bodies; Retrofit cannot be built without it */
    abstract val moshi: Moshi?

    /** adds the client's own interceptors (after the logging one) */
    open fun addInterceptors(builder: OkHttpClient.Builder) {}
}
