/*
 * Names the two ways a request may use the network and the cache.
 */
package com.peldevia.base.arch.cache

enum class RequestCacheStrategy {
    /** network only, nothing is cached */
    RequestOnly,

    /** the cached value first (if any), then the network's, which is saved */
    RequestCacheAndSaveCache
}
