/*
 * Home section: title, id, and items read from JSON "data".
 */
package cn.renletix.wjhfzj.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeEntity(val title: String, val id: String, @SerializedName("data") val items: List<HomeItems>)
