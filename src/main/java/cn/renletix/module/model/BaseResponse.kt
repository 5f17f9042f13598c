/*
 * Sealed result of a request: loading, success carrying data, or an error with code and message.
 */
package cn.renletix.module.model

sealed class BaseResponse<out T> {
    object Loading : BaseResponse<Nothing>()
    data class Success<out T>(val data: T) : BaseResponse<T>()
    data class Error(val code:Int,val message:String) : BaseResponse<Nothing>()


}
