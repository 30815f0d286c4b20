/*
 * Holds global network settings: a base URL resolved from a system property on every read, and a
 * thread-safe header map shared by all requests.
 */
package com.peldevia.net

import java.util.concurrent.ConcurrentHashMap

object NetConfig {
    /** the system property that names the backend's base URL */
    const val KEY_BACKEND_URL = "backend.url"

    /** the port of the local backend stand-in when no URL is set */
    const val DEFAULT_PORT = 18080

    /**
     * The backend's base URL, ending in "/": the system property [KEY_BACKEND_URL], else the local
     * backend stand-in on this machine. Read on each use, so a server started later can set it.
     */
    val domain: String
        get() = (System.getProperty(KEY_BACKEND_URL) ?: "http://127.0.0.1:$DEFAULT_PORT/").let {
            // Retrofit base URLs must end in a slash, so one is appended when the property lacks
            // it.
            if (it.endsWith("/")) it else "$it/"
        }

    /** headers sent with every request (such as "session" and "user" of the signed-in user) */
    @JvmField
    val HEADERS: MutableMap<String, String> = ConcurrentHashMap()
}
