/*
 * Carries a server reply whose JSON keys Status, Message and Data map to status, message and data
 * through Gson.
 */
package cn.renletix.module.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(@SerializedName("Status") val status: String, @SerializedName("Message") val message:String, @SerializedName("Data") val data: T) {



    fun isSuccess(): Boolean{
        return status==""
    }

    fun needLogin():Boolean{
        return status==""
    }

}
