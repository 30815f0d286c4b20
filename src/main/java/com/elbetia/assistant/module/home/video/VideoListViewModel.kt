/*
 * Loads a paged video list from MainApi, starting at a page number kept in shared preferences.
 * onLoadMore gates every second page after the first behind a watched-ad flag. loadList fetches
 * page mStartPage + pageIndex, numbers its items, saves that page number and, when ads are on,
 * inserts placeholder items.
 */
package com.elbetia.assistant.module.home.video

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.elbetia.assistant.data.bean.VideoInfo
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class VideoListViewModel(val mainApi: MainApi, application: Application) : BaseListViewModel<VideoInfo>(application) {

    var mIsLoading = false
    /**
     * Read once when first used, so the page number saved by loadList only takes effect in a new
     * instance.
     */
    val mStartPage: Int by lazy {
        application.getSharedPreferences("xxx-single", 0).getInt("sp_video_page", 1)
    }
    var oHasWatchedAd = false
    var mIsNeedAutoPlay = true
    val oIsNeedShowWatchAdDialog = ObservableBoolean(false)

    override fun onLoadMore() {
        // For pageIndex 2, 4 and so on, loading waits until oHasWatchedAd is true; it is cleared
        // again so that each gated page needs a new ad.
        if (pageIndex != 0 && pageIndex % 2 == 0) {
            if (!oHasWatchedAd) {
                oIsNeedShowWatchAdDialog.set(true)
            } else {
                oHasWatchedAd = false
                super.onLoadMore()
            }
        } else {
            super.onLoadMore()
        }
    }

    override suspend fun loadList(): List<VideoInfo> {
        val result = ArrayList<VideoInfo>()

        val videoList = mainApi.getVideoList(MainApi.PageParams(mStartPage + pageIndex, "gaoxiao"))
        // Ids assume nine items per page; for example, with start 1 and pageIndex 1, item 0 gets
        // id 10.
        videoList.forEachIndexed { index, info -> info.id = (mStartPage + pageIndex - 1) * 9 + index + 1 }
        result.addAll(videoList)

        // Saves the fetched page so the next instance continues from it.
        mApplication.getSharedPreferences("xxx-single", 0).edit().putInt("sp_video_page", mStartPage + pageIndex).apply()
        if (UserManager.mAdIsOpen) {
            // Insert an ad placeholder after every three videos
            for (i in 1..result.size / 3) {
                // Index 4i-1 places a placeholder after each group of three; nine videos get
                // placeholders at 3, 7 and 11.
                result.add(i * 3 + i - 1, VideoInfo(0, ""))
            }
        }

        mIsLoading = false
        return result
    }
}
