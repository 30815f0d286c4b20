package com.elbetia.assistant.data.adapter

import com.peldevia.base.arch.list.BaseDecoration

/** Horizontal gaps of a game list block: [space] at both ends, [space] between items. */
class GameListBlockDecoration(val space: Int) : BaseDecoration()
