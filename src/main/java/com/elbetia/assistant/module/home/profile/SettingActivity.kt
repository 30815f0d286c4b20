/*
 * Settings screen that inflates its layout through data binding and gives each of four views its
 * own SettingPageClickListener, told apart by an integer code. Screenshots are blocked with
 * FLAG_SECURE. onResume and onPause send a Baidu Mobile Stat start/end pair keyed by the class's
 * simple name.
 */
package com.elbetia.assistant.module.home.profile

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.baidu.mobstat.StatService
import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.ActivitySettingBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper


class SettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Inflated with no parent and not attached, so setContentView below is what puts the root
        // into the window.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_setting, null, false)
        setContentView(mDataBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The integer 0 to 3 is the only thing that distinguishes the four listener instances, so
        // each code must stay paired with its view.
        mDataBinding.back.setOnClickListener(SettingPageClickListener(0, this))
        mDataBinding.clear.setOnClickListener(SettingPageClickListener(1, this))
        mDataBinding.service.setOnClickListener(SettingPageClickListener(2, this))
        mDataBinding.privacy.setOnClickListener(SettingPageClickListener(3, this))
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, SettingActivity::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, SettingActivity::class.java.simpleName)
    }
}
