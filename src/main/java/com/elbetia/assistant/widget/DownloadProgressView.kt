/*
 * Draws a download button for one app file. Both setters store their value and call render, which
 * picks the label from the web entry or the file's state and then invalidates. onDraw then paints
 * the progress bar underneath the text.
 */
package com.elbetia.assistant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elbetia.assistant.data.bean.WebInfo
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.ApkExtendInfo.ApkState

/**
 * An app's download button: the progress fills it from the left and the text names what a click
 * does. A web entry (a [WebInfo] with a url) reads "打开" instead.
 */
class DownloadProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var info: ApkExtendInfo? = null
    private var web: WebInfo? = null
    private val paint = Paint().apply { color = 0x330099FF }

    init {
        gravity = Gravity.CENTER
        render()
    }

    fun setProgress(info: ApkExtendInfo?) {
        this.info = info
        render()
    }

    fun setWebInfo(web: WebInfo?) {
        this.web = web
        render()
    }

    private fun render() {
        val info = info
        text = when {
            // A web url overrides any file state, both here and in onDraw.
            !web?.url.isNullOrEmpty() -> "打开"
            info == null -> "下载"
            else -> when (info.apkState) {
                ApkState.none -> "下载"
                ApkState.downloading -> "${info.progress}%"
                ApkState.pause -> "继续"
                ApkState.downloaded -> "安装"
                ApkState.installed -> "打开"
                ApkState.failed -> "重试"
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val info = info
        if (web?.url.isNullOrEmpty() && info != null &&
            (info.apkState == ApkState.downloading || info.apkState == ApkState.pause)
        ) {
            // The fill width is the progress percent of the view width: a 200 px view at 40 gets
            // 80 px. It is drawn before super so the text lies on top.
            canvas.drawRect(0f, 0f, width * info.progress / 100f, height.toFloat(), paint)
        }
        super.onDraw(canvas)
    }
}
