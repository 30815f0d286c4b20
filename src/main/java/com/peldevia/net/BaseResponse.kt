/*
 * Models the backend's JSON envelope: code 0 marks success, and ApiException carries a failing
 * code as an IOException.
 */
package com.peldevia.net

import java.io.IOException

/**
 * The backend's envelope around every answer. A call declared to return it gets it whole; other
 * calls get its [data] (see MoshiConverterFactory).
 */
class BaseResponse<T>(val code: Int, val msg: String? = null, val data: T? = null) {
    companion object {
        const val CODE_OK = 0
    }
}

/** The backend answered with an error [code] and message. */
class ApiException(val code: Int, message: String?) : IOException(message)
