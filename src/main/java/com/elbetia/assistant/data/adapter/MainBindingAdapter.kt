/*
 * Binding adapters that layouts reach through custom attributes; the JvmName fixes the Java class
 * these top-level functions compile into, and generated binding code calls them statically.
 * getFullUrl resolves relative image and download urls. RecyclerView adapters are made on the
 * first bind and kept on the view, so later binds only submit lists, while LinearLayout-based
 * adapters rebuild their children every time.
 */
@file:JvmName("MainBindingAdapterKt")

package com.elbetia.assistant.data.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.MarketInfoList
import com.elbetia.assistant.data.bean.MarketTag
import com.elbetia.assistant.data.bean.PanFile
import com.elbetia.assistant.data.bean.WebInfo
import com.elbetia.assistant.databinding.ItemFilesFileBinding
import com.elbetia.assistant.module.home.OnCategoryClickListener
import com.elbetia.assistant.utils.ApkClickHandler
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.elbetia.assistant.widget.DownloadProgressView
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.net.NetConfig
import org.koin.java.KoinJavaComponent

/** Base of relative resource urls; empty: the backend's domain itself. */
const val BASE_REAL_URL_CACHE = ""

/** [url] as is when it names its scheme, else resolved against [base] (or, if empty, [domain]). */
fun getFullUrl(url: String, base: String, domain: String?): String {
    if (url.contains("://")) return url
    val root = base.ifEmpty { domain ?: "" }
    return root.trimEnd('/') + "/" + url.trimStart('/')
}

/** The url an app file is downloaded from. */
fun getDownloadUrl(url: String): String = getFullUrl(url, BASE_REAL_URL_CACHE, NetConfig.domain)

