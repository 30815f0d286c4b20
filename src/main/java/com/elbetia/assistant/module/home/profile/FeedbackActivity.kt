/*
 * Shows a feedback form that only checks whether its text field is empty. It also blocks
 * screenshots and reports page visibility to Baidu Mobile Stat. onCreate wires the back and submit
 * views, and onResume and onPause bracket each visible period with a start/end pair keyed by the
 * class's simple name.
 */
package com.elbetia.assistant.module.home.profile

import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.baidu.mobstat.StatService
import com.elbetia.assistant.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import com.elbetia.assistant.utils.ToastHelper

class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_feedback)
        // FLAG_SECURE keeps this window out of screenshots, screen recordings and the recent-apps
        // preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.submit).setOnClickListener {
            val content = findViewById<EditText>(R.id.content)
            // Null or empty input gets the first toast; any other text, even only spaces, gets the
            // second.
            if (content.text.isNullOrEmpty()) {
                ToastHelper.toast(this, "请填写反馈内容")
            } else {
                ToastHelper.toast(this, "感谢你的反馈")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, FeedbackActivity::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, FeedbackActivity::class.java.simpleName)
    }
}
