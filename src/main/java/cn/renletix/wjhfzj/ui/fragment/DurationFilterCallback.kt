/*
 * Applies the duration filter dialog's result to the first filter tab. A chosen option shows its
 * text, otherwise the tab's icon and label reset to "时间". The view model filters only when the
 * flag is set.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.ui.dialog.DurationFilterEnum

internal class DurationFilterCallback(private val fragment: SmartScanFragment) :
    (String?, DurationFilterEnum?, Boolean) -> Unit {

    override fun invoke(text: String?, duration: DurationFilterEnum?, filter: Boolean) {
        if (text != null && duration != null) {
            fragment.mBinding.tvItemOne.text = text
        } else {
            fragment.mBinding.ivItemOne.let {
                fragment.resetPopupItem(it, fragment.mBinding.tvItemOne)
            }
            fragment.mBinding.tvItemOne.text = "时间"
        }
        if (filter) {
            fragment.mViewModel.filterByDuration(duration)
        }
    }

}
