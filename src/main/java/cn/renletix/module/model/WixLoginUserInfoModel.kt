/*
 * Bundles one user's profile fields; Serializable so WxLoginModel, which nests it, can serialize.
 */
package cn.renletix.module.model

import java.io.Serializable

data class WixLoginUserInfoModel(
    val openid: String,
    val app_openid: String,
    val app_code: String,
    val id: String,
    val nickname: String,
    val user_phone: String,
    val headimgurl: String,
    val sex: Int,
) : Serializable
