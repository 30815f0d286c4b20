/*
 * Configures the shared RetrofitClient for the app's backend. The base URL is read from NetConfig
 * on each access, and an interceptor sets every NetConfig header on each request, replacing any
 * header of the same name.
 */
package com.elbetia.assistant.net

import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/** The app's backend: [NetConfig.domain], with [NetConfig.HEADERS] on every request. */
class MyRetrofitClient(moshi: Moshi) : RetrofitClient() {

    override val domain: String get() = NetConfig.domain

    override val moshi: Moshi? = moshi

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            NetConfig.HEADERS.forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
    }
}
