/*
 * Runs a search screen whose view model does the searching while this fragment, registered as the
 * view model's navigator, carries out the view work it asks for: history chips, the keyboard,
 * suggestion lists and stat events. Edits to oSearchTxt trigger autocomplete requests through the
 * view model's execute. Observers on lBlockList and lSearchResult build the hot list and a tab
 * strip over a pager with one result page per facet. History is loaded from UserManager into
 * oSearchHistory on creation and written back through saveHistory. Callbacks sent through the
 * nullable mNavigator are skipped until onFragmentCreated assigns it.
 */
package com.elbetia.assistant.module.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.baidu.mobstat.StatService
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.databinding.FragmentSearchBinding
import com.elbetia.assistant.databinding.LayoutSearchTabBinding
import com.elbetia.assistant.module.home.block.BlockAdapter
import com.elbetia.assistant.module.search.result.SearchResultListFragment
import com.elbetia.assistant.utils.IndexDividerItemDecoration
import com.elbetia.assistant.utils.SizeRepository
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.elbetia.assistant.utils.onBlockClickHandler
import com.google.android.material.tabs.TabLayout
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.util.IntentStarter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Implements SearchViewModel.Navigator, so every override below is a call the view model makes
 * back into the view; each looks up views with requireView() and so must only run while the view
 * exists.
 */
