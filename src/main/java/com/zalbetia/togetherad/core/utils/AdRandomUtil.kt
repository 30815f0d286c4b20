/*
 * Picks an ad provider at random, weighted by each provider's ratio.
 */
package com.zalbetia.togetherad.core.utils

import android.content.Context
import kotlin.random.Random

object AdRandomUtil {

    /**
     * Picks a provider type from [ratioMap] with probability ratio / sum of ratios. Entries with a
     * ratio of 0 or less never win; null when no entry is left. [adType] and [context] name the
     * request; the pick depends on the ratios only.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getRandomAdProvider(ratioMap: Map<String, Int>, adType: AdType, context: Context?): String? {
        val candidates = ratioMap.filterValues { it > 0 }
        val total = candidates.values.sumOf { it.toLong() }
        if (total <= 0) return null
        // The roll falls in 0 until total, and each entry takes a slice as wide as its ratio, in
        // map order. For {a:1, b:3} the total is 4: a roll of 0 gives a, and 1 to 3 give b.
        // Summing as Long keeps large ratios from overflowing Int.
        var roll = Random.nextLong(total)
        for ((providerType, ratio) in candidates) {
            if (roll < ratio) return providerType
            roll -= ratio
        }
        return null
    }
}
