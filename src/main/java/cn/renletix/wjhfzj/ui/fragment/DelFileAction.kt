/*
 * Zero-argument callback that deletes, through the fragment, the file list captured at
 * construction.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.module.model.FileInfoWrap

class DelFileAction(
    private val fragment: SmartScanFragment,
    private val selectFileList: List<FileInfoWrap>
): () -> Unit {
    override fun invoke() {
        fragment.relDelFile(selectFileList)
    }
}
