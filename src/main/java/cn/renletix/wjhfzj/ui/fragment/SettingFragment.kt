/*
 * Shows a settings screen with the app version, the device name and an account number, and lets
 * the user go back, open a web page about user complaints, or delete the account. initView sets up
 * the toolbar and the click handlers. onStart and onStop switch the status bar icons to dark and
 * back while the screen is visible. Deleting the account first asks for confirmation, then runs a
 * coroutine that calls the API off the main thread. If the call succeeds, it clears the stored
 * login flag, the stored user info and the access token held by the application.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.statusBars
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.renletix.module.BaseApplication
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import cn.renletix.wjhfzj.databinding.FragmentSettingLayoutBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.ui.dialog.TipsDialogHelper
import ext.InitialPadding
import ext.ToastUtil
import ext.applyWindowInsets
import ext.versionName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingFragment : BaseNavigationFragment() {

    /**
     * The delegate builds the binding from the layout binding class and this fragment;
     * onCreateView returns its root, so every view is reached through it.
     */
    private val mBinding by FragmentDataBinding(FragmentSettingLayoutBinding::class.java, this)

    private val mApiService by lazy { RetrofitManager.getInstance().apiService }

    /**
     * Both properties read and write through Preference under the given keys, so the assignments
     * in cancelAccount change the stored values rather than plain fields.
     */
    private var mUserInfo: WxLoginModel by Preference("UserInfo", WxLoginModel())
    private var isLogin: Boolean by Preference("isLogin", false)

    /**
     * Kept as a field so the loading popup shown in cancelAccount can be dismissed once the
     * request finishes.
     */
    private var mLoadingPopup: BasePopupView? = null

    override fun initView() {
        super.initView()
        // Moves the toolbar below the status bar by setting its top margin to the top inset of the
        // system bars combined with the IME; the initial padding passed in is not used.
        mBinding.toolbar.applyWindowInsets { v: View, insets: WindowInsetsCompat, padding: InitialPadding ->
            val top = insets.getInsets(systemBars() or ime()).top
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
        }
        mBinding.toolbar.setNavigationOnClickListener(::onNavigateBackClick)
        mBinding.tvAppVersion.text = requireContext().versionName()
        mBinding.tvDevice.text = Build.DEVICE
        mBinding.tvServerAccount.text = "123456789"
        mBinding.rlCancelAccount.setOnClickListener(::onCancelAccountClick)
        mBinding.rlUserExplain.setOnClickListener(::onRequirementClick)
    }

    private fun onRequirementClick(v: View){
        // Opens the web screen through a global action with a fixed title and page address.
        val action = WebFragmentDirections.actionGlobalWebFragment(title = "用户申述", url = "http://app.example/html/requirement.html")
        findNavController().navigate(action)
    }

    private fun onNavigateBackClick(v: View){
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        //状态栏前景色改为黑色，并且显示状态栏
        ViewCompat.getWindowInsetsController(mBinding.root)?.run {
            show(statusBars())
            isAppearanceLightStatusBars = true
        }
    }

    override fun onStop() {
        super.onStop()
        //还原状态栏前景色、显示状态栏
        ViewCompat.getWindowInsetsController(mBinding.root)?.run {
            show(statusBars())
            isAppearanceLightStatusBars = false
        }
    }

    //注销账号
    private fun onCancelAccountClick(v:View){
        // cancelAccount is called only from the callback passed to the tips dialog.
        TipsDialogHelper.showTipsDialog(
            requireContext(),
            "注销账号将会删除您的登录凭证，如您已升级会员、注销会失去会员权益。",
        ) {
            cancelAccount()
        }
    }

    private fun cancelAccount(){
        // The coroutine runs in the view lifecycle scope, so it is cancelled along with the view;
        // the popup is created on the main thread before the switch to IO.
        viewLifecycleOwner.lifecycleScope.launch {
            //#region 显示loading popup
            val context = requireContext()
            mLoadingPopup = XPopup.Builder(context).asLoading().show()
            //#endregion
            try {
                // The network call runs on Dispatchers.IO, and its result comes back to the main
                // thread, where the views and toasts are used.
                val result = withContext(Dispatchers.IO) {
                    mApiService.deleteAccount()
                }
                // Only a true data flag clears the local login state; a false result changes
                // nothing and shows no message, but the popup is still dismissed below.
                if (result.data) {
                    isLogin = false
                    mUserInfo = WxLoginModel()
                    // The in-memory token is cleared along with the stored values.
                    BaseApplication.mAccessToken = null
                    ToastUtil.showToast(requireContext(), "注销成功")
                }
            } catch (e: Exception) {
                // 请求失败时提示，再关闭loading popup
                ToastUtil.showToast(requireContext(), "网络异常")
            }
            //#region 关闭loading popup
            mLoadingPopup?.dismiss()
            //#endregion
        }
    }

}
