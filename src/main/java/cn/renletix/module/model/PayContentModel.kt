/*
 * Carries one pay content entry as immutable, non-null string values.
 */
package cn.renletix.module.model

/**
 * Being a data class, equality and copy cover all thirteen fields.
 */
data class PayContentModel(
    val id: String,
    val tpye: String,
    val title: String,
    val img: String,
    val img_1: String,
    val img_2: String,
    val img_3: String,
    val img_value_1: String,
    val img_value_2: String,
    val img_value_3: String,
    val content: String,
    val app_code: String,
    val create_time: String
)
