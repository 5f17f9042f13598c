/*
 * Applies the group filter dialog's result to the group tab. A non-null text and state set the
 * label, otherwise the tab resets to "分组".
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.WxtFilterState

internal class GroupFilterCallback(private val fragment: SmartScanFragment) :
    (String?, WxtFilterState?, Boolean) -> Unit {

    override fun invoke(text: String?, filterState: WxtFilterState?, filter: Boolean) {
        if (text != null && filterState != null) {
            fragment.mBinding.tvItem.text = text
        } else {
            fragment.mBinding.ivItem.let {
                fragment.resetPopupItem(it, fragment.mBinding.tvItem)
            }
            fragment.mBinding.tvItem.text = "分组"
        }
        if (filter) {
            // A null filterState still reaches the view model when filter is true.
            fragment.mViewModel.filterByGroup(filterState)
        }
    }

}
