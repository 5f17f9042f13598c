/*
 * One home entry holding a title, id and res string.
 */
package cn.renletix.wjhfzj.bean

import androidx.annotation.Keep

@Keep
data class HomeItems(val title: String, val id: String, val res: String)
