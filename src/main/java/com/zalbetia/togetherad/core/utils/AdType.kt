/*
 * Names the kind of ad passed to AdRandomUtil with a ratio map.
 */
package com.zalbetia.togetherad.core.utils

/** The kind of ad a helper requests. */
enum class AdType {
    banner,
    videofeed,
    reward
}
