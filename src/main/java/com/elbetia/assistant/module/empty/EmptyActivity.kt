/*
 * An activity with no screen of its own that opens the home screen and then closes itself.
 */
package com.elbetia.assistant.module.empty

import android.os.Bundle

import com.elbetia.assistant.databinding.ActivityEmptyBinding
import com.elbetia.assistant.module.home.HomeActivity
import com.peldevia.base.arch.BaseActivity

open class EmptyActivity : BaseActivity<ActivityEmptyBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        HomeActivity.start(this)
        // Finishing right after the start takes this activity off the back stack, so Back from
        // home does not come back here.
        finish()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
