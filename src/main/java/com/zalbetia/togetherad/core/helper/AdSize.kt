package com.zalbetia.togetherad.core.helper

/** Requested ad size in dp. */
data class AdSize(val width: Int, val height: Int)
