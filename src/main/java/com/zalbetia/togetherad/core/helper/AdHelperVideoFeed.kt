/*
 * Shows a video-feed template ad in the container, using a provider that AdRandomUtil picks from
 * ratioMap. The provider's class is created by reflection from TogetherAd.mProviders. If that
 * gives no BaseAdProvider, the method calls itself with filterType's map for that provider. This
 * repeats until a provider is created or none is picked, in which case listener.onAdFailedAll is
 * called. A created provider is kept in adProvider and gets a VideoFeedTemplateListener built from
 * the same arguments.
 */
package com.zalbetia.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup

import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.core.listener.NativeListener
import com.zalbetia.togetherad.core.provider.BaseAdProvider
import com.zalbetia.togetherad.core.utils.AdRandomUtil
import com.zalbetia.togetherad.core.utils.AdType

object AdHelperVideoFeed: BaseHelper() {

    var adProvider: BaseAdProvider? = null

    fun showTemplate(
        activity: Activity,
        alias: String,
        ratioMap: Map<String, Int>?,
        extra: Map<String, Any>?,
        container: ViewGroup,
        listener: NativeListener?
    ) {
        // A null ratioMap returns silently, without calling any listener method.
        if (ratioMap == null) return
        val randomAdProvider = AdRandomUtil.getRandomAdProvider(ratioMap, AdType.videofeed, activity)

        // 判断是否有广告SDK支持
        if (randomAdProvider.isNullOrEmpty()) {
            // 没有广告可以加载
            listener?.onAdFailedAll()
            return
        }

        // 反射创建对应的广告 Provider
        val adProvider = try {
            // A provider missing from mProviders gives a null classPath, which ends in a null
            // provider.
            val classPath = TogetherAd.mProviders[randomAdProvider]?.classPath
            if (classPath == null) {
                null
            } else {
                val clazz = try {
                    Class.forName(classPath)
                } catch (exception: ClassNotFoundException) {
                    exception.printStackTrace()
                    null
                }
                val constructor = try {
                    // getConstructor needs a public no-argument constructor; otherwise the
                    // exception is printed and the provider becomes null.
                    clazz?.getConstructor()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
                constructor?.newInstance()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        } as? BaseAdProvider

        // This is set before the null check, so a failed attempt replaces any previously kept
        // provider with null.
        this.adProvider = adProvider

        // 广告 Provider 判空，若为空则做剔除加载
        if (adProvider == null) {
            showTemplate(activity, alias, filterType(ratioMap, randomAdProvider), extra, container, listener)
            return
        }

        // 调用广告 Provider 去加载模板广告
        adProvider.showVideoFeedTemplateAd(
            activity,
            randomAdProvider,
            alias,
            container,
            // 创建广告加载的回调
            VideoFeedTemplateListener(
                listener,
                randomAdProvider,
                ratioMap,
                activity,
                alias,
                extra,
                container
            ),
            extra
        )
    }
}
