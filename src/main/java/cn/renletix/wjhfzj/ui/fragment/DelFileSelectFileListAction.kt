/*
 * Suspending call that returns the fragment's selectFileList property as it stands when invoked.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.CoroutineScope

class DelFileSelectFileListAction(
    private val fragment: SmartScanFragment
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FileInfoWrap> {
        return fragment.selectFileList
    }
}
