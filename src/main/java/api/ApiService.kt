/*
 * Declares the Retrofit endpoints the app calls as suspend functions, so callers run them inside a
 * coroutine and get the parsed body back directly. Every call except getUserInfo returns an
 * ApiResponse wrapper, and its relative path resolves against the base url of the Retrofit
 * instance kept by RetrofitManager. getUserInfo takes a full address through @Url, which Retrofit
 * uses in place of the base url, and it returns the body as a String. Map parameters marked @Body
 * are serialised as the request body, so their keys must match the names the server reads.
 */
package api

import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.AlipayOrderInfoModel
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.PayContentModel
import cn.renletix.module.model.PayResultModel
import cn.renletix.module.model.VipInfoModel
import cn.renletix.module.model.VipPriceModel
import cn.renletix.module.model.WxAccessTokenModel
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxOrderInfoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 业务后台接口（base url 见 RetrofitManager）。
 * The real server's paths are not known; these paths are the app's own and are served by the
 * stand-in (stubs/server/AppServerStandIn.java).
 */
interface ApiService {

    /** 会员信息 */
    @GET("api/vip/info")
    suspend fun getVipInfo(): ApiResponse<VipInfoModel>

    /** 激活码激活，参数 code、device_id */
    @POST("api/vip/activate")
    suspend fun activateCode(@Body params: Map<String, String>): ApiResponse<Any>

    /** 用微信授权code换取access_token */
    @GET("api/wx/access_token")
    suspend fun wxAccessToken(@Query("code") code: String): ApiResponse<WxAccessTokenModel>

    /** 微信用户信息（完整URL），原样返回微信的JSON */
    @GET
    suspend fun getUserInfo(@Url url: String, @QueryMap params: Map<String, String>): String

    /** 业务后台登录，body 为 WxLoginEntity 的 JSON */
    @POST("api/user/login")
    suspend fun login(@Body body: RequestBody): ApiResponse<WxLoginModel>

    /** 会员套餐 */
    @GET("api/vip/prices")
    suspend fun vipPrices(): ApiResponse<VipPriceModel>

    /** 支付规则等文字内容 */
    @GET("api/content")
    suspend fun payRule(@Query("code") code: String): ApiResponse<PayContentModel>

    /** 是否显示支付提示，提示文字在 message */
    @GET("api/pay/tips")
    suspend fun payTips(): ApiResponse<Any>

    /** 微信支付下单，参数 product_id、device_id、remark */
    @POST("api/pay/wx_order")
    suspend fun wxOrder(@Body params: Map<String, String>): ApiResponse<WxOrderInfoModel>

    /** 支付宝下单，参数同微信下单 */
    @POST("api/pay/alipay_order")
    suspend fun alipayOrder(@Body params: Map<String, String>): ApiResponse<AlipayOrderInfoModel>

    /** 订单支付结果 */
    @GET("api/pay/result")
    suspend fun payResult(@Query("order_no") orderNo: String): ApiResponse<PayResultModel>

    /** 注销账号 */
    @POST("api/user/delete")
    suspend fun deleteAccount(): ApiResponse<Boolean>

    /**
     * Gives a short way to reach the interface without passing a Retrofit instance around.
     */
    companion object {
        // Delegates to RetrofitManager.getInstance().apiService. How that instance is built or
        // cached is decided in RetrofitManager, not here.
        fun create(): ApiService = RetrofitManager.getInstance().apiService
    }
}
