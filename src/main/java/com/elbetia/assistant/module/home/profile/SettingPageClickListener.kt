/*
 * Routes clicks on the setting screen by id: 0 closes it, 1 only shows a toast, and 2 and 3 open
 * bundled pages in a web page activity.
 */
package com.elbetia.assistant.module.home.profile

import android.view.View
import com.elbetia.assistant.module.activity.ActivityWebPageActivity
import com.elbetia.assistant.utils.ToastHelper

class SettingPageClickListener(private val id : Int, private val activity : SettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(this.id){
            0 -> activity.finish()
            1 -> ToastHelper.toast(activity, "缓存已全部清理")
            2 -> ActivityWebPageActivity.startAssets(activity, "file:///android_asset/service.html", "用户协议")
            3 -> ActivityWebPageActivity.startAssets(activity, "file:///android_asset/privacy.html", "隐私政策")
            else -> throw NullPointerException()
        }
    }
}
