/*
 * Wraps a fragment's content inside the splash_loading page state layout and drives that layout
 * from the view model's mPageState. onCreateView returns the wrapper's root while mViewBinding
 * still holds the content, and the observer follows the view lifecycle.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elbetia.assistant.databinding.SplashLoadingBinding

/**
 * A [BaseFragment] with a view model whose page state (loading / normal / error) is shown around
 * the fragment's content by the page state view (splash_loading).
 */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B>() {

    abstract val mViewModel: VM

    private var mStateBinding: SplashLoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = initView(inflater, container)
        return SplashLoadingBinding.inflate(inflater, container, false).also {
            mStateBinding = it
            it.statesContent.addView(content)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is added before super, so it exists when onFragmentCreated runs; mViewModel
        // must already be usable here.
        mStateBinding?.let { states ->
            mViewModel.mPageState.observe(viewLifecycleOwner) { state ->
                states.loadingContainer.visibility = if (state.type == PageStateType.NORMAL) View.GONE else View.VISIBLE
                states.pbLoading.visibility = if (state.type == PageStateType.LOADING) View.VISIBLE else View.GONE
                // An error shows its throwable's message, or the fixed fallback text when it has
                // none; other states show their msg.
                states.stateViewMsg.text = if (state.type == PageStateType.ERROR) state.throwable?.message ?: "加载失败" else state.msg
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped with the view so the old layout is not held while the fragment
        // lives on.
        mStateBinding = null
    }
}
