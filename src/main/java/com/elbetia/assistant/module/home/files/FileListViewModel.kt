/*
 * Builds the single-page list for the file screen by merging recommended market apps with two file
 * catalogs read from bundled JSON assets. loadList parses the assets into the two cached fields
 * and fetches the recommendation list. It drops installed apps and pads or relabels the market
 * entries so each asset file gets one. It then wraps everything in FileWarp items tagged 1, 2 or
 * 3. Because the view model asks for EventBus, onApkEvent applies APK updates to the type-1
 * entries already in dataList.
 */
package com.elbetia.assistant.module.home.files

import android.app.Application
import com.elbetia.assistant.data.bean.FileWarp
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.PanFile
import com.elbetia.assistant.data.bean.PanFiles
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.SpHelper
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.cache.TypeHelper
import com.peldevia.base.arch.list.BaseListViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import java.io.ByteArrayOutputStream

class FileListViewModel(

    val moshi: Moshi,
    val mainApi: MainApi,
    val apkEngine: ApkEngine,
    application: Application
) : BaseListViewModel<FileWarp>(application) {

    /**
     * Read once when the view model is built and reused by every load to filter the market
     * entries.
     */
    val mInstalledIds = SpHelper.getInstalledIds(application)

    private var mFileData: List<PanFile>? = null

    private var mFilesData: List<PanFiles>? = null

    override suspend fun loadList(): List<FileWarp> {
        // Both assets are parsed again when either cached list is null or empty, so an asset that
        // parses to null or an empty list is read on every load.
        if(mFileData?.size ?: 0 == 0 || mFilesData?.size ?: 0 == 0) {
            val assetManager = mApplication.resources.assets
            val fileInputStream = assetManager.open("files.json")
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(1024)
            var count = fileInputStream.read(data)
            while (count != -1) {
                buffer.write(data, 0, count)
                count = fileInputStream.read(data)
            }
            // Decoded with the platform default charset.
            val fileText = buffer.toString()
            fileInputStream.close()
            val type = object : TypeHelper<List<PanFile>>() {}.type
            val adapter = moshi.adapter<List<PanFile>>(type)
            mFileData = adapter.fromJson(fileText)

            //files2
            val filesInputStream = assetManager.open("files2.json")
            val filesBuf = ByteArrayOutputStream()
            val filesData = ByteArray(1024)
            var filesCount = filesInputStream.read(filesData)
            while (filesCount != -1) {
                filesBuf.write(filesData, 0, filesCount)
                filesCount = filesInputStream.read(filesData)
            }
            val filesText = filesBuf.toString()
            filesInputStream.close()
            val filesType = object : TypeHelper<List<PanFiles>>() {}.type
            val filesAdapter = moshi.adapter<List<PanFiles>>(filesType)
            mFilesData = filesAdapter.fromJson(filesText)
        }

        // Only the first page has content, so the request below always asks for page 1.
        if(pageIndex != 0) {
            return emptyList()
        }
        val list = mutableListOf<FileWarp>()
        val params = MainApi.GetRecommendAppParams(
            AppHelper.getChannel(mApplication),
            AppHelper.getPackAppId(mApplication),
            pageIndex + 1
        )
        val recommendList = mainApi.getRecommendAppList(params)
        AppHelper.mergeMarketList(apkEngine, recommendList)
        // Entries whose id, taken as an Int, is among the installed ids are dropped.
        val marketList =
            recommendList.filter { !mInstalledIds.contains(it.id.toInt()) }.toMutableList()
        // Pads the market list up to the number of asset files so each file gets one entry; with
        // no entry left after filtering, the first is a blank one. With 5 files and 2 entries, 3
        // copies of the last entry are added.
        val fill = (mFileData?.size ?: 0) - marketList.size
        for(index in 0 until fill) {
            var marketInfo = marketList.lastOrNull()?.copy() ?: MarketInfo()
            // Each copy is of the entry added just before, its id raised by 10000 + index (8, 10008,
            // 20009, ...), so no two entries share an id.
            marketInfo.id += 10000 + index
            marketList.add(marketInfo)
        }
        // Each entry takes the title, URL and type of the asset file at its index. Entries past
        // the last file get a numbered default title, an empty URL and type zip; with three files,
        // the fourth entry's title ends in 4.
        marketList.forEachIndexed { index, marketInfo ->
            val file = mFileData?.getOrNull(index)
            marketInfo.title = file?.title ?: "课程${index + 1}"
            marketInfo.url = file?.url ?: ""
            marketInfo.type = file?.type ?: "zip"
            marketInfo.android?.url = file?.url ?: ""
        }
        // Type 1 marks market entries and type 2 marks the second catalog's files.
        list.addAll(marketList.map { FileWarp(type = 1, data = it ) })
        list.addAll(mFilesData?.map { FileWarp(type = 2, data = it) } ?: emptyList())

        val mmkv = MMKV.defaultMMKV()
        // The head item is added only when the flag is stored as false or is absent. If
        // defaultMMKV returns null, the comparison fails and no head is added.
        if (mmkv?.decodeBool("key_first_show_head_file_list", false) == false) {
            var marketInfo = marketList.lastOrNull()?.copy() ?: MarketInfo()
            // Long.MAX_VALUE keeps the head's id apart from every padded id.
            marketInfo.id = Long.MAX_VALUE
            list.add(0, FileWarp(type = 3, data = marketInfo))
        }

        return list
    }

    override fun isNeedEventBus() = true

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        // Only type-1 items are updated, which keeps the MarketInfo cast valid. The type-3 head,
        // though it holds a MarketInfo too, is left unchanged.
        dataList.forEach {
            if (it.type == 1) {
                AppHelper.updateExtendInfoIfSameUrl(
                    it.data as MarketInfo,
                    apkExtendInfo
                )
            }
        }
    }

}
