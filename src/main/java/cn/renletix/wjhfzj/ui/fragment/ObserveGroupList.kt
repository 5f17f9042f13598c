/*
 * Watches the grouped list, switching the recycler to the group adapter when needed and titling
 * the toolbar with the number of files under title nodes.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.text.Spanned
import androidx.core.text.buildSpannedString
import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import span.CountSpan

internal fun SmartScanFragment.observeGroupList() {
    mViewModel.groupList.observe(viewLifecycleOwner, { list ->
        if (mBinding.smartScanRecyclerView.adapter !is SmartAudioGroupAdapter) {
            mBinding.smartScanRecyclerView.adapter = mScanFileGroupAdapter
        }
        mScanFileGroupAdapter.setList(list)
        // Counts only files held by FileInfoTitleNode entries, and other nodes add zero; two
        // titles holding 3 and 4 files give 7.
        var total = 0
        list.forEach {
            total += if (it is FileInfoTitleNode) {
                it.fileList.size
            } else {
                0
            }
        }
        mBinding.toolbar.title = buildSpannedString {
            append(mTitle)
            append("(${total})", CountSpan(30), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    })
}
