/*
 * Holds one user's VIP state as plain values: membership and agent flags, level, name, expiry,
 * popup text, invite link, remind flags and video counts.
 */
package cn.renletix.module.model

/**
 * Every field is required, since none has a default.
 */
data class VipInfoModel(
    val isShowPayButton: Boolean,
    val btnName: String,
    val isUserVip: Boolean,//是否会员
    val isDaiLi: Boolean,//是代理
    val vip_level: String,// 会员类型
    val vip_name: String,// 会员名称
    val vip_endTime: String,//会员到期时间
    val showMessage: String,
    val showPopMessage: String,// 弹窗文字
    val isShowPopMessage: Boolean,//是否显示弹窗文字
    val myInviteURL: String,
    val MyRedRemind: Boolean,
    val FindRedRemind: Boolean,
    val video_count: Int,// 可看视频数
    val free_video_count: Int,// 免费视频数
)
