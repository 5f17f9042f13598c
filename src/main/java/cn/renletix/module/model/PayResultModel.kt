/*
 * Carries the result of one payment order as immutable values.
 */
package cn.renletix.module.model

/**
 * Every field is non-null, and amounts and times stay plain strings.
 */
data class PayResultModel(
    val pay_status: Int,
    val order_no: String,// 订单号
    val product_id: String,
    val is_Upgrade: Boolean, //是否是续费升级
    val product_name: String,//商品名字
    val order_amount: String,//商品价格
    val exp_time: String,
    val cancel_msg: String,//取消原因
    val kefu_wechat: String,//客服微信
    val tag: String
)
