/*
 * Opens the tapped item's file with the fragment's context once a check succeeds; any other
 * non-null check result is passed to the fragment for handling.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.module.ext.FileExtKt
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.bean.CheckResult
import java.io.File

class ClickDocItemAction(
    private val item: FileInfoWrap,
    private val fragment: SmartScanFragment
) {
    suspend operator fun invoke(result: CheckResult?) {
        if(result == CheckResult.CheckSuccess.INSTANCE){
            val picFile = File(item.filePath)
            // A missing file is skipped silently, with no message shown.
            if (picFile.exists()){
                FileExtKt.open(picFile, fragment.requireContext())
            }
        } else{
            if(result != null){
                fragment.operateCheckResult(result)
            }
        }
    }
}
