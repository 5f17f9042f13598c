/*
 * Applies a sort choice to the sort label and, when asked, re-sorts through the view model.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.FileSortFilterState

class SortFilterCallback(
    private val fragment: SmartScanFragment
) : (String?, FileSortFilterState?, Boolean) -> Unit {

    override fun invoke(text: String?, state: FileSortFilterState?, isReload: Boolean) {
        // Null text or state means no choice: restore the default label, then reset the popup
        // item.
        if(text == null || state == null){
            fragment.mBinding.tvItemThree.text = "排序"
            fragment.resetPopupItem(fragment.mBinding.ivItemThree,fragment.mBinding.tvItemThree)
        } else {
            fragment.mBinding.tvItemThree.text = text
        }
        if (isReload) {
            fragment.mViewModel.sortData(state)
        }
    }
}
