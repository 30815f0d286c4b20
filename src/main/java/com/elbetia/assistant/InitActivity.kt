/*
 * Entry screen that decides whether the user must accept the privacy and service terms before
 * moving on to HomeActivity. The terms dialog appears only when the app's init type is first,
 * FIRST_USED_FLAG is false, and no stored agreement exists. Agreement is kept as a boolean in the
 * "xxx-single" preferences, so later launches skip the dialog. Each path that continues goes
 * through addSplash, which opens HomeActivity and finishes this activity. Declining only finishes
 * this activity.
 */
package com.elbetia.assistant

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elbetia.assistant.databinding.DialogUserProtocolBinding
import com.elbetia.assistant.module.activity.ActivityWebPageActivity
import com.elbetia.assistant.module.home.HomeActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.regex.Pattern

/**
 * 初始化启动Activity
 */
class InitActivity : AppCompatActivity() {
    lateinit var myApplication: MyApplication
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the Application class to be MyApplication; any other type throws
        // ClassCastException here.
        myApplication = application as MyApplication
        // Any other combination of init type and flag skips the agreement check entirely and goes
        // straight home.
        if (InitVersion.InitType.first == myApplication.mInitVersion.initType
            && !InitVersion.FIRST_USED_FLAG
        ) {
            //添加弹框提醒同意用户协议
            if (!getSharedPreferences("xxx-single", MODE_PRIVATE).getBoolean("sp_agree_protocol", false)) {
                //创建对话框
                val protocolBinding = DialogUserProtocolBinding.inflate(layoutInflater)
                //创建隐私保护
                protocolBinding.tvProtocol.text = getString(R.string.procotol, "示例科技")
                // The formatted text is copied into a SpannableString so styling and click spans
                // can be attached to it.
                val spannableString = SpannableString(protocolBinding.tvProtocol.text)
                val linkPattern = Pattern.compile("点击链接")//选择需要点击的关键字
                val matcher = linkPattern.matcher(spannableString)
                val colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)//变更颜色
                var matchCount: Int = 0
                // The first match gets type 1, which opens the privacy page, and every later match
                // gets type 2, which opens the service page. For example, with three matches the
                // types are 1, 2 and 2.
                while (matcher.find()) {
                    matchCount++
                    val start: Int = matcher.start()//选择关键字开始位置
                    val end: Int = matcher.end() //选择关键字结束位置
                    spannableString.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) //设置span
                    spannableString.setSpan(
                        UnderlineSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) //设置span
                    spannableString.setSpan(
                        ProtocolClickableSpan(if (matchCount == 1) 1 else 2),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // This is set only when at least one keyword match is found, and without it
                    // the ClickableSpan would not receive taps.
                    protocolBinding.tvProtocol.movementMethod =
                        LinkMovementMethod.getInstance()//设置TextView可点击
                }
                // The plain text assigned above is replaced by the styled copy.
                protocolBinding.tvProtocol.text = spannableString

                val builder = AlertDialog.Builder(this).apply {
                    setView(protocolBinding.root)
                    // Back presses and outside taps cannot close the dialog, so the user must
                    // choose one of the two buttons.
                    setCancelable(false)
                }
                val dialog = builder.create()

                val backgroundColor = ContextCompat.getColor(dialog.context, android.R.color.transparent)

                dialog.window?.setBackgroundDrawable(ColorDrawable(backgroundColor))//背景透明
                dialog.show()
                // The window attributes are read after show() and their height is reused, so only
                // the width changes. The width is 78% of the screen, for example 1080 px gives
                // 842. The !! throws if the window is null.
                val height = dialog.window?.attributes?.height
                //设置弹窗宽度
                dialog.window?.setLayout(
                    (QMUIDisplayHelper.getScreenWidth(dialog.context) * 0.78f).toInt(),
                    height!!
                )
                //按钮事件
                protocolBinding.tvNotAgree.setOnClickListener {
                    //不同意退出程序
                    dialog.dismiss()
                    // Nothing is saved on decline, so the dialog appears again on the next launch.
                    finish()
                }
                protocolBinding.tvAgree.setOnClickListener {
                    //同意后保存协议状态并进入首页
                    getSharedPreferences("xxx-single", MODE_PRIVATE).edit()
                        .putBoolean("sp_agree_protocol", true).apply()
                    dialog.dismiss()
                    // The agreement is written with apply() before leaving, which is what lets
                    // later launches skip the dialog.
                    addSplash(false)
                }
            } else {
                addSplash(false)
            }
        } else {
            addSplash(false)
        }
    }

    //跳转首页
    fun addSplash(first: Boolean) {
        // Every call in this class passes false, so the explicit Intent branch is the one that
        // runs.
        when (first) {
            true ->
                HomeActivity.start(this)

            else -> {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("key_action", 5)
                // If HomeActivity is already in the task, activities above it are cleared and the
                // existing instance receives this intent instead of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
        // Finishing removes this screen, so Back from home does not return to it.
        finish()
    }

    //定义ClickableSpan
    inner class ProtocolClickableSpan(val protocolType: Int) : ClickableSpan() {
        override fun onClick(v: View) {
            // Only 1 selects the privacy page, and any other value opens the service agreement.
            if (protocolType == 1) {
                ActivityWebPageActivity.startAssets(
                    this@InitActivity,
                    "file:///android_asset/privacy.html", "隐私政策"
                )
            } else {
                ActivityWebPageActivity.startAssets(
                    this@InitActivity,
                    "file:///android_asset/service.html", "用户协议"
                )
            }
        }
    }
}
