package com.elbetia.assistant.data.event

/** A tab of the home was tapped twice ([tabPosition] its index). */
data class TabDoubleClickEvent(val tabPosition: Int)
