/*
 * Shows FileWarp items in a two-column grid, with the header bound through CommonHeaderViewModel.
 * Each item's type field chooses both its layout and its column span. onActivityCreated binds the
 * header, replaces its title, then asks the list view model to fetch data. Item clicks do one of
 * three things: remove the leading welcome card, copy link text to the clipboard, or, for type 1
 * items, confirm and then open the link in an outside app.
 */
package com.elbetia.assistant.module.home.files

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.FileWarp
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.databinding.FragmentFileListBinding
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.module.splash.CommonDialog
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.longToast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class FileListFragment : BaseListFragment() {

    /**
     * Created on first access; NONE drops lazy synchronization, so reads must stay on one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FileListViewModel>()
    }

    private val commonHeaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // parametersOf(this) hands this fragment to CommonHeaderViewModel as its fragment
        // constructor argument.
        getViewModel<CommonHeaderViewModel>(null) {
            parametersOf(this)
        }
    }

    /**
     * The getter builds a new GridLayoutManager each time it is read.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Type 1 takes one column, so two sit per row; types 2 and 3 fill the row; the end row one column.
                    return when (mViewModel.dataList.getOrNull(position)?.type) {
                        1 -> 1
                        2, 3 -> 2
                        else -> 1
                    }
                }
            }
        }

    override val mViewModel: FileListViewModel
        get() = viewModel

    override val mAdapter = object :
        CommonAdapter<FileWarp>(diffCallback, BR.viewModel, BR.onClickListener, onItemClickListener = this, fragment = this, onRetryClickListener = retryClickListener) {

        // Positions past dataList, such as the trailing extra row, fall back to the base type;
        // with four items, position 4 takes super's type.
        override fun getItemViewType(position: Int): Int {
            return if (position < mViewModel.dataList.size) {
                mViewModel.dataList[position].type
            } else
                super.getItemViewType(position)
        }

        // Any type other than 2 or 3, including 1 and the base adapter's types, uses item_file.
        override fun getLayoutId(viewType: Int): Int {
            var layout = R.layout.item_file

            when (viewType) {
                2 -> {
                    layout = R.layout.item_files
                }
                3 -> {
                    layout = R.layout.item_file_welcome
                }
            }
            return layout
        }
    }

    override fun isSupportToolbar(): Boolean
        = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentFileListBinding).lifecycleOwner = this
        (mViewBinding as FragmentFileListBinding).commonHeaderViewModel = commonHeaderViewModel
        // Replaces the app-label default that CommonHeaderViewModel set at construction.
        commonHeaderViewModel.lTitle.value = "首页"

        // Runs after the binding is wired, so the fetched data reaches a bound view.
        mViewModel.onFetchData()
    }

    override fun onItemClick(view: View?, item: Any?, absoluteAdapterPosition: Int) {
        item as FileWarp
        // view!! throws on a null view; the cast above throws if the item is not a FileWarp.
        when (view!!.id) {
            R.id.cl_file_welcome -> {
                // first() throws on an empty list. The type-3 check removes only the welcome card,
                // so a repeated click cannot drop a real item. sendData then publishes the
                // shortened list.
                if (mViewModel.dataList.first().type == 3) {
                    mViewModel.dataList.removeAt(0)
                    mViewModel.sendData()
                }
            }
            R.id.tvTitle, R.id.tvCount -> {
                // Both labelled parts read the MarketInfo url; item.data must be MarketInfo or the
                // cast throws.
                val data = "链接：${(item.data as MarketInfo).url} 提取码：${(item.data as MarketInfo).url}"
                val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("code", data))
                requireActivity().longToast("复制成功，打开百度云盘app可立即下载")
            }
            else -> {
                // Clicks on other parts of items whose type is not 1 do nothing.
                if (item.type == 1) {
                    CommonDialog(
                        title = "外部资源",
                        msg = "识别该链接为网盘资源，请自行在外部打开链接下载",
                        confirmText = "去打开",
                        dialogAction = {
                            val uri = Uri.parse((item.data as MarketInfo).url)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                            true
                        },
                        cancelable = true
                    ).show(
                        childFragmentManager,
                        CommonDialog::class.java.simpleName
                    )
                }


            }
        }
    }

    companion object

}
