/*
 * Applies the size filter dialog's result to the second filter tab. It shows the chosen text, or
 * resets the tab to "大小" when the text or the state is null.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterState

internal class FileSizeFilterCallback(private val fragment: SmartScanFragment) :
    (String?, FileSizeFilterState?, Boolean) -> Unit {

    override fun invoke(text: String?, state: FileSizeFilterState?, filter: Boolean) {
        if (text != null && state != null) {
            fragment.mBinding.tvItemTwo.text = text
        } else {
            fragment.mBinding.tvItemTwo.text = "大小"
            fragment.mBinding.ivItemTwo.let {
                fragment.resetPopupItem(it, fragment.mBinding.tvItemTwo)
            }
        }
        if (filter) {
            // The state is passed on even when it is null.
            fragment.mViewModel.filterByFileSize(state)
        }
    }

}
