/*
 * Deferred action that passes null to setWebInfo for id 0 or to setProgress for id 1.
 */
package com.elbetia.assistant.widget

class DownloadProgressUpdater(private val id : Int, private val view : DownloadProgressView) : Function0<Unit> {
    override fun invoke() {
        when(this.id){
            0 -> view.setWebInfo(null)
            1 -> view.setProgress(null)
            else -> throw NullPointerException()
        }
    }
}
