/*
 * Groups the price menu entries with one coupon.
 */
package cn.renletix.module.model

/**
 * The menu list is mutable, so entries can change after construction.
 */
data class VipPriceModel(
    val menu: MutableList<VipPriceInfoModel>,
    val coupon: VipCouponModel
)
