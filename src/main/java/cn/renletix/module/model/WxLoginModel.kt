/*
 * Defaults allow construction with no arguments, leaving info null and is_newUser false.
 */
package cn.renletix.module.model

import java.io.Serializable

data class WxLoginModel(
    val access_token: String = "",
    val is_newUser: Boolean = false,
    val info: WixLoginUserInfoModel? = null,
) : Serializable
