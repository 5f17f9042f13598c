/*
 * Each call of the lambda fetches the ApiService again from the RetrofitManager instance.
 */
package cn.renletix.wjhfzj.viewmodel

import api.ApiService
import cn.renletix.module.manager.RetrofitManager

private val mApiService: () -> ApiService = { RetrofitManager.getInstance().apiService }
