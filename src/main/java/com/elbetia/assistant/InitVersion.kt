/*
 * Holds the launch type, which defaults to first, and a shared first-use flag that InitActivity
 * checks together before showing the agreement dialog.
 */
package com.elbetia.assistant

/**
 * 初始化版本信息.<br/>
 */
abstract class InitVersion {
    @JvmField
    var initType: InitType =
        InitType.first

    companion object {

        /**
         * 是否是第一次使用
         */
        @JvmField
        var FIRST_USED_FLAG: Boolean = false
    }

    /**
     * 初始化类型
     */
    enum class InitType {
        // 正常启动
        normal,

        //有更新启动
        update,

        //首次启动
        first
    }

}
