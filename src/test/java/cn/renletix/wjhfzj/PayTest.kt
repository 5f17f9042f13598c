/*
 * Tests the VIP purchase page and the pay result screen under Robolectric, with the test playing
 * WeChat's role. setUp starts AppServerStandIn, launches MainActivity, navigates to the pay
 * destination and waits until both plans and the rules text have loaded. main and host are then
 * shared by every helper. payWithWeChat taps pay and captures the order that PayViewModel emits.
 * deliverWeChatAnswer replays a payment result into WXPayEntryActivity, and await polls the looper
 * until a condition holds or ten seconds pass.
 */
package cn.renletix.wjhfzj

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.module.model.WxOrderInfoModel
import cn.renletix.wjhfzj.adapter.VipPriceAdapter
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.viewmodel.PayViewModel
import cn.renletix.wjhfzj.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServerStandIn
import java.time.Duration

/** The VIP page and the pay result screen, against the server stand-in; the test plays WeChat's part. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    private lateinit var server: AppServerStandIn
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        server = AppServerStandIn.start()
        main = StartTest.startApp()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // as MineFragment opens the VIP page
        host.navController.navigate(R.id.payFragment)
        // Plans and rules come from the server asynchronously, so the tests begin only once two
        // plans and non-empty rules are shown.
        await { adapter().itemCount == 2 && text(R.id.tv_bottom_primary).isNotEmpty() }
    }

    @Test
    fun plansAndRulesShowFirstPlanCheckedAndMethodsExcludeEachOther() {
        assertTrue(adapter().data[0].isChecked)
        assertEquals("会员月卡", rowText(0, R.id.tv_meal_title))
        assertEquals("28.00", rowText(0, R.id.tv_meal_money))
        assertTrue(text(R.id.tv_bottom_primary).startsWith("1. 会员开通后立即生效。"))
        assertTrue(text(R.id.tv_primary).contains("<<用户协议>>与<<隐私政策>>"))

        // Tapping the second plan must uncheck the first, leaving exactly one plan checked.
        list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(listOf(false, true), adapter().data.map { it.isChecked })

        val wx = view<CheckBox>(R.id.cb_wxpay)
        val ali = view<CheckBox>(R.id.cb_alipay)
        assertTrue(wx.isChecked && !ali.isChecked)
        // The two payment rows act as a radio pair: choosing one unchecks the other.
        view<android.view.View>(R.id.rl_alipay).performClick()
        assertTrue(ali.isChecked && !wx.isChecked)
        view<android.view.View>(R.id.rl_wx_pay).performClick()
        assertTrue(wx.isChecked && !ali.isChecked)
    }

    @Test
    fun unpaidAnswerStaysOnThePageWithTheMessage() {
        val order = payWithWeChat()
        assertTrue(order.order_no.startsWith("WX"))
        // A cancelled answer only toasts, and the page stays.
        deliverWeChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, order)
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.payFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun paidOrderShowsResultAndBackGoesHome() {
        val order = payWithWeChat()
        // The order is marked paid before the answer arrives, so whatever the app asks the server
        // after ERR_OK sees a paid order.
        server.markPaid(order.order_no)
        deliverWeChatAnswer(BaseResp.ErrCode.ERR_OK, order)
        // Asking for a nullable view lets the check pass only once the result screen's view
        // exists.
        await { host.navController.currentDestination!!.id == R.id.payResultFragment && view<TextView?>(R.id.tv_pay_desc) != null }
        assertEquals("会员套餐:会员月卡\n支付价格:28.00", text(R.id.tv_pay_desc))
        assertEquals(R.mipmap.icon_pay_result_success,
            shadowOf(view<ImageView>(R.id.iv_pay_result).background).createdFromResId)

        view<ImageView>(R.id.iv_back).performClick()
        idle()
        // Back on the result screen returns to Home, not to the pay page.
        assertEquals(R.id.navigation_home, host.navController.currentDestination!!.id)
    }

    /** Taps pay (WeChat Pay and the first plan are preset) and returns the order the stand-in made. */
    private fun payWithWeChat(): WxOrderInfoModel {
        // Using the current fragment as the store owner returns the same PayViewModel the pay page
        // uses, so its order flow can be observed.
        val vm = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PayViewModel::class.java]
        var order: WxOrderInfoModel? = null
        // Unconfined runs the collector straight away in the caller's thread, so each emission is
        // recorded as it happens. The job is cancelled once an order arrives so the collector does
        // not outlive the call.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.wxOrderInfoModel.collect { order = it } }
        view<ImageView>(R.id.iv_pay).performClick()
        await { order != null }
        job.cancel()
        return order!!
    }

    /** What WeChat sends to <applicationId>.wxapi.WXPayEntryActivity after a payment. */
    private fun deliverWeChatAnswer(errCode: Int, order: WxOrderInfoModel) {
        val extras = Bundle()
        PayResp().apply {
            this.errCode = errCode
            prepayId = order.prepay_id
        }.toBundle(extras)
        // The content string carries the order's appId. The same content, SDK version and WeChat
        // package also go into the checksum extra, so all three must stay in step.
        val content = "weixin://sendresp?appid=" + order.appId
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val intent = Intent(main, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create().get()
        // The entry activity finishes at once after handling the answer; idle then runs what it
        // posted.
        assertTrue(entry.isFinishing)
        idle()
    }

    private fun list(): RecyclerView = view(R.id.recycler_view)
    private fun adapter() = list().adapter as VipPriceAdapter
    private fun rowText(position: Int, id: Int) =
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Unchecked cast to whatever type the caller asks for; with a nullable T, a missing view comes
     * back null instead of failing.
     */
    private fun <T> view(id: Int): T = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(id) as T

    /**
     * Advances the main looper's clock by 50 ms, running the tasks due in that window, including
     * short delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun await(done: () -> Boolean) {
        // Polls against wall-clock time for up to 10 s, idling the looper and sleeping 10 ms
        // between checks so background threads can answer.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Reached only on timeout; assertFalse on true always fails, with the message.
        assertFalse("no answer within 10 s", true)
    }
}
