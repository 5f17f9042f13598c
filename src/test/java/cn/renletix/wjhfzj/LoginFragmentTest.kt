/*
 * Checks WeChat login from the login screen under Robolectric. The test installs WeChat via
 * Screens, taps the login button and reads the SendAuth request the app sent. It then replays
 * WeChat's answer by creating WXEntryActivity with answerFromWeChat. Results are read from the
 * isLogin and UserInfo preferences and from BaseApplication.mAccessToken; setUp clears the token
 * and starts AppServerStandIn before each test.
 */
package cn.renletix.wjhfzj

import android.widget.CheckBox
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference
import cn.renletix.wjhfzj.Screens.answerFromWeChat
import cn.renletix.wjhfzj.Screens.await
import cn.renletix.wjhfzj.Screens.click
import cn.renletix.wjhfzj.Screens.current
import cn.renletix.wjhfzj.Screens.installWeChat
import cn.renletix.wjhfzj.Screens.nav
import cn.renletix.wjhfzj.Screens.openMine
import cn.renletix.wjhfzj.Screens.sentToWeChat
import cn.renletix.wjhfzj.Screens.signIn
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.ui.fragment.MineFragment
import cn.renletix.wjhfzj.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.AppServerStandIn

/** Issue 13: WeChat login from the login screen, WeChat's answer played to WXEntryActivity, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * Delegated to Preference under the app's keys, so reading these gives what the app stored,
     * with false and an empty WxLoginModel as defaults.
     */
    private var isLogin by Preference("isLogin", false)
    private var userInfo by Preference("UserInfo", WxLoginModel())

    @Before
    fun setUp() {
        AppServerStandIn.start()
        // Cleared so that a token held in memory from an earlier test cannot make this one look
        // signed in.
        BaseApplication.mAccessToken = null
    }

    /** Mine tab, then the login screen as the app opens it for a signed-out user (the activation row). */
    private fun openLogin(main: MainActivity) {
        openMine(main)
        click(main, R.id.ll_bottom_two)
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
    }

    /** Ticks the agreement, taps 微信登录 and returns WeChat's login request as WeChat receives it. */
    private fun askWeChat(main: MainActivity): SendAuth.Req {
        main.findViewById<CheckBox>(R.id.cb_primary).isChecked = true
        click(main, R.id.btn_wx_login)
        // Rebuilds the request from the extras of the intent sent to WeChat; the !! fails the test
        // if nothing was sent.
        return SendAuth.Req().apply { fromBundle(sentToWeChat()!!.extras) }
    }

    @Test
    fun agreementMustBeTickedAndNoWeChatSendsNothing() {
        val main = StartTest.startApp()
        openLogin(main)
        // Without the ticked box the click only toasts. Once ticked, but with WeChat not
        // installed, nothing is sent and the screen stays put.
        click(main, R.id.btn_wx_login)
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        main.findViewById<CheckBox>(R.id.cb_primary).isChecked = true
        click(main, R.id.btn_wx_login)
        assertNull(sentToWeChat())
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun weChatCodeSignsInStoresUserAndPopsOnce() {
        installWeChat()
        val main = StartTest.startApp()
        openLogin(main)
        val req = askWeChat(main)
        assertEquals("snsapi_userinfo", req.scope)
        assertEquals("WxLogin_State", req.state)

        // A successful answer echoes the request's state and carries a code for the server to sign
        // in with.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "login-ui-1"; state = req.state }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answerFromWeChat(resp)).create().get()
        // The entry activity must finish at once after handing on the answer.
        assertTrue(entry.isFinishing)
        // Sign-in waits on the server, so the test polls until navigation is back on Mine.
        await { nav(main).currentDestination!!.id == R.id.navigation_mine }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(isLogin)
        assertEquals(userInfo.access_token, BaseApplication.mAccessToken)
        assertFalse(userInfo.access_token.isEmpty())
        assertEquals("微信用户", current<MineFragment>(main).mBinding.tvPhone.text.toString())
    }

    @Test
    fun weChatErrorStoresNothingAndOpeningLoginKeepsTheStoredUser() {
        installWeChat()
        val token = signIn("login-ui-2")
        val main = StartTest.startApp()
        nav(main).navigate(R.id.action_global_loginFragment)
        Screens.idle()
        askWeChat(main)
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED; errStr = "denied" }
        Robolectric.buildActivity(WXEntryActivity::class.java, answerFromWeChat(resp)).create()
        // Uses a fixed wait instead of await: the expected outcome is that nothing changes, so
        // there is no condition to poll for.
        Thread.sleep(300)
        Screens.idle()
        assertEquals(R.id.loginFragment, nav(main).currentDestination!!.id)
        // The token stored by signIn must survive, both in the preference and in memory.
        assertEquals(token, userInfo.access_token)
        assertEquals(token, BaseApplication.mAccessToken)
    }
}
