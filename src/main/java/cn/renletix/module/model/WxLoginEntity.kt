/*
 * Groups profile, token and device fields into one flat record, every value a String.
 */
package cn.renletix.module.model

data class WxLoginEntity(
    val headimgurl: String,
    val nickname: String,
    val device_info: String,
    val device_id: String,
    val openid: String,
    val access_token: String,
    val unionid: String,
    val sex: String,
    val city: String,
    val province: String,
    val device_brand: String
)
