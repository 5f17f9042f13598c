package cn.renletix.module.model

/**
 * Only isChecked is mutable with a default of false, so it can change after construction and is
 * not set from is_checked.
 */
data class VipPriceInfoModel(
    val price: String,//价格
    val old_price: String,//原价
    val product_name: String,
    val product_days: String,//有效期
    val remark: String,//备注
    val tag: String,//标签
    val tip: String,
    val product_id: String,
    val pid: String,
    val tid: String,
    val is_show: Boolean,//是否显示计费点
    val is_checked: Boolean,//是否选中
    val type_code: String,// 套餐商品code
    val rebalte_point: String,// 返利积分
    val rebalte_point2: String,// 返利积分

    /**
     * 是否选中
     */
    var isChecked: Boolean = false
)
