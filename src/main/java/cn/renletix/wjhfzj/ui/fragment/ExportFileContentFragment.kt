/*
 * Shows one category of exported files in a grid or list and lets the user open, select, share and
 * delete them. The "position" argument picks the category from ExportFileFragment.FILE_TYPE_ARRAY,
 * and initView uses it to build the adapter and layout. initListener attaches to mAdapter, so
 * initView must have run first. initObserver loads the file list from ExportFileViewModel while
 * the view is resumed. Selection lives in each entry's fileInfoWrap.isChecked and is reported to
 * the parent ExportFileFragment, which calls selectAll, share and delete on this fragment.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.ext.FileExtKt
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.widget.SpaceDecoration
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter
import cn.renletix.wjhfzj.bean.ExportFileEntity
import cn.renletix.wjhfzj.databinding.FragmentExportFileContentLayoutBinding
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView
import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.FileOperatePopupView
import cn.renletix.wjhfzj.viewmodel.ExportFileViewModel
import cn.renletix.wjhfzj.viewmodel.MainViewModel

import com.lxj.xpopup.core.PopupInfo

import java.io.File

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import logging.log
import share.ShareUtils
import files.FileType
import ext.ToastUtil

class ExportFileContentFragment : BaseNavigationFragment() {
    /**
     * Scoped to this fragment, while mMainViewModel below is shared with the activity so the
     * preview screen can read the list handed to it.
     */
    private val mViewModel: ExportFileViewModel by viewModels()

    private val mBinding: FragmentExportFileContentLayoutBinding by FragmentDataBinding(
        FragmentExportFileContentLayoutBinding::class.java,
        this
    )
    private val mMainViewModel by activityViewModels<MainViewModel>()

    private lateinit var mAdapter: ExportFileContentAdapter

    /**
     * Counts the entries deleted so far in the current delete run for the progress text; it is
     * reset when the run starts and when it ends.
     */
    private var operateCount = 0
    private var mFileOperatePopupView: FileOperatePopupView? = null

    private lateinit var mFileType: FileType

    companion object {
        /**
         * The position stored here is read back in initView as an index into FILE_TYPE_ARRAY.
         */
        fun newInstance(position: Int): ExportFileContentFragment {
            val f = ExportFileContentFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            f.arguments = bundle
            return f
        }
    }

    override fun initListener() {
        super.initListener()

        // Replaces the row with a copy carrying the new check state so the adapter updates that
        // position, then recomputes the parent's select-all state.
        mAdapter.checkListener = { position: Int, isChecked: Boolean ->
            val dataFile = mAdapter.data[position].copy()
            dataFile.fileInfoWrap?.isChecked = isChecked
            mAdapter.setData(position, dataFile)
            updateSelectAll()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            log("mAdapter click")
            val fileInfoWrap = mAdapter.data[position].fileInfoWrap ?: return@setOnItemClickListener
            when (fileInfoWrap.fileType) {
                FileType.ImageType.INSTANCE, FileType.VideoType.INSTANCE -> {
                    // Passed on as 1 for video and 0 for image.
                    val selectVideo = fileInfoWrap.fileType != FileType.ImageType.INSTANCE
                    // The preview gets every non-header entry. selectPosition indexes this
                    // header-free list: for data [header, A, B, header, C], tapping C gives 2.
                    val fileInfoWrapList = mAdapter.data
                        .filterNot { it.isHeader }
                        .mapNotNull { it.fileInfoWrap }
                        .toMutableList()

                    val selectPosition = fileInfoWrapList.indexOf(fileInfoWrap)
                    // Must be set before navigating, because the preview reads the list from the
                    // activity-scoped view model.
                    mMainViewModel.setFileWrapList(fileInfoWrapList)
                    findNavController().navigate(
                        ExportFileFragmentDirections.actionExportFileFragmentToPreviewFragment(
                            selectPosition,
                            if (selectVideo) 1 else 0,
                            1
                        )
                    )
                }
                FileType.AudioType.INSTANCE -> {
                    clickAudioItem(fileInfoWrap = fileInfoWrap)
                }
                FileType.DocumentType.INSTANCE -> {
                    clickDocItem(fileInfoWrap = fileInfoWrap)
                }
                else -> throw RuntimeException("ScanAdapter item fileType error")
            }
        }
    }

    private fun clickAudioItem(fileInfoWrap: FileInfoWrap) {
        // Audio plays in a popup with its share button enabled instead of on a separate screen.
        AudioPlayerPopupView(requireContext()).apply {
            mFileInfoWrap = fileInfoWrap
            showShareBtn = true
            popupInfo = PopupInfo()
        }.show()
    }

    private fun clickDocItem(fileInfoWrap: FileInfoWrap) {
        // A document whose file no longer exists is ignored without any message.
        val file = File(fileInfoWrap.filePath)
        if (file.exists()) {
            FileExtKt.open(file, requireContext())
        }
    }

    override fun initView() {
        super.initView()
        // Missing arguments fall back to position 0.
        val position = arguments?.getInt("position", 0) ?: 0
        log("position=$position")
        mFileType = ExportFileFragment.FILE_TYPE_ARRAY[position]
        // Images and videos use a 4-column grid with 2dp spacing on each side. Documents and audio
        // use a vertical list. Each branch assigns mAdapter, which the lines after it require.
        if (mFileType == FileType.VideoType.INSTANCE || mFileType == FileType.ImageType.INSTANCE) {
            mAdapter = ExportFileContentAdapter(R.layout.adapter_photo_item_layout)
            mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            mBinding.recyclerView.addItemDecoration(
                SpaceDecoration(
                    ToastUtil.dp(2),
                    ToastUtil.dp(2),
                    ToastUtil.dp(2),
                    ToastUtil.dp(2),
                )
            )
        } else if (mFileType == FileType.DocumentType.INSTANCE) {
            mAdapter = ExportFileContentAdapter(R.layout.adapter_doc_item_layout)
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else if (mFileType == FileType.AudioType.INSTANCE) {
            mAdapter = ExportFileContentAdapter(R.layout.adapter_audio_item_layout)
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        mBinding.recyclerView.adapter = mAdapter
        // The empty layout is shown whenever the adapter holds no data.
        mAdapter.setEmptyView(R.layout.view_empty_layout)
        mAdapter.isUseEmpty = true
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // This block restarts on every resume and is cancelled on pause. The isEmpty check
            // means collection only starts while nothing is loaded yet. collectLatest drops the
            // handling of an older emission when a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (mAdapter.data.isEmpty()) {
                    launch {
                        mViewModel.getExportFileList(mFileType).collectLatest {
                            log("mAdapter setInstance ${it.size}")
                            // replace the adapter's data with the emitted list
                            val newList = it
                            val old = mAdapter.data
                            // If the flow emits the adapter's own list object, clearing it first
                            // would empty both. So the second branch copies the list before
                            // clearing.
                            when {
                                newList !== old -> {
                                    old.clear()
                                    if (newList.isNotEmpty()) {
                                        old.addAll(newList)
                                    }
                                }
                                newList.isNotEmpty() -> {
                                    val newCopy = ArrayList(newList)
                                    old.clear()
                                    old.addAll(newCopy)
                                }
                                else -> {
                                    old.clear()
                                }
                            }

                            // (setList would also reset the load-animation position; no
                            // animation is enabled on this adapter.)
                            // A full refresh is used because the whole list may have changed,
                            // including headers.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the parent's select-all state when this page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        updateSelectAll()
    }

    /**
     * Counts unchecked file entries and reports select-all only when that count is zero. For
     * example, with 3 files and 2 checked the count is 1, so it reports false. An empty adapter
     * reports false. Nothing happens unless the parent is an ExportFileFragment.
     */
    private fun updateSelectAll() {
        (parentFragment as? ExportFileFragment)?.let {
            // 判断是否全选
            if (mAdapter.data.isEmpty()) {
                it.isSelectAll(false)
            } else {
                val selectSize = mAdapter.data.filterNot { it.isHeader }
                    .filter { it.fileInfoWrap != null }
                    .count { !it.fileInfoWrap!!.isChecked }
                it.isSelectAll(selectSize == 0)
            }
        }
    }

    /**
     * Sets the flag in place on every entry that has a fileInfoWrap, so headers are left alone,
     * then resets the adapter list to redraw.
     */
    fun selectAll(isSelected: Boolean) {
        val newList = mAdapter.data.map {
            it.fileInfoWrap?.isChecked = isSelected
            it
        }

        mAdapter.setList(newList.toMutableList())
    }

    /**
     * Shares only when exactly one entry is checked. Zero or several checked entries show a toast
     * and share nothing.
     */
    fun share() {
        // 1、选中的
        val selList = mAdapter.data
            .filter { it.fileInfoWrap != null }
            .filter { it.fileInfoWrap!!.isChecked }

        if (selList.isEmpty()) {
            ToastUtil.showToast(requireContext(), "请选中需要分享的文件")
            return
        }
        if (selList.size > 1) {
            ToastUtil.showToast(requireContext(), "一次只能分享一个文件")
            return
        }
        selList.first().fileInfoWrap?.filePath?.let {
            ShareUtils.shareFile(requireContext(), it)
        }
    }

    /**
     * Gathers the checked file entries and deletes them only after the user confirms in the popup.
     */
    fun delete() {
        val selList = mAdapter.data
            .filterNot { it.isHeader }
            .filter { it.fileInfoWrap != null }
            .filter { it.fileInfoWrap!!.isChecked }
        if (selList.isEmpty()) {
            ToastUtil.showToast(requireContext(), "请先选择需要删除的文件")
        } else {
            DelFileTipsPopupView(requireContext()).apply {
                confirmCallBack = {
                    relDelFile(selList)
                }
                popupInfo = PopupInfo()
            }.show()
        }
    }

    /**
     * delFile emits each entry as it is removed. onStart shows a progress popup that back presses
     * and outside taps cannot close. Each emission updates the text, for example 1/3, 2/3, 3/3,
     * and removes that row. onCompletion also runs on error or cancellation. It hides the popup
     * after 500 ms, reloads the list from the flow's first emission and recomputes select-all.
     */
    private fun relDelFile(data: List<ExportFileEntity>) {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.delFile(data)
                .onStart {
                    operateCount = 0
                    mFileOperatePopupView = FileOperatePopupView(requireContext()).apply {
                        popupInfo = PopupInfo().apply {
                            isDismissOnBackPressed = false
                            isDismissOnTouchOutside = false
                        }
                    }.also {
                        it.show()
                    }
                }
                .onCompletion {
                    operateCount = 0
                    mFileOperatePopupView?.delayDismiss(500L)
                    // Reload so the date headers and their counts match what is left on disk.
                    mAdapter.setList(mViewModel.getExportFileList(mFileType).first())
                    updateSelectAll()
                }.collect {
                    operateCount++
                    mFileOperatePopupView?.setContent("正在删除($operateCount/${data.size})")
                    mAdapter.remove(it)
                }
        }
    }

    /**
     * Hands the fragment-scoped view model to the base class.
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view comes from the binding delegate, so inflater and container are not used
        // here.
        return mBinding.root
    }
}
