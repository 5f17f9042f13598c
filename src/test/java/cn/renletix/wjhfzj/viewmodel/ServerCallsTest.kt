/*
 * Robolectric tests of the view models' network calls against a local server that setUp starts
 * fresh for each test. Results come back through await, which idles the main looper and polls
 * until a value is non-null, or through collectOne, which subscribes to a flow before triggering
 * the call. The server's markMember and markPaid change its answers mid-test, so later calls see
 * the new state.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import android.os.Looper
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.PayResultModel
import cn.renletix.module.model.VipPriceInfoModel
import cn.renletix.module.model.WxOrderInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServerStandIn

/** The view models' server calls, answered by the stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {

    private lateinit var server: AppServerStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppServerStandIn.start()
        // The token is static, so it is cleared to keep one test's login from reaching another
        // test's requests.
        BaseApplication.mAccessToken = null
    }

    @Test
    fun memberCheckAnswersNotAMember() {
        val vm = MineViewModel(app)
        vm.getVIPInfo()
        val info = await { vm.vipInfo.value }
        assertFalse(info.data.isUserVip)
        assertEquals("开通会员", info.data.btnName)
    }

    @Test
    fun wxLoginStoresTheTokenWhichTheAuthHeaderCarries() {
        val login = LoginViewModel(app)
        login.doWxLogin("wx-code-1")
        // await returns the first non-null value, so a false login result also returns, and
        // assertTrue then fails.
        assertTrue(await { login.loginResult.value })
        val token = BaseApplication.mAccessToken!!
        assertTrue(token.isNotEmpty())

        // Only the stand-in's user for this token is a member: the header must carry it.
        server.markMember(token)
        val mine = MineViewModel(app)
        mine.getVIPInfo()
        assertTrue(await { mine.vipInfo.value }.data.isUserVip)
    }

    @Test
    fun wxOrderStaysUnpaidUntilPaid() {
        val vm = PayViewModel(app)
        var plans: List<VipPriceInfoModel>? = null
        // observeForever needs no lifecycle owner, which a plain unit test lacks.
        vm.getPriceInfo().observeForever { plans = it }
        val plan = await { plans }.first()

        val order = collectOne(vm.wxOrderInfoModel) { vm.getWxOrderInfo(plan) }
        // The expected prepay id is "prepay_" followed by the order number carried in the same
        // answer.
        assertEquals("prepay_" + order.order_no, order.prepay_id)

        // Before markPaid the status is 0. The same query after it gives 1, together with the
        // plan's product name.
        assertEquals(0, collectOne(vm.payResult) { vm.getPayResult(order.order_no) }.pay_status)
        server.markPaid(order.order_no)
        val paid: PayResultModel = collectOne(vm.payResult) { vm.getPayResult(order.order_no) }
        assertEquals(1, paid.pay_status)
        assertEquals(plan.product_name, paid.product_name)
    }

    @Test
    fun refusedActivationCodeReachesTheToast() {
        val vm = MineViewModel(app)
        val toast = collectOne(vm.toastMessage) { vm.useActivationCode("ANY-CODE", "device") }
        assertEquals("激活码无效", toast)
        assertEquals(null, vm.vipInfo.value)
    }

    private fun <T> collectOne(flow: Flow<T>, action: () -> Unit): T {
        var got: T? = null
        // Dispatchers.Unconfined runs the launch at once on this thread up to collect's first
        // suspension, so the collector is subscribed before action() emits anything.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { got = it } }
        action()
        try {
            return await { got }
        } finally {
            // Cancelled in finally, so the collector stops whether a value came or await threw.
            job.cancel()
        }
    }

    private fun <T> await(get: () -> T?): T {
        // A 10 s deadline. Each round idles the main looper so posted results land, checks get(),
        // then sleeps 10 ms to give background threads time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer within 10 s")
    }
}
