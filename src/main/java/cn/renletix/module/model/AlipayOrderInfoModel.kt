package cn.renletix.module.model

/**
 * Holds an Alipay order's content string together with its order number.
 */
data class AlipayOrderInfoModel(val content: String, val order_no: String)
