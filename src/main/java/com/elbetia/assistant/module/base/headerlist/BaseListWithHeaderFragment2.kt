/*
 * An abstract list fragment that lets pull-to-refresh work only while the collapsing header is
 * fully expanded. After the base class creates the view, it listens to the app bar's offset and
 * enables or disables the refresh layout to match. Subclasses must use a layout that has both
 * R.id.appBarLayout and R.id.refreshLayoutView, or the lookups fail.
 */
package com.elbetia.assistant.module.base.headerlist

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elbetia.assistant.R
import com.elbetia.assistant.databinding.FragmentBaseListWithHeader2Binding
import com.google.android.material.appbar.AppBarLayout
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.BaseListViewModel

abstract class BaseListWithHeaderFragment2 : BaseListFragment() {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(
                    appBarLayout: AppBarLayout,
                    verticalOffset: Int
                ) {
                    // The offset is 0 when the bar is fully expanded and negative while it
                    // collapses. For example, an offset of -40 disables refresh, so a downward
                    // drag scrolls the header back into view instead of starting a refresh.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView).isEnabled =
                        verticalOffset >= 0
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
