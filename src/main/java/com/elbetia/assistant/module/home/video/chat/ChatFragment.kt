/*
 * Chat screen that binds itself into its layout as the component. Its send handler logs a stats
 * event and opens VideoAdActivity.
 */
package com.elbetia.assistant.module.home.video.chat

import android.os.Bundle
import android.view.View

import com.baidu.mobstat.StatService
import com.elbetia.assistant.databinding.FragmentChatBinding
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.peldevia.base.arch.BaseVMFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment : BaseVMFragment<FragmentChatBinding, ChatViewModel>() {

    /**
     * Koin supplies the view model, which the base class reads through mViewModel.
     */
    private val viewModel: ChatViewModel by viewModel()
    override val mViewModel get() = viewModel

    override fun getStatName() = ChatFragment::class.java.simpleName

    override fun isSupportToolbar() = false

    /**
     * Uses context!! and activity!!, so it needs the fragment to be attached; it returns true to
     * the binding.
     */
    val onClickSend: (View) -> Boolean = { _: View ->
        StatService.onEvent(context!!, "open_video_ad", "私密对话", 1, null)
        VideoAdActivity.start(activity!!, false, false, 0, 8)
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout reach onClickSend; lifecycleOwner ties binding updates to the fragment's
        // lifecycle.
        mViewBinding.component = this
        mViewBinding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
