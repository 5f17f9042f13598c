/*
 * Launches an intent for a result and sends the outcome to one of two callbacks stored at launch:
 * onSuccess gets the returned data when the code is RESULT_OK, and onError gets any other code.
 */
package cn.renletix.module.permission

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultLauncher :
    BaseLauncher<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) {

    private var onError: (resultCode: Int) -> Unit = {}

    private var onSuccess: (data: Intent?) -> Unit = {}

    fun launchIntent(
        intent: Intent,
        onError: (resultCode: Int) -> Unit,
        onSuccess: (data: Intent?) -> Unit
    ) {
        // The callbacks are stored because the result arrives later through onActivityResult, so a
        // second launch before then replaces the first pair.
        this.onError = onError
        this.onSuccess = onSuccess
        launcher.launch(intent)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onSuccess(result.data)
        } else {
            onError(result.resultCode)
        }
    }

}
