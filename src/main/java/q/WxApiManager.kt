package q

import android.app.Activity
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Lets the WeChat SDK read what WeChat sent to an entry activity and call its onReq/onResp.
 */
class WxApiManager private constructor(private val activity: Activity) {

    companion object {
        /** The app id of the last WeChat request (set by PayManager). */
        var appId: String? = null

        fun getHelper(activity: Activity) = WxApiManager(activity)
    }

    fun handle() {
        // Uses the app id PayManager stored; activity must implement IWXAPIEventHandler, or the
        // cast throws.
        WXAPIFactory.createWXAPI(activity, appId).handleIntent(activity.intent, activity as IWXAPIEventHandler)
    }
}
