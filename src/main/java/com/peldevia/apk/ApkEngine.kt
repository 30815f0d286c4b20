/*
 * Tracks one ApkExtendInfo per download url through none, downloading, pause, downloaded,
 * installed and failed. obtainApkInfo derives the state from the package manager and the files on
 * disk. download opens an OkHttp call and runs transfer on its own thread, which writes a .part
 * file and renames it to .apk when complete. pause cancels the call, and transfer then quits
 * silently. The maps are concurrent because worker threads read limits and calls while other
 * threads write them.
 */
package com.peldevia.apk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType
import com.peldevia.apk.ApkExtendInfo.ApkState
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Downloads app files over OkHttp with progress and an optional speed limit per url, installs
 * them and tells whether their package is installed. Every change of an [ApkExtendInfo] is made
 * on the main thread and posted on EventBus.
 */
class ApkEngine(val application: Application) {

    private val client = OkHttpClient()
    private val infos = ConcurrentHashMap<String, ApkExtendInfo>()
    private val calls = ConcurrentHashMap<String, Call>()

    /** bytes per second by url; absent or 0: no limit */
    private val limits = ConcurrentHashMap<String, Long>()
    private val main = Handler(Looper.getMainLooper())

    /** The one info of [url], its state brought up to date (installed, file on disk). */
    fun obtainApkInfo(url: String, packageName: String?): ApkExtendInfo {
        // getOrPut keeps one shared instance per url, so everything bound to it sees the same
        // changes. A package name given later fills one that was missing.
        val info = infos.getOrPut(url) { ApkExtendInfo(url, packageName) }
        if (info.packageName.isNullOrEmpty()) info.packageName = packageName
        // A running download is left alone, so its state is not overwritten by what the disk shows
        // halfway through.
        if (info.apkState != ApkState.downloading) {
            // The order decides: an installed package wins over a file, and a complete .apk wins
            // over a .part. Failed is kept only while neither file exists.
            val state = when {
                isInstalled(info.packageName) -> ApkState.installed
                apkFile(url).exists() -> ApkState.downloaded
                partFile(url).exists() -> ApkState.pause
                info.apkState == ApkState.failed -> ApkState.failed
                else -> ApkState.none
            }
            if (state != info.apkState) {
                info.apkState = state
                if (state == ApkState.downloaded || state == ApkState.installed) info.progress = 100
                // The publish is posted rather than called, so observers hear the change on the
                // main thread whatever thread called obtainApkInfo.
                main.post { publish(info) }
            }
        }
        return info
    }

    /** Starts the download of [url], or resumes it from the part already on disk. */
    fun download(url: String, packageName: String?) {
        val info = obtainApkInfo(url, packageName)
        // A second call while downloading is ignored, so two threads never write the same .part
        // file.
        if (info.apkState == ApkState.downloading) return
        val part = partFile(url)
        part.parentFile?.mkdirs()
        // Resuming asks only for the bytes after the existing part: a 4000-byte part sends Range
        // bytes=4000-.
        val start = if (part.exists()) part.length() else 0L
        val request = Request.Builder().url(url)
            .apply { if (start > 0) header("Range", "bytes=$start-") }
            .build()
        val call = client.newCall(request)
        calls[url] = call
        info.apkState = ApkState.downloading
        publish(info)
        thread(name = "apk-download") { transfer(call, info, part, start) }
    }

    /** Stops the download of [url]; the part stays on disk for [download] to resume. */
    fun pause(url: String) {
        val info = infos[url] ?: return
        // Cancelling makes the worker's read fail; transfer then sees isCanceled and returns
        // without marking the download failed.
        calls.remove(url)?.cancel()
        if (info.apkState == ApkState.downloading) {
            info.apkState = ApkState.pause
            publish(info)
        }
    }

    /** Sets the speed limit of [url]'s download; 0 or less removes it. */
    fun updateSpeedLimit(url: String, bytesPerSecond: Long) {
        limits[url] = bytesPerSecond
    }

