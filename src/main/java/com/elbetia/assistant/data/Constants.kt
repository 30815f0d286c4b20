/*
 * Holds app-wide constants, here only the keys of the ad providers.
 */
package com.elbetia.assistant.data

object Constants {
    /** The ad providers, by the name TogetherAd knows them under. */
    enum class AdProviderType(val type: String) {
        BAIDU("baidu"),
        KS("ks")
    }
}
