package com.elbetia.assistant.event

/** Asks the home to show tab [tabIndex] (post it on the main thread). */
data class TabChangeEvent(val tabIndex: Int)
