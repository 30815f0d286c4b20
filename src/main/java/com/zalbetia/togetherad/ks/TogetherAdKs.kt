package com.zalbetia.togetherad.ks

/**
 * The ID map starts empty, so every lookup misses until it is assigned.
 */
object TogetherAdKs {

    /**
     * 快手广告平台所需要的广告 ID
     * 每个广告代码位的Id
     * 必要信息
     */
    var idMapKs: Map<String, String> = mapOf()

}
