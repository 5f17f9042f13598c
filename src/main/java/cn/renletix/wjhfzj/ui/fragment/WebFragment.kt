/*
 * Shows a web page in a WebView below a toolbar, using the "title" and "url" strings passed in the
 * fragment's arguments. initView does all the setup in one pass: it offsets the toolbar for system
 * bar and keyboard insets, makes the navigation icon pop the back stack, enables JavaScript and
 * loads the address. onStart and onStop switch the status bar icon appearance for this screen and
 * back again. The mBinding binding provides the root view returned by onCreateView and every view
 * the other methods touch.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentWebLayoutBinding
import ext.applyWindowInsets

class WebFragment : BaseNavigationFragment() {

    private val mBinding by FragmentDataBinding(FragmentWebLayoutBinding::class.java, this)

    override fun initView() {
        super.initView()
        // Push the toolbar below the system bars
        mBinding.toolbar.applyWindowInsets { v, insets, _ ->
            val barInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = barInsets.top
        }
        // Missing arguments fall back to an empty title and address.
        val title = arguments?.getString("title") ?: ""
        val url = arguments?.getString("url") ?: ""
        mBinding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.toolbar.title = title
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.fitsSystemWindows = true
        mBinding.webview.loadUrl(url)
        mBinding.webview.webViewClient = object : WebViewClient() {
            // Every navigation reloads the initial page
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(url)
                // Returning true marks the request as handled, so the WebView does not load the
                // clicked address itself.
                return true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
            this.show(WindowInsetsCompat.Type.statusBars())
            // True asks for dark status bar icons suited to a light background; onStop sets it
            // back to false when the screen leaves view.
            this.isAppearanceLightStatusBars = true
        }
    }

    override fun onStop() {
        super.onStop()
        ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
            this.show(WindowInsetsCompat.Type.statusBars())
            this.isAppearanceLightStatusBars = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
