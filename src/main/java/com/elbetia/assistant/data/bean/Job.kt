package com.elbetia.assistant.data.bean

import com.elbetia.assistant.module.home.job.JobType

/** One task of the task centre; [des] holds a %d for the needed count until filled in. */
data class Job(
    val type: JobType,
    val icon: Int,
    val title: String,
    var des: String,
    val btn: String,
    var needTimes: Int = 0,
    var remainTimes: Int = 0,
    var remainingReceiverTimes: Int = 0
)
