/*
 * Data holder for a WeChat payment order; Gson reads or writes packageValue under the JSON key
 * "package".
 */
package cn.renletix.module.model

import com.google.gson.annotations.SerializedName

data class WxOrderInfoModel(
    val appId: String,
    val mchId: String,
    val productId: String,
    val partnerId: String,
    val prepay_id: String,
    val order_no: String,
    val timeStamp: String,
    val nonceStr: String,
    @SerializedName("package") val packageValue: String,
    val paySign: String
)
