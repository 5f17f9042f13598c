/*
 * Sets the shared app context and sets AppLog file and console output to false around
 * LogSetup.init. Bugly crash reporting starts only when the stored isAgreePrimary preference is
 * true. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package cn.renletix.wjhfzj

import android.content.Context
import androidx.annotation.Keep
import androidx.multidex.MultiDex
import appcore.AppLog
import appcore.appContext
import cn.renletix.module.BaseApplication
import cn.renletix.module.utils.Preference
import com.tencent.bugly.crashreport.CrashReport
import logging.LogSetup

@Keep
class MyApplication: BaseApplication() {

	private var isAgreePrimary:Boolean by Preference("isAgreePrimary", false)

	override fun onCreate() {
		super.onCreate()

		appContext = applicationContext

		//错误日志写入
		AppLog.fileEnabled = false
		val logModuleName = "FileLogger"
		LogSetup.init(logModuleName)
		AppLog.consoleEnabled = false

		if(isAgreePrimary) {
			CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
		}
	}

	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)

		//分包
		MultiDex.install(this)
	}
}
