/*
 * Handles a single permission result: requestedPermission goes to granted, or on refusal to denied
 * when a rationale should be shown and to explained otherwise.
 */
package cn.renletix.module.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class PermissionLauncher :
    BaseLauncher<String, Boolean>(ActivityResultContracts.RequestPermission()) {

    var granted: (permission: String) -> Unit = {}

    var denied: (permission: String) -> Unit = {}

    var explained: (permission: String) -> Unit = {}

    /**
     * The result is only a boolean, so this name is what every callback receives and what the
     * rationale check uses.
     */
    var requestedPermission: String = ""

    override fun onActivityResult(result: Boolean) {
        if (result) {
            granted(requestedPermission)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestedPermission)) {
                denied(requestedPermission)
            } else {
                explained(requestedPermission)
            }
        }
    }

}
