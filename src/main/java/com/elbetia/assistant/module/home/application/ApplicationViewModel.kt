/*
 * Backs the application tab of the home screen. It loads the category list once at construction
 * and keeps it in mCategoryList, with a LiveData flag for when it is ready. It also toggles a
 * LiveData on each double click of the first tab. When the second-app build flag is on, it builds
 * that app's market entry and passes APK events to it.
 */
package com.elbetia.assistant.module.home.application

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData

import com.elbetia.assistant.BuildConfigClone
import com.elbetia.assistant.data.bean.AndroidInfo
import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.event.TabDoubleClickEvent
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.module.empty.EmptySecondActivity
import com.elbetia.assistant.module.home.HomeViewModel
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class ApplicationViewModel(private val mainApi: MainApi, application: Application) : BaseViewModel(application) {


    //tabLayout双击事件
    val lTabDoubleClick = MutableLiveData<Boolean>()
    @Subscribe
    fun tabDoubleClickEvent(tabDoubleClickEvent: TabDoubleClickEvent) {
        //首页的tab选择
        if (tabDoubleClickEvent.tabPosition == 0) {
            // A null value counts as false, so the first double click posts true and each later
            // one flips it, letting observers react to every click.
            lTabDoubleClick.value = (lTabDoubleClick.value ?: false).not()
        }
    }

    //公共的tab列表
    val lSelectTabCategoryList = MutableLiveData<List<CategoryInfo>>()
    //分类列表是否加载完成
    val lCategoryListLoaded = MutableLiveData(false)

    //分类列表数据
    val mCategoryList = mutableListOf<CategoryInfo>()
    /**
     * 分类列表数据获取
     */

    init {
        // A category list left in HomeViewModel is used once and then cleared, so later loads go
        // to the network.
        val coroutine = executeWithPageState {
            //先判断是否有已缓存的数据
            HomeViewModel.applicationTabCache?.also { HomeViewModel.applicationTabCache = null }
                    ?: mainApi.getCategoryList()
        }
        // A null result leaves the previous list and the loaded flag as they were.
        coroutine.onSuccess {
            it?.also {
                // the cached list first, then the network's: the later replaces the earlier
                mCategoryList.clear()
                mCategoryList.addAll(it)
                //通知页面分类列表加载完成
                lCategoryListLoaded.value = true
            }
        }
        //缓存回调沿用成功回调
        val key = ApplicationViewModel::class.java.simpleName
        // The anonymous subclass keeps the generic List<CategoryInfo> type, so the cached JSON can
        // be read back as that list.
        val type = object : TypeHelper<List<CategoryInfo>>() {}.type
        // Must come after onSuccess, since the cache callback reuses its block; otherwise
        // construction throws.
        val block = coroutine.success?.block
                ?: throw RuntimeException("must set onCache block or set onSuccess first")
        // The cache key is the simple class name, so every instance of this model shares one cache
        // entry.
        coroutine.cache = coroutine.CacheCallback(RequestCacheStrategy.RequestCacheAndSaveCache, type, key, null, block)
    }




    /**第二应用的市场信息*/
    private val market: MarketInfo? by lazy {
        // Built on first read, which happens in onApkEvent, so the APK lookup runs only once an
        // event arrives.
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            val apkEngine by KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java)
            apkEngine.obtainApkInfo(BuildConfigClone.SECOND_APP_URL, BuildConfigClone.SECOND_APP_PACKAGE_NAME).let {
                // The version is 0L, and the looked-up APK info is attached only when extendInfo
                // is non-null.
                val androidInfo = AndroidInfo(BuildConfigClone.SECOND_APP_PACKAGE_NAME, 0L, BuildConfigClone.SECOND_APP_URL).also { info ->
                    info.extendInfo?.set(it)
                }
                MarketInfo(
                    androidInfo, null, 0L, emptyList(), null, true, BuildConfigClone.SECOND_APP_MEMO, null, null, null,
                    BuildConfigClone.SECOND_APP_NAME, null,
                    url = androidInfo.url, packageName = androidInfo.packageName
                )
            }
        } else {
            null
        }
    }

    /**
     * 第二应用入口组件是否处于启用状态
     */
    private val showSecondApp by lazy { MutableLiveData(
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            // The entry counts as shown when the component is in its default manifest state or was
            // explicitly enabled; a disabled component gives false.
            val cpnSecond = ComponentName(application, EmptySecondActivity::class.java.name)
            if (BuildConfigClone.SECOND_APP_ENABLE) {
                (application.packageManager.getComponentEnabledSetting(cpnSecond) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                        application.packageManager.getComponentEnabledSetting(cpnSecond) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            } else {
                false
            }
        } else {
            false
        }
    ) }

    override fun isNeedEventBus(): Boolean = true

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            // Does nothing when the flag is off or no market entry was built.
            market?.also {
                AppHelper.updateExtendInfoIfSameUrl(it, apkExtendInfo)
            }
        }
    }

}
