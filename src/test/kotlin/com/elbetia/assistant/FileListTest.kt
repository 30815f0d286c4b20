/*
 * Tests the files tab, FileListFragment. Its view model builds one list from the backend: an
 * optional welcome header, a file row for each title, with recommended apps supplying each row's
 * link, and then groups of files. The first test checks the rows, the two-column grid, copying a
 * link, the dialog that opens a link and dismissing the header. The other two mark apps installed
 * or set the header flag before the fragment loads and check what changes.
 */
package com.elbetia.assistant

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.PanFiles
import com.elbetia.assistant.databinding.ItemFileBinding
import com.elbetia.assistant.databinding.ItemFilesBinding
import com.elbetia.assistant.databinding.ItemFileWelcomeBinding
import com.elbetia.assistant.module.home.files.FileListFragment
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.utils.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The files list. */
class FileListTest : AppTest() {

    /**
     * The nine titles expected, in order, on the file rows in every test, whichever apps are
     * installed.
     */
    private val files = listOf("Python 入门课程", "Excel 办公技巧", "摄影基础", "英语口语 30 天", "PS 修图教程", "家常菜谱合集", "吉他自学教程", "素描入门", "理财基础课")

    /**
     * Collects the texts of every TextView under the view, depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun filesAndRecommendedAppsInTwoColumnsWithWelcomeCopyAndExternalLink() {
        val (activity, fragment) = showFragment(FileListFragment::class.java)
        val vm = fragment.mViewModel
        idleUntil { vm.dataList.isNotEmpty() }
        // the welcome header, one row per file of files.json (the backend's apps, padded), then the groups of files2.json
        assertEquals(listOf(3) + List(9) { 1 } + listOf(2, 2), vm.dataList.map { it.type })
        val apps = vm.dataList.filter { it.type == 1 }.map { it.data as MarketInfo }
        assertEquals(files, apps.map { it.title })
        assertEquals("https://pan.example.com/s/course-python", apps[0].url)
        assertEquals("https://pan.example.com/s/course-python", apps[0].android?.url)
        // seven recommended apps (the own one left out), padded with copies of the last one under new ids
        assertEquals(listOf(2L, 3L, 4L, 5L, 6L, 7L, 8L, 10008L, 20009L), apps.map { it.id })
        assertEquals(listOf("考试资料", "电子书"), vm.dataList.filter { it.type == 2 }.map { (it.data as PanFiles).title })

        val rv = fragment.mRecyclerView
        val grid = rv.layoutManager as GridLayoutManager
        assertEquals(2, grid.spanCount)
        // The header (0) and a group (10) take both columns; file rows (1 and 9) take one each.
        assertEquals(listOf(2, 1, 1, 2), listOf(0, 1, 9, 10).map { grid.spanSizeLookup.getSpanSize(it) })
        layOut(activity.window.decorView)
        val group = bindingAt(rv, 10) as ItemFilesBinding
        // A group row shows its title first, then the name of each file in it.
        assertEquals(listOf("考试资料", "四级真题", "考研数学笔记"), texts(group.root))

        // copy: the link text on the clipboard and the long toast
        (bindingAt(rv, 1) as ItemFileBinding).tvCount.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("链接：https://pan.example.com/s/course-python 提取码：https://pan.example.com/s/course-python", clip.getItemAt(0).text)
        assertEquals("复制成功，打开百度云盘app可立即下载", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)

        // any other place of a file row: the external-resource dialog, whose button opens the link
        (bindingAt(rv, 3) as ItemFileBinding).root.performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog
        val open = dialog.requireView().viewWithText("去打开")
        open.performClick()
        val view: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://pan.example.com/s/course-photo", view.dataString)

        // a tap on the welcome header takes it away
        (bindingAt(rv, 0) as ItemFileWelcomeBinding).root.performClick()
        // The first item becomes a file row at once, while the adapter's count is waited on
        // because it changes only after the looper runs.
        assertEquals(1, vm.dataList.first().type)
        idleUntil { rv.adapter!!.itemCount == 12 }
    }

    private fun View.viewWithText(text: String): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
        // single() fails the test unless exactly one view matches.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun installedAppsAreDroppedBeforePaddingAndASetFlagHidesTheWelcome() {
        val app = RuntimeEnvironment.getApplication()
        // Apps 2 and 8 are marked installed and the header flag is set before the fragment loads,
        // so both apply to its first list.
        SpHelper.addInstalledId(app, 2)
        SpHelper.addInstalledId(app, 8)
        app.getSharedPreferences("mmkv.default", 0).edit().putBoolean("key_first_show_head_file_list", true).commit()
        val (_, fragment) = showFragment(FileListFragment::class.java)
        val vm = fragment.mViewModel
        idleUntil { vm.dataList.isNotEmpty() }
        assertEquals(List(9) { 1 } + listOf(2, 2), vm.dataList.map { it.type })
        val apps = vm.dataList.filter { it.type == 1 }.map { it.data as MarketInfo }
        // With 2 and 8 gone, five apps remain, 3 to 7. Four copies of the last, id 7, make nine,
        // and each copy's id carries its ordinal in the ten-thousands.
        assertEquals(listOf(3L, 4L, 5L, 6L, 7L, 10007L, 20008L, 30010L, 40013L), apps.map { it.id })
        assertEquals(files, apps.map { it.title })
        assertFalse(apps.any { it.id == 2L || it.id == 8L })
        // The four copies carry the memo of the fifth app, id 7.
        assertTrue(apps.drop(5).all { it.memo == apps[4].memo })
    }

    @Test
    fun withEveryRecommendedAppInstalledTheFilesAndTheWelcomeStillShow() {
        val app = RuntimeEnvironment.getApplication()
        (2..8).forEach { SpHelper.addInstalledId(app, it) }
        val (_, fragment) = showFragment(FileListFragment::class.java)
        val vm = fragment.mViewModel
        idleUntil { vm.dataList.isNotEmpty() }
        assertEquals(listOf(3) + List(9) { 1 } + listOf(2, 2), vm.dataList.map { it.type })
        assertEquals(files, vm.dataList.filter { it.type == 1 }.map { (it.data as MarketInfo).title })
    }
}
