/*
 * Holds the backend's video, image and banner models; a banner carries an ImageInfo or a
 * VideoInfo, and its type "image" tells which one applies.
 */
package com.elbetia.assistant.data.bean

import java.io.Serializable

/** A short video; an empty [uri] marks the ad placeholder of the video list. */
data class VideoInfo(
    var id: Int = 0,
    val uri: String = "",
    val title: String? = null,
    /** the cover */
    val image: ImageInfo? = null
) : Serializable

data class ImageInfo(val uri: String? = null) : Serializable

/** A banner: an image (type "image") or a video shown by its cover. */
data class BannerInfo(
    val type: String? = null,
    val imageInfo: ImageInfo? = null,
    val videoInfo: VideoInfo? = null
)
