/*
 * Connects Moshi to Retrofit in both directions. Response bodies are always parsed as the envelope
 * and then either returned whole or unwrapped, and request bodies are written as UTF-8 JSON. The
 * three flags shape every adapter the factory builds, in the same way for both directions.
 */
package com.peldevia.net.convert

import com.peldevia.net.ApiException
import com.peldevia.net.BaseResponse
import com.peldevia.net.RetrofitClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * JSON bodies through [moshi]. Every answer comes in the envelope {code, msg, data}: a call whose
 * declared type is [BaseResponse] gets the envelope; any other call gets its data, or an
 * [ApiException] when the code is not [BaseResponse.CODE_OK].
 */
class MoshiConverterFactory(
    private val moshi: Moshi,
    private val lenient: Boolean,
    private val failOnUnknown: Boolean,
    private val serializeNulls: Boolean,
    /** the client this Retrofit is built for */
    val retrofitClient: RetrofitClient
) : Converter.Factory() {

    /**
     * Each set flag wraps the adapter in one more layer; with all three false, the adapter is
     * returned unchanged.
     */
    private fun <T> JsonAdapter<T>.configured(): JsonAdapter<T> {
        var adapter = this
        if (lenient) adapter = adapter.lenient()
        if (failOnUnknown) adapter = adapter.failOnUnknown()
        if (serializeNulls) adapter = adapter.serializeNulls()
        return adapter
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val wantsEnvelope = Types.getRawType(type) == BaseResponse::class.java
        // For a declared List<User>, the parse type becomes BaseResponse<List<User>>, so the
        // envelope is read around the wanted data.
        val envelopeType = if (wantsEnvelope) type else Types.newParameterizedType(BaseResponse::class.java, type)
        val adapter = moshi.adapter<BaseResponse<Any?>>(envelopeType).configured()
        return Converter<ResponseBody, Any?> { body ->
            val response = body.use { adapter.fromJson(it.source()) } ?: throw JsonDataException("empty answer")
            when {
                wantsEnvelope -> response
                // For example, code 3 throws ApiException(3, msg), while code 0 with data missing
                // returns null.
                response.code != BaseResponse.CODE_OK -> throw ApiException(response.code, response.msg)
                else -> response.data
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Request bodies are written as the value itself and never wrapped in the envelope.
        val adapter = moshi.adapter<Any?>(type).configured()
        return Converter<Any?, RequestBody> { value -> adapter.toJson(value).toRequestBody(JSON) }
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
