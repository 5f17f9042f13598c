/*
 * Holds token-exchange response fields, all as strings, including the error code and message.
 */
package cn.renletix.module.model

import com.google.gson.annotations.SerializedName

data class WxAccessTokenModel(
    @SerializedName("access_token")
    val accessToken: String,
    val expires_in: String,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String,
    val errcode: String,
    val errmsg: String
)
