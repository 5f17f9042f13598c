/*
 * Holds one VIP coupon, tied to a device id and user id, as immutable strings.
 */
package cn.renletix.module.model

data class VipCouponModel(
    val id: String,
    val status: String,
    val dev_id: String,
    val user_id: String,
    val coupon_amount: String,
    val min_amount: String,
    val end_time: String,
    val create_time: String,
    val app_code: String
)
