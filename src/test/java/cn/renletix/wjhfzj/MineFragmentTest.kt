/*
 * Exercises the Mine tab and Settings screens under Robolectric for signed-in, member and
 * signed-out users. Each test starts AppServerStandIn and clears BaseApplication.mAccessToken, may
 * sign in through Screens.signIn first, then opens Mine with mine(). mine() waits for the VIP info
 * so the binding shows its final state. Rows are clicked by id, and the outcome is read from the
 * current destination, the WebView's last URL, the latest toast or the stored login preferences.
 * server is kept so a test can mark the signed-in token as a member before the app starts.
 */
package cn.renletix.wjhfzj

import android.widget.EditText
import android.widget.TextView
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import cn.renletix.wjhfzj.Screens.await
import cn.renletix.wjhfzj.Screens.click
import cn.renletix.wjhfzj.Screens.clickText
import cn.renletix.wjhfzj.Screens.current
import cn.renletix.wjhfzj.Screens.installWeChat
import cn.renletix.wjhfzj.Screens.nav
import cn.renletix.wjhfzj.Screens.openMine
import cn.renletix.wjhfzj.Screens.sentToWeChat
import cn.renletix.wjhfzj.Screens.signIn
import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView
import cn.renletix.wjhfzj.ui.fragment.MineFragment
import cn.renletix.wjhfzj.ui.fragment.WebFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServerStandIn

/** Issue 12: the Mine tab and Settings as MainActivity hosts them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var server: AppServerStandIn
    private var isLogin by Preference("isLogin", false)
    private var userInfo by Preference("UserInfo", WxLoginModel())

    @Before
    fun setUp() {
        server = AppServerStandIn.start()
        BaseApplication.mAccessToken = null
    }

    private fun mine(main: cn.renletix.wjhfzj.ui.MainActivity): MineFragment {
        openMine(main)
        val mine = current<MineFragment>(main)
        // The member labels are filled from vipInfo, so asserting before it has a value would read
        // text set before the server answered.
        await { mine.mMineViewModel.vipInfo.value != null }
        return mine
    }

    @Test
    fun signedInUserSeesNicknameNonMemberAndTheRows() {
        signIn("mine-1")
        val main = StartTest.startApp()
        val mine = mine(main)
        assertEquals("微信用户", mine.mBinding.tvPhone.text.toString())
        assertEquals("会员身份暂未点亮", mine.mBinding.tvPhoneDesc.text.toString())
        assertEquals("开通会员", mine.mBinding.tvOpenVip.text.toString())

        val pages = mapOf(
            R.id.ll_bottom_one to "http://app.example/html/kefu.html",
            R.id.ll_bottom_four to "http://app.example/html/help.html",
            R.id.ll_bottom_six to "http://app.example/html/xieyi.html?code=wjhfzj",
            R.id.ll_bottom_seven to "http://app.example/html/yinsi.html?code=wjhfzj",
        )
        // Each web row is opened and its loaded URL checked. It is then popped and the looper
        // idled, so the next click lands on Mine again.
        for ((row, url) in pages) {
            click(main, row)
            val web = current<WebFragment>(main)
            assertEquals(url, shadowOf(web.requireView().findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
            nav(main).popBackStack()
            Screens.idle()
        }
        // ll_bottom_five opens the test screen rather than a web page, so it is checked apart from
        // the map.
        click(main, R.id.ll_bottom_five)
        assertEquals(R.id.testFragment, nav(main).currentDestination!!.id)
        nav(main).popBackStack()
        Screens.idle()
        click(main, R.id.ll_bottom_eight)
        assertEquals("当前版本:V1.0.0", ShadowToast.getTextOfLatestToast())
        click(main, R.id.iv_vip_bg)
        assertEquals(R.id.payFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun memberSeesTheMemberState() {
        // signIn returns the token, which markMember takes so that the server treats this user as
        // a member.
        server.markMember(signIn("mine-2"))
        val mine = mine(StartTest.startApp())
        assertEquals("会员", mine.mBinding.tvPhoneDesc.text.toString())
        assertEquals("已开通", mine.mBinding.tvOpenVip.text.toString())
    }

    @Test
    fun activationCodeIsSentAndRefused() {
        signIn("mine-3")
        val main = StartTest.startApp()
        mine(main)
        // Signed in, the activation row opens an input dialog instead of the login screen; the
        // EditText is found by walking the whole window.
        click(main, R.id.ll_bottom_two)
        val input = findEditText(main.window.decorView)!!
        input.setText("CODE-123")
        clickText(main, "确定")
        // The refusal toast only appears after the server call, so the test polls for it.
        await { ShadowToast.getTextOfLatestToast() == "激活码无效" }
    }

    @Test
    fun signedOutActivationAndMemberCardGoToLogin() {
        val main = StartTest.startApp()
        mine(main)
        assertEquals("请登录", current<MineFragment>(main).mBinding.tvPhone.text.toString())
        click(main, R.id.ll_bottom_two)
        // Signed out, the same row toasts and goes to login without showing the input dialog.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
        assertNull(findEditText(main.window.decorView))
        nav(main).popBackStack()
        Screens.idle()
        click(main, R.id.iv_vip_bg)
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun shareWithoutWeChatSendsNothing() {
        val main = StartTest.startApp()
        mine(main)
        // The share row opens a chooser whose targets are clicked by their label.
        click(main, R.id.ll_bottom_three)
        clickText(main, "微信好友")
        // With WeChat not installed, the tap sends no intent.
        assertNull(sentToWeChat())
    }

    @Test
    fun shareWithWeChatSendsTheChosenScene() {
        installWeChat()
        val main = StartTest.startApp()
        mine(main)
        click(main, R.id.ll_bottom_three)
        clickText(main, "微信朋友圈")
        // The sent intent's extras rebuild the request; choosing the timeline must map to
        // WXSceneTimeline.
        val req = SendMessageToWX.Req().apply { fromBundle(sentToWeChat()!!.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("http://app.example/html/download.html",
            (req.message.mediaObject as com.tencent.mm.opensdk.modelmsg.WXWebpageObject).webpageUrl)
    }

    @Test
    fun logoutClearsTheStoredUser() {
        signIn("mine-4")
        val main = StartTest.startApp()
        mine(main)
        // Logout lands on the login screen and clears the flag, the stored user info and the
        // in-memory token.
        click(main, R.id.ll_bottom_nine)
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
        assertFalse(isLogin)
        assertNull(userInfo.info)
        assertNull(BaseApplication.mAccessToken)
    }

    @Test
    fun settingsCancelAccountClearsTheLoginAfterConfirming() {
        signIn("mine-5")
        val main = StartTest.startApp()
        mine(main)
        click(main, R.id.tv_setting)
        assertEquals(R.id.settingFragment, nav(main).currentDestination!!.id)
        assertEquals("123456789", main.findViewById<TextView>(R.id.tv_server_account).text.toString())
        click(main, R.id.rl_cancel_account)
        // The confirm popup is found anywhere in the window's view tree; !! fails the test if it
        // never showed.
        val tips = Screens.find(main.window.decorView) { it is CustomTipsPopupView }!!
        tips.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        await { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertFalse(isLogin)
        assertNull(userInfo.info)
        assertNull(BaseApplication.mAccessToken)
    }

    /**
     * Searches depth-first via Screens.find; the nullable cast turns a missing EditText into null.
     */
    private fun findEditText(view: android.view.View) = Screens.find(view) { it is EditText } as EditText?
}
