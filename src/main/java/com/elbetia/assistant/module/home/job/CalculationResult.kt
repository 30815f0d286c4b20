/*
 * Immutable holder of four integer counts, compared and copied field by field.
 */
package com.elbetia.assistant.module.home.job

data class CalculationResult(
    val needTimes: Int,
    val remainTimes: Int,
    val canReceiverTimes: Int,
    val remainingReceiverTimes: Int
)
