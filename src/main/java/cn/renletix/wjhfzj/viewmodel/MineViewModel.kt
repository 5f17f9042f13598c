package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.VipInfoModel
import api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MineViewModel(
    application: Application
) : BaseViewModel(application) {

    private val mApiService: ApiService by lazy {
        RetrofitManager.getInstance().apiService
    }


    /**
     * Stays null until the first successful fetch.
     */
    private val _vipInfo = MutableStateFlow<ApiResponse<VipInfoModel>?>(null)
    val vipInfo: StateFlow<ApiResponse<VipInfoModel>?> = _vipInfo

    fun getVIPInfo() {
        viewModelScope.launch {
            try {
                val vipInfo = withContext(Dispatchers.IO) {
                    mApiService.getVipInfo()
                }
                _vipInfo.emit(vipInfo)
            } catch (e: Exception) {
                // failures are ignored; the previous value stays
            }
        }
    }

    /**
     * 使用激活码激活账号
     */
    fun useActivationCode(code: String, deviceId: String) {
        viewModelScope.launch {
            try {
                loading.emit(true)
                val response = withContext(Dispatchers.IO) {
                    mApiService.activateCode(mapOf("code" to code, "device_id" to deviceId))
                }
                if (!response.isSuccess()) {
                    toastMessage.emit(response.message)
                } else {
                    toastMessage.emit("激活成功")
                    // The VIP info is fetched again only after a successful activation, so vipInfo
                    // reflects the new membership; success is told first, so if this second call
                    // throws, the network toast no longer stands alone.
                    val vipInfo = withContext(Dispatchers.IO) {
                        mApiService.getVipInfo()
                    }
                    _vipInfo.emit(vipInfo)
                }
            } catch (e: Exception) {
                // emit suspends until the screen's collector has taken the message (tryEmit on
                // this unbuffered flow would drop it).
                toastMessage.emit("网络异常")
            } finally {
                // Runs on success, failure and exception alike, so the loading indicator is always
                // cleared.
                loading.emit(false)
            }
        }
    }


}
