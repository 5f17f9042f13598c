/*
 * Fetches the VIP price list, the pay rule text and the pay tip, creates WeChat or Alipay orders,
 * and checks an order's pay result, all through the shared ApiService. The order methods run in
 * viewModelScope and set the inherited loading flow around each request. They publish the order on
 * a SharedFlow, or show a toast on failure. The lookups return LiveData from the liveData builder,
 * so each call starts its own request when observed, and a failure emits nothing. Pay results pass
 * through a buffered channel that the pay screen drains after it returns to the front.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.VipPriceInfoModel
import device.DeviceUtils
import logging.log
import cn.renletix.wjhfzj.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.renletix.module.model.AlipayOrderInfoModel
import cn.renletix.module.model.PayResultModel
import cn.renletix.module.model.WxOrderInfoModel

class PayViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first use, so RetrofitManager is only touched once a request actually runs.
     */
    private val mApiService: ApiService by lazy {
        RetrofitManager.getInstance().apiService
    }

    /**
     * With no replay and no buffer, an order emitted while nothing collects is dropped, and emit
     * waits for active collectors. The screen must therefore be collecting before it asks for an
     * order.
     */
    private val _wxOrderInfoModel = MutableSharedFlow<WxOrderInfoModel>()
    val wxOrderInfoModel: SharedFlow<WxOrderInfoModel> = _wxOrderInfoModel

    private val _aliPayOrderInfoMode = MutableSharedFlow<AlipayOrderInfoModel>()
    val aliPayOrderInfoMode: SharedFlow<AlipayOrderInfoModel> = _aliPayOrderInfoMode

    // Kept until collected: the answer may come while WeChat/Alipay is in front and nothing collects.
    private val _payResult = Channel<PayResultModel>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each result to only one collector, and the result is removed from the
     * channel once received.
     */
    val payResult: Flow<PayResultModel> = _payResult.receiveAsFlow()

    /**
     * Builds the request from the chosen price item and the device's Android ID, both read on the
     * IO dispatcher.
     */
    fun getAlipayOrderInfo(model: VipPriceInfoModel) {
        viewModelScope.launch {
            loading.emit(true)
            try {
                val response = withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "product_id" to model.product_id,
                        "device_id" to DeviceUtils.getAndroidID(getApplication<MyApplication>().applicationContext),
                        "remark" to model.remark,
                    )
                    mApiService.alipayOrder(map)
                }
                if (response.isSuccess()) {
                    log("getAlipayOrderInfo emit")
                    _aliPayOrderInfoMode.emit(response.data)
                } else {
                    // A non-success response shows the server's message, while an exception shows
                    // a fixed network-error toast.
                    toastMessage.emit(response.message)
                }
            } catch (e: Exception) {
                toastMessage.emit("网络异常")
            }
            // Placed outside the try, so loading is cleared after success, server error and
            // exception alike.
            loading.emit(false)

        }

    }

    /**
     * Emits only the rule content on success. A failure leaves the LiveData without a value.
     */
    fun getBottomAboutContent(): LiveData<String> = liveData {
        try {
            val response = withContext(Dispatchers.IO) {
                mApiService.payRule("APP_PAYRULE")
            }
            if (response.isSuccess()) {
                emit(response.data.content)
            }
        } catch (e: Exception) {
            // request failures are silently ignored
        }
    }

    /**
     * The result waits in payResult until the pay screen collects it.
     */
    fun getPayResult(orderNo: String) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    mApiService.payResult(orderNo)
                }
                if (response.isSuccess()) {
                    // A non-success response sends nothing and shows no toast, so the screen
                    // receives no result for that order.
                    _payResult.send(response.data)
                }
            } catch (e: Exception) {
                toastMessage.emit("网络异常")
            }

        }

    }

    /**
     * Emits the menu list from the price response. Each call returns a new LiveData with its own
     * request.
     */
    fun getPriceInfo(): LiveData<List<VipPriceInfoModel>> = liveData {
        try {
            val response = withContext(Dispatchers.IO) {
                mApiService.vipPrices()
            }
            if (response.isSuccess()) {
                emit(response.data.menu)
            }
        } catch (e: Exception) {
            // request failures are silently ignored
        }

    }

    /**
     * Follows the same steps as getAlipayOrderInfo, but calls wxOrder and publishes on
     * wxOrderInfoModel.
     */
    fun getWxOrderInfo(model: VipPriceInfoModel) {
        viewModelScope.launch {
            loading.emit(true)
            try {
                val response = withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "product_id" to model.product_id,
                        "device_id" to DeviceUtils.getAndroidID(getApplication<MyApplication>().applicationContext),
                        "remark" to model.remark,
                    )
                    mApiService.wxOrder(map)
                }
                if (response.isSuccess()) {
                    log("getWxOrderInfo emit")
                    _wxOrderInfoModel.emit(response.data)
                } else {
                    toastMessage.emit(response.message)
                }
            } catch (e: Exception) {
                toastMessage.emit("网络异常")
            }
            loading.emit(false)
        }
    }

    fun isShowPayTips(): LiveData<String> = liveData {
        try {
            val response = withContext(Dispatchers.IO) {
                mApiService.payTips()
            }
            if (response.isSuccess()) {
                // data must be a Boolean. True emits the response message as the tip text, and
                // false emits nothing. A non-Boolean value throws in the cast and is caught below.
                if (response.data as Boolean) {
                    emit(response.message)
                }
            }
        } catch (e: Exception) {
            // request failures are silently ignored
        }

    }


}
