/*
 * Shows a horizontally paged preview of the files in the shared MainViewModel list. It opens at
 * the page given by the "position" argument and builds each page as a photo or video fragment
 * according to the "type" argument. Delete, share and export each first collect
 * PreviewViewModel.checkVipInfo; on CheckSuccess they run the matching internal action, and
 * otherwise operateCheckResult sends the user to login or to the pay prompt. The adapter reads
 * count, ids and pages from the fragment's own mutable copy of the list. initListener immediately
 * reads that list, so initView must have filled it before initListener runs.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.CheckResult
import cn.renletix.wjhfzj.databinding.FragmentPreviewLayoutBinding
import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.VipFunctionTipsPopupView
import cn.renletix.wjhfzj.viewmodel.MainViewModel
import cn.renletix.wjhfzj.viewmodel.PreviewViewModel
import cn.jzvd.Jzvd
import com.lxj.xpopup.XPopup
import ext.ToastUtil.showToast
import ext.applyWindowInsets
import ext.hide
import ext.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.log
import share.ShareUtils

/**
 * Pager host whose adapter and arrow buttons all read mFileInfoWrapList, so any change to that
 * list must be followed by an adapter notification.
 */
class PreviewFragment : BaseNavigationFragment() {

    /**
     * Binding is created through the FragmentDataBinding delegate, and onCreateView returns its
     * root instead of inflating a layout itself.
     */
    private val mBinding: FragmentPreviewLayoutBinding by FragmentDataBinding(FragmentPreviewLayoutBinding::class.java, this)
    val mViewModel: PreviewViewModel by viewModels()
    private val mMainViewModel: MainViewModel by activityViewModels()
    private lateinit var mAdapter: MyFragmentPageAdapter
    /**
     * A copy made in initView, so deletions here shrink only this list and leave
     * mMainViewModel.fileWrapList unchanged.
     */
    lateinit var mFileInfoWrapList: MutableList<FileInfoWrap>
    private var mPosition = 0
    /**
     * 0 builds photo pages and 1 builds video pages; any other value makes createFragment throw.
     */
    private var mType = 0

    private fun onPrevClick(view: View) {
        val position = mBinding.viewPager.currentItem
        var prePosition = position - 1
        // Clamps at the first page; on page 0 the target is -1, which becomes 0, so the pager
        // stays put.
        if (prePosition < 0) prePosition = 0
        mBinding.viewPager.setCurrentItem(prePosition)
    }

