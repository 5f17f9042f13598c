/*
 * Requests several permissions at once and splits the answer. If every permission is granted,
 * allGranted runs. Otherwise the refused ones are grouped by whether a rationale should be shown
 * and passed to denied or explained.
 */
package cn.renletix.module.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class MultiPermissionLauncher :
    BaseLauncher<Array<String>, Map<String, Boolean>>(ActivityResultContracts.RequestMultiplePermissions()) {

    var allGranted: () -> Unit = {}

    var denied: (deniedList: List<String>) -> Unit = {}

    var explained: (deniedList: List<String>) -> Unit = {}

    fun launch(
        input: Array<String>,
        allGranted: () -> Unit = {},
        denied: (deniedList: List<String>) -> Unit = {},
        explained: (deniedList: List<String>) -> Unit = {}
    ) {
        this.allGranted = allGranted
        this.denied = denied
        this.explained = explained
        launcher.launch(input)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // Keeps only the keys whose value is false, so {CAMERA=true, AUDIO=false} gives [AUDIO];
        // an empty result map leaves this empty and counts as all granted.
        val deniedList = result.filterValues { !it }.map { it.key }
        if (deniedList.isNotEmpty()) {
            // Permissions that may still be asked for again go to "denied", the others to "explained"
            val map = deniedList.groupBy {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                    DENIED
                } else {
                    EXPLAINED
                }
            }
            // Each callback runs only when its group exists, so one request may fire both, denied
            // first.
            map[DENIED]?.let { denied(it) }
            map[EXPLAINED]?.let { explained(it) }
        } else {
            allGranted()
        }
    }

    companion object {
        private const val DENIED = "denied"
        private const val EXPLAINED = "explained"
    }

}
