/*
 * Models the backend's app entries. The classes are Serializable, so an app can travel whole in a
 * Bundle, and each AndroidInfo keeps an observable download state beside its data.
 */
package com.elbetia.assistant.data.bean

import androidx.databinding.ObservableField
import com.peldevia.apk.ApkExtendInfo
import java.io.Serializable

/**
 * One app (or web page) of the market as the backend sends it. Serializable because a search
 * result carries apps through a Bundle.
 */
data class MarketInfo(
    val android: AndroidInfo? = null,
    /** image of the launcher's single-app row; empty: the app shows in a list row */
    val banner: String? = null,
    var id: Long = 0,
    val category: List<CategoryInfo>? = null,
    val icon: String? = null,
    /** true for an entry the app makes itself instead of receiving it from the backend */
    val local: Boolean = false,
    val memo: String? = null,
    val rank: Int? = null,
    val tag: List<MarketTag>? = null,
    /** "sdk" apps show a shorter name */
    var type: String? = null,
    var title: String = "",
    val web: WebInfo? = null,
    var url: String? = null,
    val packageName: String? = null
) : Serializable

/** The app's installable file. [extendInfo] holds its download state (not sent, not serialized). */
data class AndroidInfo(
    val packageName: String? = null,
    val packageSize: Long = 0,
    var url: String? = null
) : Serializable {
    /**
     * Transient, so Java serialization leaves the state out; on the receiving side the field is
     * null and the getter makes a fresh, empty state.
     */
    @Transient
    private var mExtendInfo: ObservableField<ApkExtendInfo>? = null

    /**
     * Created on first read and then kept, so all readers of one AndroidInfo share one field.
     * Because it sits outside the constructor, it takes no part in equals or hashCode.
     */
    val extendInfo: ObservableField<ApkExtendInfo>
        get() = mExtendInfo ?: ObservableField<ApkExtendInfo>().also { mExtendInfo = it }
}

/** An entry that opens a web page instead of downloading. */
data class WebInfo(val url: String? = null) : Serializable

/** A short label of an app. */
data class MarketTag(val title: String? = null) : Serializable

/** One row of the launcher list. */
data class MarketInfoList(val list: List<MarketInfo>)
