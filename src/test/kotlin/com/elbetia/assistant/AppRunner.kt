/*
 * Walks through the app's start the way a user would: the consent dialog from InitActivity, then
 * HomeActivity from the Intent that agreeing starts, then tabs 0 to 4. show renders each screen to
 * a 1080 by 1920 bitmap, writes it as a PNG and prints the visible texts. Native graphics mode
 * makes the drawing produce real pixels.
 */
package com.elbetia.assistant

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbetia.assistant.module.home.HomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as the launcher does (README: the start command): the consent dialog, agree, then
 * each home tab. Saves a PNG of every screen under target/screens and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner : AppTest() {

    private fun show(name: String, view: View) {
        // Measuring and laying out at exactly 1080 by 1920 gives every screen, the dialog
        // included, the same size before it is drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 does not change the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE is skipped along with all its children, so texts under
            // hidden containers are not printed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        println("== $name ($file)\n" + texts.joinToString("\n") { "  $it" })
    }

    @Test
    fun run() {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        show("1-consent", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        // Built from the Intent InitActivity started after the agree click. This activity and
        // InitActivity are built directly, not through start, so the tear-down does not destroy
        // them.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(init).nextStartedActivity).setup().get()
        for (tab in 0..4) {
            home.switchTab(tab)
            idle()
            // A real sleep between two idles lets background threads finish their work, and the
            // second idle runs what they posted back.
            Thread.sleep(1500)
            idle()
            show("2-home-tab$tab", home.window.decorView)
        }
    }
}
