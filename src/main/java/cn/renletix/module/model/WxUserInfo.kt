package cn.renletix.module.model

/**
 * Only the four codes and the openid are non-null. The other text fields may be absent.
 */
data class WxUserInfo(
    val subscribe: Int, // 是否订阅(0--未订阅,1--已订阅)
    val openid: String,
    val nickname: String?, // 用户昵称
    val sex: Int, // 性别(1--男,2--女,0--未知)
    val language: String?, // 语言
    val city: String?, // 城市
    val province: String?, // 省
    val country: String?, // 国家
    val headimgurl: String?, // 用户头像
    val subscribe_time: Int, // 订阅时间戳
    val unionid: String?
)
