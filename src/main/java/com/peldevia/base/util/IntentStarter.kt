/*
 * Opens a fragment as a whole screen through a generic host activity. The starter gathers its
 * extras into one Bundle and sends the fragment's class name together with that Bundle. The host
 * rebuilds the fragment from them and routes back presses to it.
 */
package com.peldevia.base.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.peldevia.base.arch.BaseFragment

/** Starts screens from a [launcher] (a Context or a Fragment), carrying data added by [withData]. */
class IntentStarter(private val launcher: Any) {

    private val data = Bundle()

    /**
     * Each call merges a one-entry bundle, so a repeated key keeps its last value.
     */
    fun withData(key: String, value: Any?): IntentStarter = apply { data.putAll(bundleOf(key to value)) }

    /** shows [fragmentClass] (with the data as its arguments) in [FragmentContainerActivity] */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        // A Fragment launcher must be attached for requireContext to succeed; any other launcher
        // must be a Context, or the cast throws.
        val context = (launcher as? Fragment)?.requireContext() ?: launcher as Context
        val intent = Intent(context, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.KEY_FRAGMENT, fragmentClass.name)
            .putExtra(FragmentContainerActivity.KEY_ARGS, data)
        // Starting an activity from a non-activity context needs a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The container activity of [IntentStarter.startFragment]: back goes to the fragment's onKeyBack first. */
class FragmentContainerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.FrameLayout(this).apply { id = com.elbetia.assistant.R.id.content })
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(KEY_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(KEY_ARGS)
            supportFragmentManager.beginTransaction().add(com.elbetia.assistant.R.id.content, fragment).commitNow()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.firstOrNull() as? BaseFragment<*>
        // The press reaches the system only when the first fragment is not a BaseFragment or its
        // onKeyBack does not return true.
        if (fragment?.onKeyBack(false) != true) super.onBackPressed()
    }

    companion object {
        const val KEY_FRAGMENT = "fragment"
        const val KEY_ARGS = "args"
    }
}
