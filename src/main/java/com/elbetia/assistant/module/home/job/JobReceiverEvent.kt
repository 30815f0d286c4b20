package com.elbetia.assistant.module.home.job

/**
 * Asks the task centre to claim the job of [jobType] by itself.
 */
class JobReceiverEvent(val jobType: JobType)
