/*
 * Loads the home screen entries from a raw JSON resource, parses them with Gson into a list of
 * HomeEntity, and exposes that list as a StateFlow whose first value is an empty list.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.renletix.module.base.BaseViewModel
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.HomeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The read starts when the first collector subscribes and runs on the IO dispatcher. It stops
     * five seconds after the last collector leaves, and a new subscription after that reads and
     * parses the resource again.
     */
    val homeDataList: StateFlow<List<HomeEntity>> = flow {
        val context: Context = application.applicationContext
        // Any failure while reading or parsing the raw JSON yields an empty list
        val list: List<HomeEntity> = try {
            val inputStream = context.resources.openRawResource(R.raw.home)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val json = reader.use {
                // Joining the lines without separators keeps the JSON valid, because line breaks
                // in JSON are only whitespace between tokens.
                it.lineSequence().joinToString("")
            }
            val typeToken = object : TypeToken<List<HomeEntity>>() {}.type
            val data: List<HomeEntity> = Gson().fromJson(json, typeToken)
            data
        } catch (e: Exception) {
            emptyList()
        }
        log("homeDataList request")
        emit(list)
    }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


}
