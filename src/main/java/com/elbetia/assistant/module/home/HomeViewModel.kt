/*
 * Holds the index of the selected home tab as LiveData. A TabChangeEvent from the event bus
 * updates it. The companion holds static caches of tab categories and blocks, which are shared by
 * every instance and outlive any one view model. Nothing shown here reads or writes these caches.
 */
package com.elbetia.assistant.module.home

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.event.TabChangeEvent
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class HomeViewModel(
    api: MainApi,
    application: Application,
    apkEngine: ApkEngine
) : BaseViewModel(application) {

    /**
     * Starts at tab 0 and changes only through tabChangeEvent.
     */
    val lHomeTabIndex = MutableLiveData<Int>(0)

    /**
     * Companion fields are static, so their values survive across view model instances for the
     * life of the process.
     */
    companion object {
        var applicationTabCache: List<CategoryInfo>? = null
        var blockListCache: List<BaseBlock<*>>? = null
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    init {
        viewModelScope.launch {
        }
    }

    /**
     * With EventBus's default thread mode, the handler runs on the posting thread. LiveData's
     * value setter must be called on the main thread, so TabChangeEvent has to be posted from
     * there.
     */
    @Subscribe
    fun tabChangeEvent(tabChangeEvent: TabChangeEvent) {
        lHomeTabIndex.value = tabChangeEvent.tabIndex
    }
}
