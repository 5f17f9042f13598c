/*
 * Gives subclassed fragments a fixed setup sequence and ties a view model's loading and toast
 * streams to a loading popup and toasts. onViewCreated takes the view model from the overridable
 * getter, then runs the view, listener, observer and data hooks in that order.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.renletix.module.base.BaseViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import ext.ToastUtil
import logging.log
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Keep
open class BaseNavigationFragment : Fragment() {
    /**
     * Set in onViewCreated from getViewModel, so it stays null unless a subclass overrides that
     * getter.
     */
    @JvmField
    protected var viewModel: BaseViewModel? = null
    private var mLoadingPopup: BasePopupView? = null

    open fun getViewModel(): BaseViewModel? = null

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched on each
            // return, so nothing is shown while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    "BaseNavigationFragment loading collect ${viewModel == null}".log()
                    // With no view model nothing is collected and this coroutine simply ends.
                    viewModel?.loading?.collectLatest {
                        "BaseNavigationFragment loading".log()
                        if (it) showLoading() else dismissLoading()
                    }
                }
                launch {
                    viewModel?.toastMessage?.collectLatest {
                        ToastUtil.showToast(requireContext(), it)
                    }
                }
            }
        }
    }

    open fun showLoading() {
        // The null check keeps repeated true emissions from stacking popups.
        if (mLoadingPopup == null
            && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            val context = requireContext()
            mLoadingPopup =
                XPopup.Builder(context).asLoading().show()
        }
    }

    open fun dismissLoading() {
        mLoadingPopup?.let {
            it.dismiss()
            // Clearing the reference lets the next showLoading build a fresh popup.
            mLoadingPopup = null
        }
    }

    open fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel()
        initView()
        initListener()
        initObserver()
        initData()
    }
}
