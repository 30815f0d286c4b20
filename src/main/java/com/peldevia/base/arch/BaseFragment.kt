/*
 * Inflates a fragment's view either from the binding class named as its type argument or, when
 * there is none, from a layout looked up by the fragment's class name. onCreateView delegates to
 * initView, which sets mViewBinding, and onViewCreated then calls onFragmentCreated, so the
 * binding is ready in that hook. Back handling asks onKeyBack first and finishes the activity only
 * when the fragment declines.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A fragment whose view is the data binding [B]: the binding class named by the type argument, or,
 * for a subclass without one, the layout named after the class (LauncherFragment -> fragment_launcher),
 * else fragment_list. Coroutines launched from it end with its lifecycle.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), CoroutineScope {

    lateinit var mViewBinding: B

    /**
     * lifecycleScope belongs to the fragment, not its view, so coroutines survive onDestroyView
     * and end only when the fragment is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    open fun isSupportToolbar(): Boolean = true

    open fun getStatName(): String = javaClass.simpleName

    /** Back pressed (or the bar's back): true when this fragment handled it. */
    open fun onKeyBack(fromBar: Boolean): Boolean = false

    /** the bar's back: the fragment first, then its activity closes */
    open fun onToolbarBackPress() {
        if (!onKeyBack(true)) activity?.finish()
    }

    fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /** called from onViewCreated with the bound view */
    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A missing binding type argument is not an error here; it selects the layout-by-name
        // path.
        val bindingClass = try {
            BaseActivity.bindingClass(javaClass)
        } catch (e: IllegalStateException) {
            null
        }
        // A type argument that is the base ViewDataBinding or ViewBinding itself names no layout,
        // so it also falls back to the name.
        mViewBinding = if (bindingClass != null && bindingClass != ViewDataBinding::class.java && bindingClass != ViewBinding::class.java) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as B
        } else {
            DataBindingUtil.inflate(inflater, layoutIdByName(), container, false)
        }
        return mViewBinding.root
    }

    private fun layoutIdByName(): Int {
        // AppDetailFragment gives App_Detail and then fragment_app_detail. getIdentifier returns 0
        // for a missing layout, which selects fragment_list.
        val name = "fragment_" + javaClass.simpleName.removeSuffix("Fragment")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        val pkg = requireContext().packageName
        val id = resources.getIdentifier(name, "layout", pkg)
        return if (id != 0) id else resources.getIdentifier("fragment_list", "layout", pkg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        initView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }
}
