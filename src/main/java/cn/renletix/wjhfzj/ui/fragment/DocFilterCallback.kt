/*
 * Applies a document-type filter choice to the filter label and, when asked, reloads the list by
 * that type.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.DocFilterState

class DocFilterCallback(
    private val fragment: SmartScanFragment
) : (String?, DocFilterState?, Boolean) -> Unit {

    override fun invoke(text: String?, state: DocFilterState?, isReload: Boolean) {
        // Null text or state means no choice: reset the popup item and restore the default label.
        if(text == null || state == null){
            fragment.resetPopupItem(fragment.mBinding.ivItem,fragment.mBinding.tvItem)
            fragment.mBinding.tvItem.text = "筛选"
        } else {
            fragment.mBinding.tvItem.text = text
        }
        if (isReload) {
            fragment.mViewModel.filterByDocMimeType(state)
        }
    }
}
