/*
 * Decides which list item plays once scrolling or the app bar comes to rest. Both listeners call
 * playSettledItem, which picks the item and asks the consumer for its video. It then hands the
 * video and the item's PlayerView to ListVideoPlayManager, or pauses playback when there is
 * nothing to play.
 */
package com.elbetia.assistant.module.home.video

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.VideoInfo
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The item that has settled in view of [recyclerView] goes to [consumer], which answers the video to
 * play there (null: nothing, e.g. an ad row), then that video plays in the item's player view.
 */
internal fun playSettledItem(
    manager: ListVideoPlayManager,
    recyclerView: RecyclerView,
    consumer: (Int) -> VideoInfo?
) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    var position = layoutManager.findFirstCompletelyVisibleItemPosition()
    // When no item is fully in view, for example one taller than the list, the first partly
    // visible item is used.
    if (position == RecyclerView.NO_POSITION) position = layoutManager.findFirstVisibleItemPosition()
    if (position == RecyclerView.NO_POSITION) return
    val video = consumer(position)
    // Looked up by id player_view inside the item's view; an item without one, or one not laid
    // out, pauses playback instead.
    val playerView = layoutManager.findViewByPosition(position)?.findViewById<PlayerView>(R.id.player_view)
    if (video != null && playerView != null) {
        manager.setCurVideo(video, playerView)
    } else {
        manager.pauseCurVideo()
    }
}

/** Plays the item that settles when the list stops scrolling. */
class ListVideoPlayManagerScrollListener(
    private val manager: ListVideoPlayManager,
    private val recyclerView: RecyclerView,
    private val consumer: (Int) -> VideoInfo?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) playSettledItem(manager, this.recyclerView, consumer)
    }
}

/** Plays the settled item once the app bar comes to rest (fully expanded or collapsed). */
class ListVideoPlayManagerAppBarListener(
    private val manager: ListVideoPlayManager,
    private val recyclerView: RecyclerView,
    private val consumer: (Int) -> VideoInfo?
) : AppBarLayout.OnOffsetChangedListener {

    private var mLastOffset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Repeated callbacks with an unchanged offset do nothing.
        if (verticalOffset == mLastOffset) return
        mLastOffset = verticalOffset
        // Offset 0 means fully expanded, and an absolute offset of totalScrollRange means fully
        // collapsed, e.g. -300 with a range of 300.
        if (verticalOffset == 0 || abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            playSettledItem(manager, recyclerView, consumer)
        }
    }
}
