/*
 * Hosts the application tab area as a ViewPager with a TabLayout. Page 0 is a BlockListFragment,
 * and each later page is a GameListFragment for one category from the view model. The pager is
 * built only once the view model reports that its category list has loaded. Tab selection then
 * publishes that category's navigation sub-categories into lSelectTabCategoryList. Category clicks
 * reload the current page through ReloadDataListener. The page that setPrimaryItem last reported
 * also receives pause and resume when this fragment is hidden or shown, and Back returns to page 0
 * before anything else.
 */
package com.elbetia.assistant.module.home.application

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.databinding.FragmentApplicationBinding
import com.elbetia.assistant.module.home.OnCategoryClickListener
import com.elbetia.assistant.module.home.ReloadDataListener
import com.elbetia.assistant.module.home.block.BlockListFragment
import com.elbetia.assistant.module.home.game.list.GameListFragment
import com.google.android.material.tabs.TabLayout
import com.peldevia.base.arch.BaseVMFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class ApplicationFragment : BaseVMFragment<FragmentApplicationBinding, ApplicationViewModel>() {

    /**
     * The view model is resolved through Koin with this fragment's arguments as parameters. It is
     * created lazily on first access without synchronization.
     */
    override val mViewModel: ApplicationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ApplicationViewModel::class) { parametersOf(arguments) }
    }
    override fun isSupportToolbar(): Boolean = false

    /**
     * Set in setPrimaryItem and null until the pager adapter exists. Reloads and hidden-state
     * lifecycle events are sent to this page.
     */
    private var mCurrentFragment: Fragment? = null

    /**
     * Clears every selected entry first, then toggles the clicked one. A click therefore leaves
     * the clicked category selected even if it already was. For example, with A selected, clicking
     * A clears it and then sets it again.
     */
    val mOnCategoryClickListener = object: OnCategoryClickListener {
        override fun onCategoryClick(categoryInfo: CategoryInfo) {
            mViewModel.lSelectTabCategoryList.value?.forEach {
                if (it.isSelected.get()) {
                    it.isSelected.set(!it.isSelected.get())
                }
            }

            categoryInfo.isSelected.set(!categoryInfo.isSelected.get())

            // Id 0 reloads with the category of the current page. Pages are offset by one for the
            // block home, so page 3 maps to mCategoryList[2]. Any other id passes the clicked
            // category itself. A page that is not a ReloadDataListener ignores the reload.
            when (categoryInfo.id) {
                0 -> {
                    (mCurrentFragment as? ReloadDataListener)?.reloadData(
                        mViewModel.mCategoryList[mViewBinding.viewPager.currentItem - 1]
                    )
                }
                else -> {
                    (mCurrentFragment as? ReloadDataListener)?.reloadData(categoryInfo)
                }
            }
        }
    }

    /**
     * The argument is already a category index. The method returns the children of the first child
     * with isList false, isNav true and a non-empty child list. It returns null when no such child
     * exists or the category has no children. A null isList or isNav never matches.
     */
    private fun getSelectTabCategoryList(currentItem: Int): List<CategoryInfo>? {
        mViewModel.mCategoryList[currentItem].children?.find {
            it.isList == false && it.isNav == true && !it.children.isNullOrEmpty()
        }?.let {
            return it.children
        }
        return null
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.component = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = View.OnClickListener {
            when(it.id) {

            }
        }

        mViewModel.lCategoryListLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                // The count is size + 1 pages, and a limit of size on each side keeps every page
                // alive, whichever page is current.
                mViewBinding.viewPager.offscreenPageLimit = mViewModel.mCategoryList.size

                mViewBinding.viewPager.adapter =
                    object : FragmentStatePagerAdapter(
                        childFragmentManager,
                        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {
                        // Page 0 is the block home; page i is the category i - 1.
                        override fun getCount(): Int = mViewModel.mCategoryList.size + 1

                        // Each category page is a GameListFragment whose "tag" and "parent"
                        // arguments both carry the category title.
                        override fun getItem(position: Int): Fragment {
                            if (position == 0) return BlockListFragment()
                            return childFragmentManager.fragmentFactory.instantiate(
                                requireContext().classLoader,
                                GameListFragment::class.java.name
                            ).apply {
                                arguments = bundleOf(
                                    "tag" to mViewModel.mCategoryList[position - 1].title,
                                    "parent" to mViewModel.mCategoryList[position - 1].title
                                )
                            }
                        }

                        override fun getPageTitle(position: Int): CharSequence? =
                            if (position == 0) "推荐" else mViewModel.mCategoryList[position - 1].title

                        override fun setPrimaryItem(
                            container: ViewGroup,
                            position: Int,
                            obj: Any
                        ) {
                            // The pager calls this when the current page changes. Recording the
                            // page before super keeps mCurrentFragment equal to the visible page.
                            mCurrentFragment = obj as Fragment
                            super.setPrimaryItem(container, position, obj)
                        }
                    }

                // Tabs are built from getPageTitle. Page 0 gets a fixed title and the others get
                // category titles.
                mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)

                mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tab 0 has no sub-category list. Tab n shows the navigation children of
                        // category n - 1, so tab 2 uses category index 1.
                        if (mViewBinding.tabLayout.selectedTabPosition == 0) {
                            mViewModel.lSelectTabCategoryList.value = null
                        } else {
                            mViewModel.lSelectTabCategoryList.value =
                                getSelectTabCategoryList(mViewBinding.tabLayout.selectedTabPosition - 1)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }
                })
            }
        }
    }

    /**
     * Hiding this fragment with show/hide does not move its children's lifecycles, so pause and
     * resume are pushed to the current page by hand. If its lifecycle is not a LifecycleRegistry,
     * nothing is sent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged, hidden: $hidden")
        if (hidden) {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onKeyBack(fromBar: Boolean): Boolean {
        // Back is consumed only while the activity is alive and a page other than 0 is showing. It
        // jumps to page 0 and returns true. Otherwise it returns false so the default handling
        // runs.
        if (activity != null && !activity!!.isFinishing && mViewBinding.viewPager.currentItem != 0) {
            mViewBinding.viewPager.currentItem = 0
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
