package com.elbetia.assistant.data.bean

/** A row of the file list: 1 an app (MarketInfo), 2 a group of files (PanFiles), 3 the welcome header. */
data class FileWarp(val type: Int, val data: Any?)

/** A shared file (assets files.json). */
data class PanFile(val title: String? = null, val url: String? = null, val type: String? = null)

/** A titled group of shared files (assets files2.json). */
data class PanFiles(val title: String? = null, val list: List<PanFile>? = null)
