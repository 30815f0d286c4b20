/*
 * Click handler that returns true for both ids. Id 1 also posts a TabChangeEvent with value 3 on
 * the default EventBus.
 */
package com.elbetia.assistant.module.home.launcher

import android.view.View
import com.elbetia.assistant.event.TabChangeEvent
import org.greenrobot.eventbus.EventBus

class TabChangeClickHandler(private val id: Int) : Function1<View, Boolean> {
    override fun invoke(v: View): Boolean {
        when (this.id) {
            0 -> return true
            1 -> {
                EventBus.getDefault().post(TabChangeEvent(3))
                return true
            }
        }
        throw NullPointerException()
    }

    /**
     * Shared instances, one for each supported id, so callers need not build new ones.
     */
    companion object {
        val dismissOnly = TabChangeClickHandler(0)
        val toTaskTab = TabChangeClickHandler(1)
    }
}
