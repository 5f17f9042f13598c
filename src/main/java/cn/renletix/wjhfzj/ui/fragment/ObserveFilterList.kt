/*
 * Watches the filtered list, switching the recycler to the flat adapter if needed and putting the
 * item count in the toolbar title.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.text.Spanned
import androidx.core.text.buildSpannedString
import cn.renletix.wjhfzj.adapter.SmartScanAdapter
import span.CountSpan

internal fun SmartScanFragment.observeFilterList() {
    mViewModel.filterList.observe(viewLifecycleOwner, { list ->
        if (mBinding.smartScanRecyclerView.adapter !is SmartScanAdapter) {
            mBinding.smartScanRecyclerView.adapter = mScanFileAdapter
        }
        mScanFileAdapter.setList(list)
        mBinding.toolbar.title = buildSpannedString {
            append(mTitle)
            // The count is styled by CountSpan; five items show the title followed by (5).
            append("(${list.size})", CountSpan(30), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    })
}
