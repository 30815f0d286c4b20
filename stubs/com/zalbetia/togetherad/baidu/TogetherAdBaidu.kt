// Stand-in for TogetherAd's Baidu module entry (TogetherAdBaidu): holds the Baidu app id that the
// content feed (CpuAdView) is opened with.
package com.zalbetia.togetherad.baidu

object TogetherAdBaidu {

    /** Baidu app id ("appsid"); an empty id makes the content feed fail to load. */
    var mAppId: String = ""
}
