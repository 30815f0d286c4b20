/*
 * Keeps the process-wide ad configuration that the helpers read: registered provider classes,
 * default pick weights and the event sink. Registration updates both maps together, so every
 * registered type also gets a weight.
 */
package com.zalbetia.togetherad.core

import com.zalbetia.togetherad.core.listener.AdEventReport

/**
 * Registry shared by the ad helpers: which providers exist, how often each is picked, and where
 * ad events are reported.
 */
object TogetherAd {

    /** Provider type (the key of every ratio map) -> its registration. */
    val mProviders: MutableMap<String, AdProviderEntity> = mutableMapOf()

    /** Provider type -> weight, used when a helper is given no ratio map. */
    var publicProviderRatio: Map<String, Int> = mapOf()

    /** Receives ad events (clicks, loads) reported outside the helpers' own listeners. */
    var mAdEventReport: AdEventReport? = null

    /**
     * Registers [classPath] (a BaseAdProvider with a public no-argument constructor) as
     * [providerType], picked with weight [ratio] when no ratio map is given.
     */
    fun addProvider(providerType: String, classPath: String, ratio: Int = 1) {
        mProviders[providerType] = AdProviderEntity(providerType, classPath)
        // The map is replaced rather than mutated, so a copy already read stays unchanged.
        // Registering a type again overwrites its class and weight: weight 3 followed by weight 1
        // leaves 1.
        publicProviderRatio = publicProviderRatio + (providerType to ratio)
    }
}

/** A registered provider: helpers create it from [classPath] by reflection for each request. */
class AdProviderEntity(val providerType: String, val classPath: String)