    private fun onNextClick(view: View) {
        val position = mBinding.viewPager.currentItem
        var nextPosition = position + 1
        // Clamps at the last page; with 5 files on page 4 the target 5 becomes 4.
        if (nextPosition >= mFileInfoWrapList.size) nextPosition = mFileInfoWrapList.size - 1
        mBinding.viewPager.setCurrentItem(nextPosition)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_del -> {
                doDel()
            }
            R.id.menu_share -> {
                doShare()
            }
        }
        // Returns true for every item id, so the toolbar treats any menu click as handled.
        return true
    }

    private fun onExportClick(view: View) {
        exportFile()
    }


    private fun doDel() {
        // Runs in the view lifecycle scope, so the check stops when the view is destroyed;
        // collectLatest cancels an unfinished handler if the check flow emits again.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.checkVipInfo().collectLatest { checkResult ->
                if (checkResult == CheckResult.CheckSuccess.INSTANCE) {
                    deleteFileInfo()
                } else {
                    operateCheckResult(checkResult)
                }
            }
        }
    }

    private fun doShare() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.checkVipInfo().collectLatest { checkResult ->
                if (checkResult == CheckResult.CheckSuccess.INSTANCE) {
                    shareCurrentFile()
                } else {
                    operateCheckResult(checkResult)
                }
            }
        }
    }

    /** What share does behind the member check. */
    internal fun shareCurrentFile() {
        // Shares the file of the page that is visible when the check passes, not the one visible
        // when the menu was tapped.
        ShareUtils.shareFile(requireContext(), mFileInfoWrapList[mBinding.viewPager.currentItem].filePath)
    }

    private fun exportFile() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.checkVipInfo().collectLatest { checkResult ->
                if (checkResult == CheckResult.CheckSuccess.INSTANCE) {
                    exportCurrentFile()
                } else {
                    operateCheckResult(checkResult)
                }
            }
        }
    }

    /** What export does behind the member check. */
    internal suspend fun exportCurrentFile() {
        // A toast is shown for every value the export flow emits, whatever the value.
        // (The flow emits only once the copy exists.)
        mViewModel.exportFile(mFileInfoWrapList[mBinding.viewPager.currentItem]).collectLatest  {
            showToast(requireContext(), "导出成功")
        }
    }

    /** What delete does behind the member check. */
    internal fun deleteFileInfo() {
        val context = requireContext()
        // Reads the current page only when the dialog is confirmed, so a page swipe while the
        // dialog is open changes which file is deleted.
        val onConfirm: () -> Unit = {
            val currentPosition = mBinding.viewPager.currentItem
            val fileInfoWrap = mFileInfoWrapList[currentPosition]
            mViewModel.deleteFile(fileInfoWrap).observe(viewLifecycleOwner) {
                if (!it) {
                    showToast(requireContext(), "删除失败")
                } else {
                    showToast(requireContext(), "删除成功")
                    // The page is removed only once the file is gone, so list and pager agree.
                    mFileInfoWrapList.removeAt(currentPosition)
                    // The adapter is told about the removal only after the list shrinks, because
                    // getItemCount and getItemId read the list directly.
                    mAdapter.notifyItemRemoved(currentPosition)
                }
            }
        }
        // Deletion runs only through the dialog's confirmCallBack, so dismissing the dialog
        // deletes nothing.
        XPopup.Builder(context).asCustom(
            DelFileTipsPopupView(context).apply { confirmCallBack = { onConfirm.invoke() } }
        ).show()
    }

    fun operateCheckResult(result: CheckResult?) {
        // Results other than NeedLogin and NeedVip, including null, do nothing here.
        if (result == CheckResult.NeedLogin.INSTANCE) findNavController().navigate(R.id.loginFragment)
        else if (result == CheckResult.NeedVip.INSTANCE) {
            val context = requireContext()
            val onConfirm: () -> Unit = {
                findNavController().navigate(PreviewFragmentDirections.actionPreviewFragmentToPayFragment())
            }
            // Navigation to the pay screen happens only if the user confirms this dialog.
            XPopup.Builder(context).asCustom(VipFunctionTipsPopupView(context).apply { confirmCallBack = { onConfirm.invoke() } }).show()
        }
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initListener() {
        super.initListener()
        mBinding.toolbar.setNavigationOnClickListener {
            it.findNavController().navigateUp()
        }
        mBinding.ivLeftSlide.setOnClickListener {
            onPrevClick(it)
        }
        mBinding.ivRightSlide.setOnClickListener {
            onNextClick(it)
        }
        mBinding.toolbar.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
        mBinding.tvExport.setOnClickListener {
            onExportClick(it)
        }
        // Hides each arrow at its end of the list; the checks run on every page change because
        // deletions change the list size.
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                log("viewPager position=$position")
                super.onPageSelected(position)
                // 判断是否是第一张照片
                if (position == 0) {
                    mBinding.ivLeftSlide.hide()
                } else {
                    mBinding.ivLeftSlide.show()
                }
                // 判断是否是最后一张照片
                if (position == mFileInfoWrapList.size - 1) {
                    mBinding.ivRightSlide.hide()
                } else {
                    mBinding.ivRightSlide.show()
                }
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // initView selected the tapped page before this callback was registered.
        pageChangeCallback.onPageSelected(mBinding.viewPager.currentItem)
    }

    override fun initView() {
        super.initView()
        // The elvis fallback covers missing arguments; getInt itself also returns 0 for a missing
        // key.
        mPosition = arguments?.getInt("position") ?: 0
        mType = arguments?.getInt("type") ?: 0
        val fromType = arguments?.getInt("from_type") ?: 0
        mBinding.toolbar.setTitle(when(mType) {
            0 -> "图片预览"
            1 -> "视频预览"
            else -> ""
        })
        // Takes a snapshot of the shared list, so later changes to mMainViewModel.fileWrapList do
        // not reach this pager.
        mFileInfoWrapList = mMainViewModel.fileWrapList.toMutableList()
        mAdapter = MyFragmentPageAdapter()
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to five pages on each side of the current one alive, so nearby pages do not
        // need to be rebuilt while swiping.
        mBinding.viewPager.offscreenPageLimit = 5
        // Jumps to the tapped file without a scroll animation; this call must come after the
        // adapter is set.
        mBinding.viewPager.setCurrentItem(mPosition, false)
        mBinding.navBarScrim.applyWindowInsets {v, insets, padding ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The scrim is sized to the top inset of the combined system bars and keyboard, so
                // the toolbar sits below the status bar.
                height = bars.top
                v.layoutParams = this
                log("mBinding.navBarScrim height=${bars.top}")
                v.requestLayout()
            }
        }
        mBinding.flBottomParent.applyWindowInsets {v, insets, padding ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The bottom margin follows the bottom inset, so the bottom bar clears the
                // navigation bar or an open keyboard.
                bottomMargin = bars.bottom
            }
        }
        // fromType 0 shows export and the watermark and hides share; every other value does the
        // opposite.
        when (fromType) {
            0 -> {
                mBinding.tvExport.show()
                mBinding.ivWaterMark.show()
                // The share item is looked up in the toolbar menu by id, so the menu must contain
                // R.id.menu_share or this call fails.
                mBinding.toolbar.menu.findItem(R.id.menu_share).setVisible(false)
            }
            else -> {
                mBinding.ivWaterMark.hide()
                mBinding.tvExport.hide()
                mBinding.toolbar.menu.findItem(R.id.menu_share).setVisible(true)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate, which ties the layout to this fragment.
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every video player when the view goes away, so video pages stop playing when
        // the preview closes.
        Jzvd.releaseAllVideos()
    }

    inner class MyFragmentPageAdapter: FragmentStateAdapter(this@PreviewFragment) {

        override fun getItemId(position: Int): Long {
            // Ids come from the file path, not the position, so after a removal
            // FragmentStateAdapter drops the removed page's fragment instead of matching fragments
            // to shifted positions.
            return mFileInfoWrapList[position].filePath.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must use the same path-hash rule as getItemId, or the adapter would treat live pages
            // as removed.
            return mFileInfoWrapList.any { it.filePath.hashCode().toLong() == itemId }
        }

        override fun getItemCount(): Int {
            return mFileInfoWrapList.size
        }

        override fun createFragment(position: Int): Fragment {
            // mType is read each time a page is created, and each page receives only its file
            // path.
            return when(mType) {
                0 -> PhotoPreviewFragment.newInstance(mFileInfoWrapList[position].filePath)
                1 -> VideoPreviewFragment.newInstance(mFileInfoWrapList[position].filePath)
                else -> throw RuntimeException("PreviewFragment myType is not found please check")
            }
        }
    }
}
