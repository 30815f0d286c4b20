/*
 * Mutable per-job-type counters, both starting at zero; @Keep stops code shrinking from renaming
 * or removing the class.
 */
package com.elbetia.assistant.module.home.job

import androidx.annotation.Keep

@Keep
data class StoreItem(
    val jobType: JobType,
    var completedJobCount: Int = 0,
    var receivedCount: Int = 0
)