    /** Asks the system to install the downloaded file of [url]. */
    fun install(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apkFile(url)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            application.startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e, "install $url")
        }
    }

    /** Opens the installed app of [info]. */
    fun open(info: ApkExtendInfo) {
        val name = info.packageName ?: return
        application.packageManager.getLaunchIntentForPackage(name)
            ?.let { application.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    fun apkFile(url: String) = File(apkDir(application), fileName(url) + ".apk")

    private fun partFile(url: String) = File(apkDir(application), fileName(url) + ".part")

    /**
     * The same url always maps to the same .part and .apk names, which is how a later run finds an
     * earlier part or file.
     */
    private fun fileName(url: String) = Integer.toHexString(url.hashCode()) + "_" + url.length

    private fun isInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            application.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun publish(info: ApkExtendInfo) {
        info.notifyChange()
        EventBus.getDefault().post(info)
    }

    /** Runs on a worker thread; every change of [info] is posted to the main thread. */
    private fun transfer(call: Call, info: ApkExtendInfo, part: File, start: Long) {
        val url = info.url
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body ?: throw IOException("no body")
                // Only a 206 answer continues the part. A 200 answer to a Range request carries
                // the whole file, so the part is overwritten and counting restarts at 0.
                val append = response.code == 206
                var done = if (append) start else 0L
                // total counts the whole file: resuming from 500 with 1500 bytes left gives 2000,
                // so after 500 more bytes the view shows 50%. Without a length, total is -1 and
                // the percent stays 0.
                val total = if (body.contentLength() >= 0) done + body.contentLength() else -1L
                var lastPercent = -1
                var limit = -1L
                var windowStart = 0L
                var windowBytes = 0L
                FileOutputStream(part, append).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        // speed limit: sleep until the bytes since the limit was set fit in it
                        val currentLimit = limits[url] ?: 0L
                        // A changed limit starts a new window, so bytes sent under an old limit do
                        // not count against the new one.
                        if (currentLimit != limit) {
                            limit = currentLimit
                            windowStart = SystemClock.elapsedRealtime()
                            windowBytes = 0L
                        }
                        if (limit > 0) {
                            windowBytes += n
                            // due is how far ahead of the limit the window is. At 1000 bytes/s,
                            // 8192 bytes should take 8192 ms, so if 100 ms have passed the thread
                            // sleeps 8092 ms.
                            val due = windowBytes * 1000 / limit - (SystemClock.elapsedRealtime() - windowStart)
                            if (due > 0) Thread.sleep(due)
                        }
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // Updates are posted only when the whole percent changes, so there are at
                        // most 101 posts per download.
                        if (percent != lastPercent) {
                            lastPercent = percent
                            val current = done
                            main.post {
                                // This is checked on the main thread, so progress queued before a
                                // pause is not published after it.
                                if (!call.isCanceled()) {
                                    info.progress = percent
                                    info.current = current
                                    info.total = total
                                    publish(info)
                                }
                            }
                        }
                    }
                }
            }
            if (call.isCanceled()) return
            // Renaming only after the last byte means an .apk file always holds a complete
            // download, which is what isApkDownload relies on.
            if (!part.renameTo(apkFile(url))) throw IOException("rename failed")
            main.post {
                // The two-argument remove drops only this call, leaving a newer call for the same
                // url in place.
                calls.remove(url, call)
                info.apkState = ApkState.downloaded
                info.progress = 100
                publish(info)
                JobStore.getAndAdd(JobType.download, 1, application)
            }
        } catch (e: Exception) {
            // A cancelled call that fails is a pause, not an error.
            if (call.isCanceled()) return
            Timber.w(e, "download $url")
            main.post {
                calls.remove(url, call)
                info.apkState = ApkState.failed
                publish(info)
            }
        }
    }

    companion object {
        /** where downloaded app files are kept */
        fun apkDir(context: Context): File = context.getExternalFilesDir("apk") ?: File(context.filesDir, "apk")
    }
}