@BindingAdapter("isShow")
fun isShow(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("src")
fun bindSrcToImage(view: ImageView, url: String?) {
    // A null or empty url clears the image, so a reused row does not keep its previous picture.
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(getFullUrl(url, BASE_REAL_URL_CACHE, NetConfig.domain)).into(view)
}

@BindingAdapter("src")
fun bindSrcToImage(view: ImageView, resId: Int) {
    // This overload is picked when the bound value is an int; 0 is never a valid resource id, so
    // the current image stays.
    if (resId != 0) view.setImageResource(resId)
}

/** 12345 -> "1.2万" */
@BindingAdapter("formatCount")
fun bindFormatCount(view: TextView, count: Int) {
    // Example: 9999 stays "9999", while 15560 / 10000f = 1.556 is shown with one decimal as
    // "1.6万".
    view.text = if (count >= 10000) String.format("%.1f万", count / 10000f) else count.toString()
}

/** Ranks 1 to 3 stand out in red, orange and yellow. */
@BindingAdapter("rankTextColor")
fun bindRankTextColor(view: TextView, rank: Int?) {
    // Null, and every rank other than 1 to 3, falls to the grey.
    view.setTextColor(
        when (rank) {
            1 -> Color.parseColor("#FF4D4F")
            2 -> Color.parseColor("#FF7A45")
            3 -> Color.parseColor("#FFA940")
            else -> Color.parseColor("#999999")
        }
    )
}

/** The app's button: its web page when it has one, else its download state. */
@BindingAdapter("apkExtendInfo", "webInfo")
fun bindApkButton(view: DownloadProgressView, info: ApkExtendInfo?, web: WebInfo?) {
    // requireAll defaults to true, so this runs only where a layout sets both attributes; either
    // value may still be null.
    view.setWebInfo(web)
    view.setProgress(info)
}

private fun sizeText(market: MarketInfo?): String? {
    // Null when the app, its file or its size is missing, or when the size is not positive.
    // Otherwise the size is divided by 1024 twice, so 5242880 gives "5.0MB".
    val size = market?.android?.packageSize ?: return null
    if (size <= 0) return null
    return String.format("%.1fMB", size / 1024f / 1024f)
}

@BindingAdapter("appSize")
fun bindAppSize(view: TextView, market: MarketInfo?) {
    view.text = sizeText(market) ?: ""
}

/** The app's categories and/or size on one line. */
@BindingAdapter("market", "showSize", "showCategory")
fun bindAppTags(view: TextView, market: MarketInfo?, showSize: Boolean, showCategory: Boolean) {
    val parts = mutableListOf<String>()
    // Category titles come first, with null titles skipped, then the size; e.g. "Action", "RPG"
    // and 5242880 bytes give "Action RPG 5.0MB".
    if (showCategory) market?.category?.mapNotNullTo(parts) { it.title }
    if (showSize) sizeText(market)?.let { parts.add(it) }
    view.text = parts.joinToString(" ")
}

/** One small label per tag. */
@BindingAdapter("tags")
fun bindAppTagsOnly(layout: LinearLayout, tags: List<MarketTag>?) {
    // Each bind rebuilds the labels; without this clearing, they would pile up on every rebind.
    layout.removeAllViews()
    // Density turns the 4dp padding and margin into pixels: at density 3 they are 12px.
    val dp = layout.resources.displayMetrics.density
    tags?.forEach { tag ->
        layout.addView(TextView(layout.context).apply {
            text = tag.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setTextColor(Color.parseColor("#0099FF"))
            setPadding((4 * dp).toInt(), 0, (4 * dp).toInt(), 0)
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { marginEnd = (4 * dp).toInt() })
    }
}

/**
 * Holds a listener that can be swapped, so the adapter, made once, always calls the latest one;
 * data that is not a CategoryInfo is ignored.
 */
private class CategoryClick : OnItemClickListener {
    var listener: OnCategoryClickListener? = null

    override fun onItemClick(view: View, data: Any?, position: Int) {
        (data as? CategoryInfo)?.let { listener?.onCategoryClick(it) }
    }
}

private class CategoryAdapter(val click: CategoryClick = CategoryClick()) :
    CommonAdapter<CategoryInfo>(getSimpleDiffCallback<CategoryInfo>(), BR.viewModel, BR.onClickListener, onItemClickListener = click) {
    override fun getLayoutId(viewType: Int) = R.layout.item_category
}

/** The sub-categories of the shown tab as chips; a click goes to [listener]. */
@BindingAdapter("categoryList", "onCategoryClick")
fun bindCategoryList(recyclerView: RecyclerView, list: List<CategoryInfo>?, listener: OnCategoryClickListener?) {
    recyclerView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    // The adapter is made on the first bind only (or when the view holds another kind of adapter).
    // Later binds reuse it and reassign the listener, so the list is diffed instead of reset.
    val adapter = recyclerView.adapter as? CategoryAdapter ?: CategoryAdapter().also {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = it
    }
    adapter.click.listener = listener
    adapter.submitList(list)
}

/** A launcher row's apps; a click on an app's button downloads, pauses, installs or opens it. */
@BindingAdapter("marketInfoList")
fun bindMarketInfoList(recyclerView: RecyclerView, list: MarketInfoList?) {
    // The layout manager and adapter are set up once per RecyclerView; every later bind only
    // submits the new apps.
    if (recyclerView.adapter == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Nested scrolling is off, so the row moves with its scrolling parent rather than
        // scrolling on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = object : CommonAdapter<MarketInfo>(
            getSimpleDiffCallback<MarketInfo>(), BR.viewModel, BR.onClickListener,
            onItemClickListener = OnItemClickListener { view, data, _ ->
                val fragment = try {
                    // findFragment throws IllegalStateException when the view is not inside a
                    // fragment; the click is then ignored.
                    FragmentManager.findFragment<Fragment>(view)
                } catch (e: IllegalStateException) {
                    null
                }
                if (fragment != null && data is MarketInfo) {
                    ApkClickHandler.handleMarkClick(fragment, data, KoinJavaComponent.get(ApkEngine::class.java))
                }
            }
        ) {
            override fun getLayoutId(viewType: Int) = R.layout.item_launcher_list_app_item
        }
    }
    val adapter = recyclerView.adapter as CommonAdapter<MarketInfo>
    adapter.submitList(list?.list)
}

/** The files of a file group (item_files): one item_files_file row each. */
@BindingAdapter("panFiles")
fun bindPanFiles(layout: LinearLayout, files: List<PanFile>?) {
    layout.removeAllViews()
    files?.forEach {
        // attachToParent true adds the row straight to the layout; executePendingBindings applies
        // the file now rather than on the next frame.
        ItemFilesFileBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
            setViewModel(it)
            executePendingBindings()
        }
    }
}
