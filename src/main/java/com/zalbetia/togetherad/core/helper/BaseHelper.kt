/*
 * Shared by the ad helpers: it narrows a weight map for fallback and builds a provider instance
 * from its registered class name.
 */
package com.zalbetia.togetherad.core.helper

import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.core.provider.BaseAdProvider

abstract class BaseHelper {

    /** [ratioMap] without [adProviderType], so a retry cannot pick the provider that just failed. */
    fun filterType(ratioMap: Map<String, Int>, adProviderType: String?): Map<String, Int> =
        ratioMap.filterKeys { it != adProviderType }

    /**
     * A new provider made from the class registered for [providerType]; null when the type is not
     * registered or its class cannot be made into a BaseAdProvider.
     */
    protected fun newProvider(providerType: String): BaseAdProvider? {
        val classPath = TogetherAd.mProviders[providerType]?.classPath ?: return null
        return try {
            // Needs a public no-argument constructor. A missing class, a throwing constructor or
            // an instance of another type all give null, so callers treat them like a failed
            // provider.
            Class.forName(classPath).getConstructor().newInstance() as? BaseAdProvider
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
