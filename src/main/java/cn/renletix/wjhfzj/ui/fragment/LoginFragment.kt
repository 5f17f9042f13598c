/*
 * Shows a login screen that starts a WeChat authorization once the user has ticked the agreement
 * checkbox, then hands the returned code to LoginViewModel. When the view model publishes a login
 * result, the screen passes it to the activity-scoped MainViewModel and pops itself off the back
 * stack. While the screen is started, the status bar uses dark icons, and onStop turns that off
 * again. The agreement line contains two clickable spans, and each one opens the web screen with a
 * title and a URL.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentLoginBinding
import cn.renletix.wjhfzj.viewmodel.LoginViewModel
import cn.renletix.wjhfzj.viewmodel.MainViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import logging.log
import ext.ToastUtil
import login.LoginFailure
import login.LoginResultCallback
import login.LoginSuccess
import wechat.WxLoginHelper

class LoginFragment : BaseNavigationFragment() {
    private val mBinding by FragmentDataBinding(FragmentLoginBinding::class.java,this)
    private val mViewModel : LoginViewModel by viewModels()
    /**
     * Scoped to the activity, so the result posted here can still be read after this fragment is
     * popped.
     */
    private val mMainViewModel : MainViewModel by activityViewModels()
    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }



    override fun onStart() {
        super.onStart()
        val controller: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(mBinding.root)
        // getWindowInsetsController can return null, for example before the view is attached to a
        // window, and then the status bar is left unchanged.
        if(controller!==null){
            //显示状态栏
            controller.show(WindowInsetsCompat.Type.statusBars())
            //设置状态栏内容为深色
            controller.isAppearanceLightStatusBars = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the dark-icon setting from onStart so that the flag does not stay on for whatever
        // the window shows next.
        val controller: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(mBinding.root)
        if(controller!==null){
            //显示状态栏
            controller.show(WindowInsetsCompat.Type.statusBars())
            //设置状态栏内容为浅色
            controller.isAppearanceLightStatusBars = false
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.btnWxLogin.setOnClickListener {
            // Without the agreement ticked, no WeChat call is made at all.
            if(!mBinding.cbPrimary.isChecked){
                ToastUtil.showToast(requireContext(),"请先同意用户协议和隐私政策")
                return@setOnClickListener
            }
            val helper = WxLoginHelper.factory.create(requireContext())
            // Only a LoginSuccess reaches the backend exchange; any failure, including the one
            // built below, ends at the log line.
            val loginResultCallback = LoginResultCallback { loginResult ->
                log("loginResult $loginResult")
                if (loginResult is LoginSuccess) {
                    mViewModel.doWxLogin(loginResult.code)
                }
            }
            // The app is registered and the callback assigned before any request is sent, so the
            // helper has a receiver when WeChat answers.
            helper.registerApp("YOUR_WECHAT_APP_ID")
            helper.callback = loginResultCallback
            if(!helper.isWxInstalled()){
                // The same callback receives code -1001, so this path only logs and shows no
                // message.
                loginResultCallback.loginResult(LoginFailure(-1001,"微信未安装或者版本过低"))
                return@setOnClickListener
            }
            // The scope asks for user-info authorization, and WeChat echoes the state string back
            // in its response; if api is null, the safe call sends nothing.
            with(SendAuth.Req()){
                scope = "snsapi_userinfo"
                state = "WxLogin_State"
                helper.api?.sendReq(this)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Registered once per view (the WeChat round-trip stops and restarts the screen); the
        // LiveData itself delivers only while the view is started.
        mViewModel.loginResult.observe(viewLifecycleOwner){
            ToastUtil.showToast(requireContext(),"登录成功")
            mMainViewModel.postLoginResult(it)
            findNavController().popBackStack()
        }
    }

    override fun initView() {
        super.initView()
        // Defined inside the fragment so that onClick can use this fragment's NavController.
        val userProtocolSpan = object :ClickableSpan(){
            override fun onClick(view: View) {
                val action = WebFragmentDirections.actionGlobalWebFragment("用户协议","http://docs.example/html/xieyi.html?code=wjhfzj")
                findNavController().navigate(action)
            }

            // Replaces the default link look with a fixed blue and no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        val privatePolicySpan = object :ClickableSpan(){
            override fun onClick(view: View) {
                val action = WebFragmentDirections.actionGlobalWebFragment("隐私政策","http://docs.example/html/yinsi.html?code=wjhfzj")
                findNavController().navigate(action)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        with(mBinding.tvPrimary){
            text = SpannedString(SpannableStringBuilder().apply {
                append("请先阅读并同意")
                // The flag only governs text inserted at the span edges, and wrapping the builder
                // in a SpannedString rules out later insertion.
                append("用户协议", userProtocolSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("和")
                append("隐私政策", privatePolicySpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
