/*
 * Drives the account screen: it binds the layout, wires each row to navigation, sharing,
 * activation-code entry or logout, and shows the avatar, nickname and membership labels. Login
 * state lives in two Preference-delegated properties, the stored WeChat login model and a boolean
 * flag; the handlers read them and logout resets both. Membership data flows from MineViewModel's
 * vipInfo stream into the labels while the view is started. A true login signal from the
 * activity-scoped MainViewModel re-renders the user block. Setup happens in the base class hooks
 * initData, initListener, initObserver and initView, while onCreateView only returns the
 * delegate-bound root.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.VipInfoModel
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.databinding.FragmentMineBinding
import cn.renletix.wjhfzj.viewmodel.MainViewModel
import cn.renletix.wjhfzj.viewmodel.MineViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import device.DeviceUtils.getAndroidID

import ext.ToastUtil
import ext.appName
import ext.applyWindowInsets
import ext.versionName

import flow.observe

import kotlinx.coroutines.launch

import logging.log

import share.ShareCallback
import share.ShareFailure
import share.ShareResult

import wechat.WxApiHelper

class MineFragment : BaseNavigationFragment() {

    /**
     * The binding comes from a delegate tied to this fragment, and onCreateView returns its root,
     * so the layout is built without the inflater passed in there.
     */
    val mBinding by FragmentDataBinding(FragmentMineBinding::class.java, this)

    /**
     * Both properties go through the Preference delegate under the keys UserInfo and isLogin, with
     * a fresh WxLoginModel and false as the default values.
     */
    private var mUserInfo by Preference("UserInfo", WxLoginModel())
    private var isLogin by Preference("isLogin", false)

    //关联主Activity的ViewModel
    val mMainViewModel: MainViewModel by activityViewModels()

    //当前ViewModel
    val mMineViewModel: MineViewModel by viewModels()

    /**
     * The base class gets the fragment-scoped MineViewModel, not the activity-scoped
     * MainViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return mMineViewModel
    }

    /**
     * Holds the last successful VIP payload; a success replaces it, and a failed response leaves
     * the previous value in place.
     */
    var mVipInfoModel: VipInfoModel? = null;

    /**
     * Starts the VIP request; the result is rendered by the vipInfo collector set up in
     * initObserver.
     */
    override fun initData() {
        super.initData()
        //获取会员信息
        mMineViewModel.getVIPInfo()
    }

    override fun initListener() {
        super.initListener()

        // Each row maps to one private handler below. The clicked view is passed along, but no
        // handler reads it.
        mBinding.apply {
            ivHeader.setOnClickListener { handleAvatarClick(it) }
            ivVipBg.setOnClickListener { onUserInfoClick(it) }
            llBottomOne.setOnClickListener { openCustomerService(it) }
            llBottomTwo.setOnClickListener { onActivationClick(it) }
            llBottomThree.setOnClickListener { onShareClick(it) }
            llBottomFour.setOnClickListener { openHelpCenter(it) }
            llBottomFive.setOnClickListener { openFeaturePage(it) }
            llBottomSix.setOnClickListener { openUserAgreement(it) }
            llBottomSeven.setOnClickListener { openPrivacyPolicy(it) }
            llBottomEight.setOnClickListener { showVersion(it) }
            llBottomNine.setOnClickListener { logout(it) }
            tvSetting.setOnClickListener { openSetting(it) }
        }
    }

    //点击头像
    private fun handleAvatarClick(view: View) {
        // 如果没有登录，跳到登录页面
        if (!isLogin) {
            //跳转到登录页面
            findNavController().navigate(R.id.loginFragment)
        }

    }

    //点击用户信息
    private fun onUserInfoClick(view: View) {

        // Unlike the avatar and activation handlers, this checks the stored access token rather
        // than isLogin; after logout the user model is reset to its default, which is what this
        // check then reads.
        val needLogin = mUserInfo.access_token.isEmpty()

        val fragmentId =
            if (needLogin)
                R.id.loginFragment
            else
                R.id.action_navigation_mine_to_payFragment

        //跳转
        findNavController().navigate(fragmentId)

    }

    //打开客服
    private fun openCustomerService(view: View) {
        // The global web action takes a page title and a URL, and the help, agreement and privacy
        // rows reuse it with different pairs.
        findNavController().navigate(
            WebFragmentDirections.actionGlobalWebFragment(
                "联系客服",
                "http://app.example/html/kefu.html"
            )
        )
    }

    //点击激活码
    private fun onActivationClick(view: View) {
        //显示激活弹窗
        showUseActivationCodeDialog()
    }

    //点击分享
    private fun onShareClick(view: View) {
        shareApp()
    }

    //帮助中心
    private fun openHelpCenter(view: View) {
        findNavController().navigate(
            WebFragmentDirections.actionGlobalWebFragment(
                "帮助中心",
                "http://app.example/html/help.html"
            )
        )
    }

    //功能简介
    private fun openFeaturePage(view: View) {
        findNavController().navigate(R.id.testFragment)
    }

    //设置
    private fun openSetting(view: View) {
        // Uses an action local to this destination rather than the global web action used by the
        // info pages.
        findNavController().navigate(MineFragmentDirections.actionNavigationMineToSettingFragment())
    }

    //用户协议
    private fun openUserAgreement(view: View) {
        findNavController().navigate(
            WebFragmentDirections.actionGlobalWebFragment(
                "用户协议",
                "http://app.example/html/xieyi.html?code=wjhfzj"
            )
        )
    }

    //隐私政策
    private fun openPrivacyPolicy(view: View) {
        findNavController().navigate(
            WebFragmentDirections.actionGlobalWebFragment(
                "隐私政策",
                "http://app.example/html/yinsi.html?code=wjhfzj"
            )
        )
    }

    //显示版本
    private fun showVersion(view: View) {
        // The version name is shown after a V prefix, so 1.2.0 appears as 当前版本:V1.2.0.
        ToastUtil.showToast(requireContext(), "当前版本:V${requireContext().versionName()}")
    }

    //退出登录
    private fun logout(view: View) {
        // 清除登录信息
        isLogin = false;
        // Resets the stored user to the same default the preference starts with, so later reads by
        // onUserInfoClick and showUserInfo see a logged-out model.
        mUserInfo = WxLoginModel()
        BaseApplication.mAccessToken = null

        // 跳转到登录页
        findNavController().navigate(
            R.id.loginFragment, null,
            NavOptions.Builder().apply {
                // Single-top keeps a second login page from being stacked when one is already at
                // the top of the back stack.
                setLaunchSingleTop(true)
            }.build()
        )
    }

    /**
     * Opens a two-item bottom list and, after a pick, builds a WeChat web-page message with the
     * app name as title, a fixed description and the launcher icon as thumbnail, then sends it.
     */
    private fun shareApp() {
        val context = requireContext()
        // Bitmap decoding and WeChat registration wait until an item is picked, so opening and
        // dismissing the list does none of this work.
        val onWxItemClick: (position: Int) -> Unit = { position ->
            val icLauncherBmp = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
            val wxApiHelper = WxApiHelper.getInstance(requireContext())
            val webTitle = requireContext().appName
            val shareCallback = object : ShareCallback {
                override fun shareResult(shareResult: ShareResult) {
                    // Only failures are surfaced, as a toast; other results are ignored.
                    if (shareResult is ShareFailure) ToastUtil.showToast(context, shareResult.msg)
                }
            }
            //注册到微信并检查微信是否可用
            wxApiHelper.registerApp("YOUR_WX_APP_ID")
            if (!wxApiHelper.isWxAppInstalled()) {
                // The not-installed case goes through the same callback, so it shows the same kind
                // of toast as any other failure.
                shareCallback.shareResult(ShareFailure("微信未安装或者版本过低"))
            } else {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = "http://app.example/html/download.html"
                val message = WXMediaMessage()
                message.mediaObject = webpage
                message.title = webTitle
                message.description =
                    "文件恢复专家是一款便捷、安全、极速恢复误删数据的软件。软件深入手机系统底层，通过极速深度扫描技术为用户迅速找回和恢复丢失或删除的数据，快来下载体验吧！"
                message.setThumbImage(icLauncherBmp)
                val req = SendMessageToWX.Req()
                req.message = message
                //第一项分享给好友，其余分享到朋友圈
                req.scene =
                    if (position == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                // If the helper holds no api instance, the safe call sends nothing and no toast
                // appears.
                wxApiHelper.api?.sendReq(req)
            }
        }
        // The tapped index goes straight to onWxItemClick: index 0 is friends (session scene) and
        // index 1 is moments (timeline scene).
        XPopup.Builder(context).asBottomList(
            "", arrayOf("微信好友", "微信朋友圈"), null, -1
        ) { position, _ -> onWxItemClick(position) }.show()

    }

    /**
     * 显示使用激活码弹窗
     */
    private fun showUseActivationCodeDialog() {

        //未登录
        if (!isLogin) {
            // Logged-out users get a toast and the login page instead of the dialog, and the early
            // return keeps the popup from opening.
            ToastUtil.showToast(requireContext(), "请先登录")
            //跳转到登录页面
            findNavController().navigate(R.id.loginFragment)
            return
        }

        // The dialog has a title, empty content and no prefilled text, with a hint and a confirm
        // listener; its cancel listener is null.
        XPopup.Builder(requireContext())
            .asInputConfirm(
                "激活码",
                "",
                null,
                "请输入激活码",
                { onActivationCodeConfirmed(it) }, null, 0
            )
            .show()
    }

    private fun onActivationCodeConfirmed(code: String) {
        // The typed code is sent together with the device's Android ID; handling of the result is
        // left to the ViewModel.
        mMineViewModel.useActivationCode(
            code,
            getAndroidID(requireContext())
        )
    }

    override fun initObserver() {
        super.initObserver()

        //一、监听登录状态
        // This re-renders the avatar and name once a login completes. A false value
        // leaves the current display unchanged.
        // Registered once per view: the LiveData itself delivers only while the view is started.
        mMainViewModel.loginResult.observe(viewLifecycleOwner) {
            if (it) {
                showUserInfo()
            }
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so the labels are only written while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                //二、监听VIP信息
                launch {
                    // A null response is skipped. A failed one resets both labels to the
                    // non-member texts but keeps the previous mVipInfoModel.
                    mMineViewModel.vipInfo.observe { response ->
                        response?.let {
                            if (it.isSuccess()) {
                                //更新VIP信息
                                mVipInfoModel = it.data

                                //更新VIP按钮名称
                                mBinding.tvOpenVip.text = mVipInfoModel?.btnName ?: "开通会员"
                                //判断是否为VIP会员
                                var isVip = mVipInfoModel != null &&
                                        mVipInfoModel!!.isUserVip

                                // Only a payload with isUserVip true shows vip_name. For example,
                                // a success whose data is null sets the button to 开通会员 and the
                                // description to 会员身份暂未点亮.
                                mBinding.tvPhoneDesc.apply {
                                    if (isVip) {
                                        text = mVipInfoModel?.vip_name
                                    } else {
                                        text = "会员身份暂未点亮"
                                    }
                                }

                            } else {
                                mBinding.tvOpenVip.text = "开通会员"
                                mBinding.tvPhoneDesc.text = "会员身份暂未点亮"
                            }
                        }
                    }
                }

            }
        }
    }

    override fun initView() {
        super.initView()

        //移除折叠标题栏的窗口插入监听
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.collapsingToolbar, null)

        //根据系统栏高度设置内容区顶部内边距
        mBinding.flContent.applyWindowInsets { view, insets, initialPadding ->
            // 获取状态栏高度
            val statusBarHeight = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            ).top
            // The top padding is the combined system-bar and IME top inset plus
            // initialPadding.top, not the current paddingTop. While initialPadding stays the same,
            // repeat passes do not stack: an inset of 24 and an initial 16 give 40 each time.
            log("MineFragment padding=${statusBarHeight + initialPadding.top}")
            // 设置 paddingTop 为 statusBarHeight 加上初始内边距
            view.setPadding(
                view.paddingLeft, statusBarHeight + initialPadding.top,
                view.paddingRight, view.paddingBottom
            )

        }

        mBinding.tvVipTitle.text = """${requireContext().appName}会员"""
        // Renders from the stored preferences right away, so a logged-in user sees the name and
        // avatar before any observer delivers.
        showUserInfo()

    }

    /**
     * Runs from initView and on each successful login. A null info gives an empty image URL and
     * the 请登录 label. The description is only overwritten when logged out, so a logged-in user
     * keeps whatever the VIP collector last wrote.
     */
    fun showUserInfo() {
        //显示用户头像
        Glide.with(this)
            .load(mUserInfo.info?.headimgurl ?: "")
            .apply(RequestOptions.circleCropTransform())
            .into(mBinding.ivHeader)

        //显示用户名称
        mBinding.tvPhone.text = "${mUserInfo.info?.nickname ?: "请登录"}"
        if (!isLogin) {
            mBinding.tvPhoneDesc.text = "会员身份暂未点亮"
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The delegate already created the binding, so the inflater, container and saved state go
        // unused.
        return mBinding.root
    }

    companion object {
        // Static forms of the click handlers, for MineClickListener.
        @JvmStatic fun handleAvatarClick(fragment: MineFragment, view: View) = fragment.handleAvatarClick(view)
        @JvmStatic fun logout(fragment: MineFragment, view: View) = fragment.logout(view)
        @JvmStatic fun onUserInfoClick(fragment: MineFragment, view: View) = fragment.onUserInfoClick(view)
        @JvmStatic fun openCustomerService(fragment: MineFragment, view: View) = fragment.openCustomerService(view)
        @JvmStatic fun onActivationClick(fragment: MineFragment, view: View) = fragment.onActivationClick(view)
        @JvmStatic fun onShareClick(fragment: MineFragment, view: View) = fragment.onShareClick(view)
        @JvmStatic fun openHelpCenter(fragment: MineFragment, view: View) = fragment.openHelpCenter(view)
        @JvmStatic fun openFeaturePage(fragment: MineFragment, view: View) = fragment.openFeaturePage(view)
        @JvmStatic fun openUserAgreement(fragment: MineFragment, view: View) = fragment.openUserAgreement(view)
        @JvmStatic fun openPrivacyPolicy(fragment: MineFragment, view: View) = fragment.openPrivacyPolicy(view)
        @JvmStatic fun showVersion(fragment: MineFragment, view: View) = fragment.showVersion(view)
    }
}