class SearchFragment : BaseVMFragment<FragmentSearchBinding, SearchViewModel>(),
    SearchViewModel.Navigator {
    companion object {
        /**
         * Puts searchText under "search_text", null included, and opens this fragment through
         * IntentStarter; those arguments later reach the view model through parametersOf at the
         * viewModel delegate.
         */
        fun start(launcher: Any, searchText: String? = null) {
            IntentStarter(launcher).run {
                withData("search_text", searchText)
                startFragment(SearchFragment::class.java)
            }
        }
    }

    /**
     * Koin builds the view model lazily and passes the fragment's arguments bundle as its
     * parameter, which is how the text given to start gets in.
     */
    override val mViewModel: SearchViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun getStatName(): String = "SearchFragment"

    override fun isSupportToolbar(): Boolean = false

    /**
     * Records a stat event named "search" with count 1, using an empty label when txt is null; the
     * query itself runs in the view model.
     */
    override fun search(txt: String?) {
        StatService.onEvent(requireContext(), "search", txt ?: "", 1)
    }

    /**
     * Inserts at index 0 so the newest entry shows first; removeHistory(index) counts positions
     * from that same front.
     */
    override fun addHistory(txt: String) {
        requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout).addView(getTextView(txt), 0)
    }

    override fun removeAllHistory() {
        requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout).removeAllViews()
    }

    /**
     * The index is a chip position in historyLayout, whose order comes from the rebuild in
     * onFragmentCreated plus later inserts at the front.
     */
    override fun removeHistory(index: Int) {
        requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout).removeViewAt(index)
    }

    override fun saveHistory(searchHistory: List<String>) {
        UserManager.setSearchHistory(requireContext(), searchHistory)
    }

    /**
     * submitList diffs the new suggestions against the shown ones with getSimpleDiffCallback, so
     * only changed rows are redrawn.
     */
    override fun refreshAutoCompleteList(list: List<String>) {
        mAutoCompleteAdapter.submitList(list)
    }

    /**
     * Tapping a suggestion searches for it.
     */
    private val mAutoCompleteAdapter =
        object :
            CommonAdapter<String>(
                getSimpleDiffCallback(),
                BR.viewModel,
                BR.onClickListener,
                onItemClickListener = object :
                    OnItemClickListener {
                    // The cast holds because the adapter is typed CommonAdapter<String>; tapping a
                    // suggestion starts a search for that exact text.
                    override fun onItemClick(view: View, t: Any, position: Int) {
                        mViewModel.search(t as String)
                    }
                }) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_search_auto_complete
        }

    /**
     * 隐藏键盘
     */
    override fun hideKeyboard() {
        // Only acts when the field is attached to a window (windowToken not null) and a context
        // remains; HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        val edit = requireView().findViewById<EditText>(R.id.edit)
        edit.windowToken?.let { token ->
            context?.let { context ->
                ((context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).hideSoftInputFromWindow(
                    token, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Closing the screen reuses the base class's toolbar back handling.
     */
    override fun launcherFinish() {
        onToolbarBackPress()
    }

    override fun moveCursorToEnd() {
        // Runs 300 ms later and moves the cursor to the end, skipped when the text is empty or
        // the view is gone.
        requireView().findViewById<EditText>(R.id.edit).postDelayed({
            // The view is looked up again inside the runnable because the fragment's view may have
            // been replaced or destroyed during the delay; for "abc" the length is 3 and
            // setSelection(3) puts the cursor after the last letter.
            view?.findViewById<EditText>(R.id.edit)?.text?.length?.also {
                if (it > 0) {
                    view?.findViewById<EditText>(R.id.edit)?.setSelection(it)
                }
            }
        }, 300)
    }

    override fun clearSearchHistory() {
        // Confirmation dialog; the negative action only dismisses it, so history is cleared only
        // on the positive action.
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("清除所有搜索历史")
            .setMessage("清除搜索历史后无法恢复，确认要删除吗？")
            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                dialog.dismiss()
            }
            .addAction(0, "确认", QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
                dialog.dismiss()
                // Order matters: chips are removed, the list is emptied, and then the empty list
                // is saved, so the next load from UserManager finds no entries.
                mViewModel.run {
                    mNavigator?.removeAllHistory()
                    oSearchHistory.clear()
                    mNavigator?.saveHistory(oSearchHistory)
                }
            }
            .show()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Light status bar mode with a white bar keeps dark status icons readable.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        activity?.window?.statusBarColor = resources.getColor(R.color.white)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // From here on the view model's navigator callbacks reach this fragment instead of being
        // skipped.
        mViewModel.mNavigator = this
        // Returning false lets the editor run its default handling after the search; the current
        // oSearchTxt, possibly null, is passed to the view model.
        requireView().findViewById<EditText>(R.id.edit).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.search(mViewModel.oSearchTxt.get())
            }
            return@setOnEditorActionListener false
        }

        // After 300 ms, if oSearchTxt is still null or empty, the field takes focus and the
        // keyboard opens; a preset search text leaves the keyboard closed.
        requireView().findViewById<EditText>(R.id.edit).postDelayed({
            if (TextUtils.isEmpty(mViewModel.oSearchTxt.get())) {
                this@SearchFragment.view?.findViewById<EditText>(R.id.edit)?.let {
                    val imm =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    it.requestFocus()
                    imm.showSoftInput(it, 0)
                }
            }
        }, 300)
        mViewModel.oSearchTxt.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Compares case-sensitively against mPreSearchTxt and returns early on a repeat
                // notification for unchanged text; with Kotlin's nullable equals, null against
                // null also returns early.
                if (mViewModel.oSearchTxt.get().equals(mViewModel.mPreSearchTxt, false)) {
                    return
                }
                mViewModel.mPreSearchTxt = mViewModel.oSearchTxt.get()

                // Empty text reopens the keyboard and hides both the suggestion and result panes;
                // any other text shows suggestions and requests them for the new key.
                if (TextUtils.isEmpty(mViewModel.oSearchTxt.get())) {
                    this@SearchFragment.view?.findViewById<EditText>(R.id.edit)?.let {
                        val imm =
                            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        it.requestFocus()
                        imm.showSoftInput(it, 0)
                    }
                    mViewModel.oAutoCompleteIsShow.set(false)
                    mViewModel.oResultIsShow.set(false)
                } else {
                    mViewModel.oAutoCompleteIsShow.set(true)
                    mViewModel.run {
                        oSearchTxt.get()?.let { key ->
                            execute {
                                // A missing data object or list yields an empty list, which clears
                                // the shown suggestions rather than keeping stale ones.
                                api.autoComplete(key).data?.list ?: listOf()
                            }.onSuccess {
                                mNavigator?.refreshAutoCompleteList(it)
                            }
                        }
                    }
                }
            }
        })

        // Appends the persisted history to the observable list that clearSearchHistory later
        // empties and saves.
        mViewModel.oSearchHistory.apply {
            addAll(
                UserManager.getSearchHistory(requireContext())
            )
        }

        // Clearing first makes the chips mirror oSearchHistory in list order, one chip per entry.
        requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout).removeAllViews()
        mViewModel.oSearchHistory.forEach {
            requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout).addView(
                getTextView(it)
            )
        }

        mViewBinding.autoComplete.apply {
            adapter = mAutoCompleteAdapter
            layoutManager = LinearLayoutManager(context)
            // SizeRepository caches 20 dp in pixels on first use, with 0 meaning not yet computed;
            // the divider is inset by twice that, 40 dp.
            if (SizeRepository.DP_20 == 0) {
                SizeRepository.DP_20 = QMUIDisplayHelper.dp2px(context, 20)
            }
            addItemDecoration(IndexDividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                mMarginLeft = SizeRepository.DP_20 * 2
            })
        }

        // The banner is sized in dp: screen width minus 20 dp, with height half of that; a 360 dp
        // screen gives 340 wide and 170 high after integer division.
        if (UserManager.mAdIsOpen) {
            activity?.run {
                val width = QMUIDisplayHelper.px2dp(this, QMUIDisplayHelper.getScreenWidth(this))
                if (SizeRepository.DP_20 == 0) {
                    SizeRepository.DP_20 = QMUIDisplayHelper.dp2px(this, 20)
                }
                (width - QMUIDisplayHelper.px2dp(this, SizeRepository.DP_20)).apply {
                    mAdHelperBanner.show(this@run, "banner2_1", null,
                        mViewBinding.adContainer, object : BannerListener {
                            override fun onAdFailedAll() {

                            }

                            override fun onAdExpose(adId: String?) {

                            }

                            // Only click and load events are forwarded to the shared utils
                            // handlers; the other banner callbacks do nothing.
                            override fun onAdClicked(adId: String?, extra: Map<String, Any>?) {
                                com.elbetia.assistant.utils.onAdClicked(adId, extra)
                            }

                            override fun onAdClose(adId: String?) {

                            }

                            override fun onAdStartRequest(adId: String?) {

                            }

                            override fun onAdFailed(adId: String?, message: String?) {

                            }

                            override fun onAdLoaded(adId: String?, extra: Map<String, Any>?) {
                                com.elbetia.assistant.utils.onAdLoaded(adId, extra)
                            }

                        }, AdSize(this, this / 2))
                }
            }
        }

        // Each non-null emission builds a fresh layout manager and BlockAdapter for the hot list
        // and submits the current lBlockList value; clicks go to onBlockClickHandler.
        mViewModel.lBlockList.observe(this) {
            it?.let {
                requireView().findViewById<RecyclerView>(R.id.hotRecycleView).run {
                    layoutManager = LinearLayoutManager(this@SearchFragment.context)
                    adapter = BlockAdapter(getSimpleDiffCallback(),
                        BR.viewModel,
                        BR.onClickListener,
                        null,
                        object : OnItemClickListener {
                            override fun onItemClick(view: View, t: Any, position: Int) {
                                Timber.d("onItemClick, view: $view, t: $t, position: $position")
                                onBlockClickHandler(this@SearchFragment, view, t)
                            }
                        },
                        null
                    ).apply {
                        submitList(mViewModel.lBlockList.value)
                    }
                }
            }
        }

        // A non-null result rebuilds the pager adapter, page listener and tabs, then clears
        // oIsSearching; a null result leaves all of them unchanged.
        mViewModel.lSearchResult.observe(this) {
            if (it != null) {
                mViewBinding.viewPager.run {
                    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while
                    // the state adapter can drop and rebuild off-screen pages through getItem.
                    adapter = object : FragmentStatePagerAdapter(
                        childFragmentManager,
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {
                        // One page per facet; 0 pages when there is no result or no facet list.
                        override fun getCount(): Int = mViewModel.lSearchResult.value?.facet?.run {
                            size
                        } ?: 0

                        // Creates each page through the child fragment factory; its arguments
                        // carry the whole result, the facet name, mOpenCorrect and the query
                        // keyword, and stay empty when the facet at that position is null.
                        override fun getItem(position: Int): Fragment {
                            childFragmentManager.fragmentFactory.instantiate(
                                requireContext().classLoader,
                                SearchResultListFragment::class.java.name
                            ).also {
                                it.arguments = Bundle().apply {
                                    mViewModel.lSearchResult.value?.facet?.let { array ->
                                        array[position]?.let { facet ->
                                            putParcelable(
                                                "search_all_result",
                                                mViewModel.lSearchResult.value
                                            )
                                            putString("facet", facet.name)
                                            putBoolean(
                                                "open_correct",
                                                mViewModel.mOpenCorrect
                                            )
                                            putString("search_text", mViewModel.lSearchResult.value?.query?.keyword)
                                        }
                                    }
                                }
                            }.also {
                                return it
                            }
                        }
                    }
                    // One listener for the pager, whichever result built it.
                    clearOnPageChangeListeners()
                    // Without the clear, each new result would stack another listener on the same
                    // pager.
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        // Keeps the tab strip and lSelectFacet in step with the visible page; a
                        // null facet leaves lSelectFacet on its previous value.
                        override fun onPageSelected(position: Int) {
                            mViewBinding.tabLayout.selectTab(
                                requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(
                                    position
                                ), true
                            )
                            mViewModel.lSearchResult.value?.facet?.also {
                                it[position].let { facet ->
                                    if (facet != null) {
                                        mViewModel.lSelectFacet.value = facet
                                    }
                                }
                            }
                        }

                    })
                }
                // Tabs are rebuilt in facet order so tab i matches page i; each tab's binding gets
                // its facet and lSelectFacet as selectTag.
                mViewBinding.tabLayout.run {
                    removeAllTabs()
                    mViewModel.lSearchResult.value?.facet?.let { facetList ->
                        facetList.forEach { facet ->
                            newTab().also { tab ->
                                tab.view = TabView(requireContext()).apply {
                                    LayoutSearchTabBinding.inflate(
                                        LayoutInflater.from(context),
                                        mViewBinding.tabLayout,
                                        false
                                    ).apply {
                                        lifecycleOwner = this@SearchFragment
                                        viewModel = facet
                                        selectTag = mViewModel.lSelectFacet
                                    }.also {
                                        addView(it.root)
                                    }
                                    // Clicking a tab moves the pager to indexOf(facet), the first
                                    // equal facet, so equal facets all lead to the first matching
                                    // page.
                                    setOnClickListener {
                                        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem =
                                            facetList.indexOf(facet)
                                    }
                                }
                                addTab(tab)
                            }
                        }
                    }
                }
                mViewModel.oIsSearching.set(false)
            }
        }
    }

    /**
     * Builds one history chip: 13 sp text with padding of 1.5 by 0.75 times the cached 8 dp value,
     * i.e. 12 dp horizontal and 6 dp vertical; with 8 dp at 24 px this gives 36 and 18 px.
     */
    fun getTextView(historyText: String): TextView {
        val ctx = requireContext()
        if (SizeRepository.DP_8 == 0) {
            SizeRepository.DP_8 = QMUIDisplayHelper.dp2px(ctx, 8)
        }
        TextView(ctx).apply {
            textSize = 13f
            setTextColor(resources.getColorStateList(R.color.text_color_primary))
            background = resources.getDrawable(R.drawable.search_history_text_bg)
            setPadding(
                SizeRepository.DP_8 * 3 / 2,
                SizeRepository.DP_8 * 3 / 4,
                SizeRepository.DP_8 * 3 / 2,
                SizeRepository.DP_8 * 3 / 4
            )
            text = historyText
            // Tapping a chip searches again for its text.
            setOnClickListener {
                mViewModel.search(historyText)
            }
        }.also {
            return it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One banner helper lives as long as the fragment; onFragmentCreated shows it when ads are on,
     * and onDestroy releases it.
     */
    private val mAdHelperBanner = AdHelperBanner()

    override fun onDestroy() {
        // The banner is released before the base class's teardown runs.
        mAdHelperBanner.destroy()
        super.onDestroy()
    }
}
