/*
 * Activity that receives payment callbacks. Creation, a new intent and an activity result each
 * pass control to the WxApiManager helper through handle(). As IWXAPIEventHandler, it forwards the
 * error code of pay-type responses to WxPayHelper and then closes.
 */
package cn.renletix.wjhfzj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import q.WxApiManager;
import q.WxPayHelper;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.Companion.getHelper(this).handle();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first means getIntent() returns this new intent, not the one
        // that started the activity, by the time handle() runs.
        setIntent(intent);
        WxApiManager.Companion.getHelper(this).handle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WxApiManager.Companion.getHelper(this).handle();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are acted on: the error code goes to WxPayHelper and the activity
        // finishes, while a null response or any other type leaves it open.
        if (baseResp != null) {
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    WxPayHelper.Companion.getHelper(this).handleResult(baseResp.errCode);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
