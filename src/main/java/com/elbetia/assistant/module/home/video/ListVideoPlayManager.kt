/*
 * Shares one ExoPlayer among the items of a video list. setCurVideo creates the player on first
 * use, moves its output to the item's PlayerView and loads media only when the video changes.
 * Looping and volume are applied both when the player is built and whenever they change later, so
 * the settings survive the lazy creation. VideoListLifecycleObserver ties the player to a
 * lifecycle owner. It pauses on pause and releases everything on destroy, after which the next
 * setCurVideo builds a fresh player.
 */
package com.elbetia.assistant.module.home.video

import android.content.Context
import android.net.Uri
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elbetia.assistant.data.bean.VideoInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays one video of a list at a time: one player moves to the PlayerView of the item being shown.
 */
class ListVideoPlayManager(private val context: Context) {

    companion object {
        /** sound on (true) or muted, shared by every list */
        val mVolumeSwitcher = ObservableBoolean(true)
    }

    /** repeat the current video */
    var mIsLoop = false
        set(value) {
            field = value
            // Before the player exists this only stores the flag; player() applies it when it
            // builds the player.
            mPlayer?.repeatMode = if (value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }

    var mVideoIsPlayingListener: VideoIsPlayingListener? = null

    private var mPlayer: SimpleExoPlayer? = null
    private var mCurVideo: VideoInfo? = null
    private var mCurPlayerView: PlayerView? = null

    val mVolumeChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            mPlayer?.volume = if (mVolumeSwitcher.get()) 1f else 0f
        }
    }

    /**
     * Built once and cached in mPlayer; after release, the next call builds a new player.
     */
    private fun player(): SimpleExoPlayer = mPlayer ?: SimpleExoPlayer.Builder(context).build().also {
        it.repeatMode = if (mIsLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        it.volume = if (mVolumeSwitcher.get()) 1f else 0f
        it.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                mVideoIsPlayingListener?.onIsPlayingChanged(isPlaying)
            }
        })
        mPlayer = it
    }

    /** plays [info] in [playerView]; the same video in the same view just goes on playing */
    fun setCurVideo(info: VideoInfo, playerView: PlayerView) {
        val player = player()
        if (playerView !== mCurPlayerView) {
            // switchTargetView detaches the player from the old view (null on the first call) and
            // attaches it to the new one, so only one view renders.
            PlayerView.switchTargetView(player, mCurPlayerView, playerView)
            mCurPlayerView = playerView
        }
        // Compared with VideoInfo's equals; for an equal video the player just plays on rather
        // than reloading from the start.
        if (info != mCurVideo) {
            mCurVideo = info
            player.setMediaItem(MediaItem.fromUri(Uri.parse(info.uri)))
            player.prepare()
        }
        player.play()
    }

    fun pauseCurVideo() {
        mPlayer?.pause()
    }

    fun resumeCurVideo() {
        // Nothing resumes until a video has been set.
        if (mCurVideo != null) mPlayer?.play()
    }

    private fun release() {
        mVolumeSwitcher.removeOnPropertyChangedCallback(mVolumeChangedCallback)
        mCurPlayerView?.player = null
        mPlayer?.release()
        mPlayer = null
        mCurVideo = null
        mCurPlayerView = null
    }

    /** Stops playback with its owner: paused on pause, released (and unhooked from the volume) on destroy. */
    inner class VideoListLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pauseCurVideo()
                Lifecycle.Event.ON_DESTROY -> release()
                else -> {}
            }
        }
    }

    interface VideoIsPlayingListener {
        fun onIsPlayingChanged(isPlaying: Boolean)
    }
}
