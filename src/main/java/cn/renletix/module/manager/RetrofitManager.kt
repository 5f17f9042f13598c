/*
 * Builds one Retrofit ApiService on first access, using double-checked locking on the class, and
 * shares it through getInstance().apiService. The base URL comes from the app.server.url system
 * property or a default address. The OkHttp client adds, in this order, a host-rewriting
 * interceptor when that property is set, an AuthInterceptor, and a logging interceptor.
 */
package cn.renletix.module.manager

import api.ApiService

import files.AuthInterceptor

import okhttp3.HttpUrl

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


    @Volatile
    private var mApiService: ApiService? = null
        get() {

            // The first check skips the lock once the service exists; the second check inside the
            // lock stops a waiting thread from building a second one.
            if (field == null) {
                synchronized(RetrofitManager::class) {
                    // Another thread may have built it while this one waited for the lock.
                    if (field != null) return field
                    // 设置 app.server.url（系统属性）时连接该服务器，未设置时用默认地址
                    val serverUrl: String? = System.getProperty("app.server.url")
                    val okHttpClient = createOkHttpClient(serverUrl)
                    field = Retrofit.Builder()
                            .apply {
                                // The same property value feeds both the base URL and the
                                // rewriting interceptor, so relative and absolute requests reach
                                // one server.
                                baseUrl(serverUrl ?: "http://api.example")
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
    val apiService: ApiService
        get() {
            return mApiService!!
        }


    /**
     * 创建okHttpClient对象
     * @return OkHttpClient
     */
    private fun createOkHttpClient(serverUrl: String?): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of every request and response.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(90L, TimeUnit.SECONDS)
            .apply {
                // 设置了服务器时，完整URL的请求（微信用户信息）也发往该服务器
                if (serverUrl != null) {
                    // HttpUrl.get throws on a malformed value, so a bad app.server.url makes
                    // service creation fail.
                    val server = HttpUrl.get(serverUrl)
                    addInterceptor { chain ->
                        val url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()
                        chain.proceed(chain.request().newBuilder().url(url).build())
                    }
                }
            }
            .addInterceptor(AuthInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    //单例对象
    companion object {

        /**
         * Synchronized lazy init, so concurrent first calls get the same manager.
         */
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitManager() }
        fun getInstance(): RetrofitManager {
            return instance.value
        }
    }
}
