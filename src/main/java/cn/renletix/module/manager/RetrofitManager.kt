package cn.renletix.module.manager

import api.ApiService

import common.CommonInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

/**
 * retrofit管理者
 */
class RetrofitManager {


    private var apiService: ApiService? = null
        get() {

            if (field == null) {
                synchronized(RetrofitManager::class) {
                    val okHttpClient = createOkHttpClient()
                    field = Retrofit.Builder()
                            .apply {
                                baseUrl("http://api.example")
                                client(okHttpClient)
                                addConverterFactory(ScalarsConverterFactory.create())
                                addConverterFactory(GsonConverterFactory.create())
                            }.build().create(ApiService::class.java)

                }
            }

            return field

        }


    /**
     * 获取api接口对象
     * @return ApiService
     */
    val apiService1: ApiService
        get() {
            return apiService!!
        }


    /**
     * 创建okHttpClient对象
     * @return OkHttpClient
     */
    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .connectTimeout((30).toLong(), TimeUnit.SECONDS)
            .readTimeout((60).toLong(), TimeUnit.SECONDS)
            .writeTimeout((90).toLong(), TimeUnit.SECONDS)
            .addInterceptor(CommonInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    //单例对象
    companion object {

        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitManager() }
        fun getInstance(): RetrofitManager {
            return instance.value
        }
    }
}
