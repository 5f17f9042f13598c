/*
 * Runs and shows a smart file scan for one type code, taken from the navigation arguments, and
 * lets the user filter, select, preview, export or delete the files found. Results sit either in a
 * flat SmartScanAdapter or in the grouped SmartAudioGroupAdapter, and the selection helpers here
 * check which one is attached before reading or changing checked flags. SmartScanViewModel owns
 * the scan, the filter states and isScanFinish. isScanFinish gates select-all and delete, and
 * drives setScanUiState. Popups and action objects get this fragment and call back into its
 * internal members, such as selectAll, removeItemFromAdapter, operateCheckResult and relDelFile.
 * Tapping flItemFour resets every filter and starts a fresh scan into the flat list.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.widget.SpaceDecoration
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter
import cn.renletix.wjhfzj.adapter.SmartScanAdapter
import cn.renletix.wjhfzj.bean.CheckResult
import cn.renletix.wjhfzj.bean.FileInfoItemNode
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import cn.renletix.wjhfzj.behaivor.CustomAppBarLayoutBehavior
import cn.renletix.wjhfzj.databinding.FragmentSmartScanBinding
import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView
import cn.renletix.wjhfzj.ui.dialog.DelFileTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.DocFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.DurationFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.FileOperatePopupView
import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.FileSortPopupView
import cn.renletix.wjhfzj.ui.dialog.VipFunctionTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.WxFilterPopupView
import cn.renletix.wjhfzj.viewmodel.MainViewModel
import cn.renletix.wjhfzj.viewmodel.SmartScanViewModel
import com.google.android.material.appbar.AppBarLayout
import app.ui.dialog.TipsDialogHelper
import ext.ToastUtil.dp
import ext.ToastUtil.showToast
import ext.applyWindowInsets
import ext.hide
import ext.show
import files.FileType
import logging.log
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.math.abs

class SmartScanFragment :
    BaseNavigationFragment() {

    /**
     * FragmentDataBinding supplies the binding for this fragment. onCreateView returns its root,
     * so every view reference in this class goes through it.
     */
    internal val mBinding: FragmentSmartScanBinding by FragmentDataBinding(
        FragmentSmartScanBinding::class.java,
        this
    )

    /**
     * Returns the fragment-scoped view model declared further down. The delegate resolves it on
     * first access, so its declaration order does not matter.
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Observes with the view lifecycle, so each value the conversion emits opens a fresh player
     * popup with sharing hidden, and nothing opens after the view is gone.
     */
    private fun clickAudioItem(fileInfoWrap: FileInfoWrap) {
        // 需要时先转换音频，再打开播放弹窗
        mViewModel.convertAudioIfNeed(fileInfoWrap).observe(viewLifecycleOwner) {
            val dialog = AudioPlayerPopupView(requireContext()).apply {
                setMFileInfoWrap(it)
                setShowShareBtn(false)
                popupInfo = PopupInfo()
            }
            dialog.show()
        }
    }

    /**
     * Collects the checked files from whichever adapter is attached. The grouped adapter's data
     * holds the expanded children next to their titles, so only the titles are walked; any other
     * adapter yields an empty list.
     */
    internal fun getSelectFileList() = when (val adapter = mBinding.smartScanRecyclerView.adapter) {
        is SmartScanAdapter -> adapter.data.filter { it.isChecked }
        is SmartAudioGroupAdapter -> {
            // Each title's fileList holds its children. For example, titles with 3 and 2 children,
            // of which 1 and 2 are checked, give a list of 3 files.
            val list = mutableListOf<FileInfoWrap>()
            adapter.data.forEach { node ->
                if (node !is FileInfoTitleNode) return@forEach
                val itemList =
                    node.fileList.map { (it as FileInfoItemNode).fileInfoWrap }.filter { item ->
                        item.isChecked
                    }
                list.addAll(itemList)
            }
            list
        }

        else -> mutableListOf()
    }

    /**
     * Only NeedLogin and NeedVip lead to an action here: the login screen, or a VIP tips popup
     * whose confirm opens the pay screen. Any other result is left to the caller.
     */
    internal fun operateCheckResult(result: CheckResult) {
        when {
            result is CheckResult.NeedLogin ->
                findNavController().navigate(R.id.action_global_loginFragment)

            result is CheckResult.NeedVip -> {
                VipFunctionTipsPopupView(requireContext()).apply {
                    confirmCallBack = {
                        findNavController().navigate(SmartScanFragmentDirections.actionSmartScanFragmentToPayFragment())
                    }
                    popupInfo = PopupInfo()
                }.show()
            }
        }
    }

    /**
     * The flat adapter removes the equal item directly. The grouped adapter searches its titles in
     * order and removes only the first matching child through nodeRemoveData. If no title holds
     * the file, nothing changes.
     */
    internal fun removeItemFromAdapter(fileInfoWrap: FileInfoWrap) {
        when (val adapter = mBinding.smartScanRecyclerView.adapter) {
            is SmartScanAdapter -> {
                adapter.remove(fileInfoWrap)
            }

            is SmartAudioGroupAdapter -> {
                for (node in adapter.data) {
                    val nodeFile = (node as FileInfoTitleNode).fileList.firstOrNull {
                        (it as FileInfoItemNode).fileInfoWrap == fileInfoWrap
                    } ?: continue
                    adapter.nodeRemoveData(node, nodeFile)
                    break
                }
            }
        }
    }

    /**
     * Sets every checked flag, then counts the items for the export label. In the grouped adapter
     * the count is the sum of the titles' fileList sizes, so titles with 4 and 3 children show
     * "立即导出(7)". Clearing the selection shows the bare label.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun selectAll(isChecked: Boolean) {
        var size = 0
        val adapter = mBinding.smartScanRecyclerView.adapter
        when (adapter) {
            is SmartScanAdapter -> {
                adapter.data.forEach { it.isChecked = isChecked }
                size = adapter.data.size
            }

            is SmartAudioGroupAdapter -> {
                adapter.data.forEach { node ->
                    if (node is FileInfoTitleNode) {
                        node.isChecked = isChecked
                        size += node.fileList.size
                        node.fileList.forEach { item ->
                            (item as FileInfoItemNode).fileInfoWrap.isChecked = isChecked
                        }
                    }
                }
            }
        }
        try {
            // A full refresh is used because every row's check box may have changed.
            adapter?.notifyDataSetChanged()
            if (isChecked) {
                mBinding.tvExport.text = String.format("%s(%d)", getExportText(), size)
            } else {
                mBinding.tvExport.text = getExportText()
            }
            // The toolbar's select-all box follows, also when the selection is cleared after an
            // export.
            (mBinding.toolbar.menu.findItem(R.id.menu_select_all).actionView as CheckBox).let {
                it.isChecked = isChecked
                it.text = if (isChecked) "取消" else "全选"
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * state is true once the scan has finished (callers pass isScanFinish). A finished scan
     * collapses the app bar, locks its scrolling if the behavior is CustomAppBarLayoutBehavior,
     * and shows the tabs and bottom bar. A running scan reverses all three.
     */
    fun setScanUiState(state: Boolean) {
        mBinding.appBarLayout.setExpanded(!state)

        // 获取AppBarLayout的LayoutParams
        val params = mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // 获取当前的Behavior
        val behavior = params.behavior
        if (behavior is CustomAppBarLayoutBehavior) {
            behavior.scrollEnabled = !state
        }
        if (state) {
            mBinding.llTabParent.show()
            mBinding.rlBottomParent.show()
        } else {
            mBinding.llTabParent.hide()
            mBinding.rlBottomParent.hide()
        }

        // Each active filter in the view model marks its tab as selected and shows the item text
        // of the matching option. title is set back to the tab's default word before each lookup,
        // so an unmatched state shows "时间", "大小" or "排序" instead of the previous tab's text.
        var title = "时间"
        mViewModel.getMDurationFilter()?.let {
            selectPopupItem(mBinding.ivItemOne, mBinding.tvItemOne)
            DurationFilterPopupView.filters.firstOrNull { item -> item.filterState == it }?.item?.let {
                title = it
            }
            mBinding.tvItemOne.text = title
        }
        title = "大小"
        mViewModel.getMFileSizeFilter()?.let {
            selectPopupItem(mBinding.ivItemTwo, mBinding.tvItemTwo)
            FileSizeFilterPopupView.filters.firstOrNull { item -> item.filterState == it }?.item?.let {
                title = it
            }
            mBinding.tvItemTwo.text = title
        }
        title = "排序"
        mViewModel.getMSortFilterState()?.let {
            selectPopupItem(mBinding.ivItemThree, mBinding.tvItemThree)
            FileSortPopupView.sortOptions.firstOrNull { item -> item.filterState == it }?.item?.let {
                title = it
            }
            mBinding.tvItemThree.text = title
        }

        // The group and document filters share flItem. A group filter state wins, and the document
        // filter is consulted only when there is no group filter state.
        if (mViewModel.getMWxFilterState() != null) {
            title = "分组"
            selectPopupItem(mBinding.ivItem, mBinding.tvItem)
            WxFilterPopupView.filterOptions.firstOrNull { item -> item.filterState == mViewModel.getMWxFilterState() }?.item?.let {
                title = it
            }
            mBinding.tvItem.text = title
        } else {
            if (mViewModel.getMDocFilterState() != null) {
                title = "筛选"
                selectPopupItem(mBinding.ivItem, mBinding.tvItem)
                DocFilterPopupView.defaultFilters.firstOrNull { item -> item.filterState == mViewModel.getMDocFilterState() }?.item?.let {
                    title = it
                }
                mBinding.tvItem.text = title
            }
        }
    }

    /**
     * Scoped to this fragment, while mMainViewModel is shared with the activity and carries the
     * file list to the preview screen.
     */
    internal val mViewModel: SmartScanViewModel by viewModels()


    private val mMainViewModel: MainViewModel by activityViewModels()

    /**
     * Both adapters are created on first use and then kept for the fragment instance, so their
     * data and listeners live longer than any one view.
     */
    internal val mScanFileAdapter: SmartScanAdapter by lazy {
        SmartScanAdapter()
    }

    internal val mScanFileGroupAdapter: SmartAudioGroupAdapter by lazy {
        SmartAudioGroupAdapter()
    }

    companion object {
        /**
         * 将现有的条目归类为四个主类别，并进行命名。这些类别如下：
         * 第一类条目代码为 2, 20, 16, 15, 19, 18 和 17，被命名为 DOC_TYPE_ARRAYS，
         * 这表示这些条目属于文档类；第二类条目代码为 0, 6, 3, 4 和 5，被命名
         * 为 PHOTO_TYPE_ARRAYS，即属于照片类；第三类条目代码为 1, 10, 9, 7 和 8，
         * 被命名为 VIDEO_TYPE_ARRAYS，意味着这些条目属于视频类；最后一类条目代码
         * 为 11, 14, 12 和 13，被命名为 AUDIO_TYPE_ARRAYS，表示这些条目属于音频类。
         */
        val DOC_TYPE_ARRAYS = arrayOf(2, 20, 16, 15, 19, 18, 17)
        val PHOTO_TYPE_ARRAYS = arrayOf(0, 6, 3, 4, 5)
        val VIDEO_TYPE_ARRAYS = arrayOf(1, 10, 9, 7, 8)
        val AUDIO_TYPE_ARRAYS = arrayOf(11, 14, 12, 13)
    }

    // 定义mTitle和mType变量，用于Fragment的显示和设置
    var mTitle: String = ""
    /**
     * Set from the arguments in initView. It keeps the screen's own type even after
     * ifEmptyToScanAll gives the view model a broader one.
     */
    var mType: Int = 0
    // 定义一个FileOperatePopupView类型的可空变量，用于实现对文件操作的弹出框视图
    var mFileOperatePopupView: FileOperatePopupView? = null
    // 定义一个Int类型的变量，用于记录操作计数
    var operateCount:Int = 0
    /**
     * Cleared to 0 when flItemFour starts a new scan.
     */
    var searchAllSize = 0


    /**
     * Wires the toolbar, adapter, tab and export listeners. Most handlers read mType or
     * isScanFinish at click time, not at registration.
     */
    override fun initListener() {
        // 注册返回键监听，按下返回键时弹出离开提示
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The callback stays enabled, so after 取消 the next back press asks again;
            // popBackStack does not go through the back dispatcher.
            showFinishTips()
        }
        // The navigation arrow asks the same leave question as the back key.
        mBinding.toolbar.setNavigationOnClickListener {
            showFinishTips()
        }
        val actionView =
            mBinding.toolbar.menu.findItem(R.id.menu_select_all).actionView as CheckBox
        actionView.text = "全选"
        actionView.setOnClickListener {
            // Select-all and delete-all are ignored until the scan has finished, so the list is
            // not changed while results are still arriving.
            // The box the click toggled is set back.
            if (!mViewModel.isScanFinish) {
                actionView.isChecked = !actionView.isChecked
                return@setOnClickListener
            }
            actionView.text = if (actionView.isChecked) "取消" else "全选"
            selectAll(actionView.isChecked)
        }
        // 设置点击事件
        mBinding.toolbar.setOnMenuItemClickListener { item ->
            // 判断点击事件的 ID
            if (item.itemId == R.id.menu_del) {
                if (mViewModel.isScanFinish) {
                    delFile()
                }
            }
            // 返回 true 表示已消费这个事件
            true
        }
        //注册grid跳转监听
        mScanFileAdapter.setOnItemClickListener { _, _, position ->
            val fileInfoWrap = mScanFileAdapter.data[position]
            when (fileInfoWrap.fileType) {
                FileType.ImageType.INSTANCE, FileType.VideoType.INSTANCE -> {
                    try {
                        val flag =
                            if (fileInfoWrap.fileType == FileType.ImageType.INSTANCE) {
                                0
                            } else 1
                        // The list must be stored before navigating, because the preview only
                        // receives a position and a flag.
                        mMainViewModel.setFileWrapList(mScanFileAdapter.data)
                        val directions =
                            SmartScanFragmentDirections.actionSmartScanFragmentToPreviewFragment(
                                position,
                                flag,
                                0
                            )
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                    }
                }

                FileType.AudioType.INSTANCE -> {
                    clickAudioItem(fileInfoWrap)
                }

                // 文档类型
                FileType.DocumentType.INSTANCE -> {
                    clickDocItem(fileInfoWrap)
                }

                else -> {
                    throw RuntimeException("ScanAdapter item fileType error")
                }
            }
        }

        mBinding.tvExport.setOnClickListener {
            exportFile()
        }

        // The document filter popup is used for document types, and the group popup for anything
        // else. initView shows this tab only for document types and type 11, so the else branch
        // serves type 11.
        mBinding.flItem.setOnClickListener {
            if (DOC_TYPE_ARRAYS.contains(mType)) {
                selectPopupItem(mBinding.ivItem, mBinding.tvItem)
                DocFilterPopupView(requireContext()).apply {
                    dismissCallBack = DocFilterCallback(this@SmartScanFragment)
                    popupInfo = PopupInfo().apply {
                        atView = mBinding.flItem
                    }
                    show()
                }
            } else {
                selectPopupItem(mBinding.ivItem, mBinding.tvItem)
                WxFilterPopupView(requireContext()).apply {
                    dismissCallBack = GroupFilterCallback(this@SmartScanFragment)
                    popupInfo = PopupInfo().apply {
                        atView = mBinding.flItem
                    }
                    show()
                }
            }
        }
        // Each tab is marked selected before its popup opens. The dismiss callback receives this
        // fragment so it can apply the choice. atView anchors the popup to the tab.
        mBinding.flItemOne.setOnClickListener {
            selectPopupItem(mBinding.ivItemOne, mBinding.tvItemOne)
            DurationFilterPopupView(requireContext()).apply {
                dismissCallBack = DurationFilterCallback(this@SmartScanFragment)
                popupInfo = PopupInfo().apply {
                    atView = mBinding.flItemOne
                }
                show()
            }
        }
        mBinding.flItemTwo.setOnClickListener {
            selectPopupItem(mBinding.ivItemTwo, mBinding.tvItemTwo)
            FileSizeFilterPopupView(requireContext()).apply {
                dismissCallBack = FileSizeFilterCallback(this@SmartScanFragment)
                popupInfo = PopupInfo().apply {
                    atView = mBinding.flItemTwo
                }
                show()
            }
        }
        mBinding.flItemThree.setOnClickListener {
            selectPopupItem(mBinding.ivItemThree, mBinding.tvItemThree)
            FileSortPopupView(requireContext()).apply {
                dismissCallBack = SortFilterCallback(this@SmartScanFragment)
                popupInfo = PopupInfo().apply {
                    atView = mBinding.flItemThree
                }
                show()
            }
        }
        mBinding.flItemFour.setOnClickListener {
            // The order matters: resetPopupViewData clears the labels, the popup selections and
            // the view model's filters before the type is set again and the flat adapter is
            // emptied for the new results.
            resetPopupViewData()
            // Back to the screen's own type (an empty first scan may have broadened it) and to the
            // flat list, which the new scan fills.
            mViewModel.setMType(mType)
            searchAllSize = 0
            mBinding.smartScanRecyclerView.adapter = mScanFileAdapter
            mScanFileAdapter.setList(mutableListOf())
            mViewModel.refreshData()
            mBinding.tvSmartScanFileCount.text = ""
            mBinding.toolbar.title = mTitle
            mScanFileAdapter.setEditMode(false)
            setScanUiState(false)
        }

        // Replaces the row with an updated copy through setData, so that row rebinds, then counts
        // checked items across the flat list. With 3 of 10 checked the label reads "立即导出(3)".
        mScanFileAdapter.checkedChangeListener = { position, isChecked ->
            mScanFileAdapter.data[position].copy().apply {
                this.isChecked = isChecked
                mScanFileAdapter.setData(position, this)
                val size = mScanFileAdapter.data.filter { it.isChecked }.size
                mBinding.tvExport.text = String.format("%s(%d)", getExportText(), size)
            }
        }

        // Checking a title sets its own flag and every child's flag, then refreshes the title row
        // and its children. The count comes from getSelectFileList, which walks all titles.
        mScanFileGroupAdapter.onGroupCheckChanged = { node, isChecked ->
            val nodeGroup = node as FileInfoTitleNode
            nodeGroup.isChecked = isChecked
            val index = mScanFileGroupAdapter.getItemPosition(node)
            mScanFileGroupAdapter.notifyItemChanged(index)
            val list = nodeGroup.fileList.map {
                val item = it as FileInfoItemNode
                item.fileInfoWrap.isChecked = isChecked
                item
            }
            mScanFileGroupAdapter.nodeReplaceChildData(node, list)
            mBinding.tvExport.text = String.format("%s(%d)", getExportText(), getSelectFileList().size)
        }
        // The title is found by walking back from the child's position to the nearest earlier node
        // whose childNode contains it. The group index is -1 when the child is not in the data.
        // The child row is then groupIndex + 1 + nodeIndex: a title at position 5 with the child
        // at index 2 gives row 8.
        mScanFileGroupAdapter.onChildCheckChanged = { node, isChecked ->
            val nodeItem = (node as FileInfoItemNode).copy()
            val item = nodeItem.fileInfoWrap
            item.isChecked = isChecked
            //从data中取出group
            val groupIndex = mScanFileGroupAdapter.data.indexOf(node).takeIf { it != -1 }
                ?.let {
                    var index = -1
                    for (position in it - 1 downTo 0) {
                        val mutableNode = mScanFileGroupAdapter.data[position]
                        val childNode = mutableNode.childNode ?: continue
                        if (childNode.contains(node)) {
                            index = position
                            break
                        }
                    }
                    index
                } ?: -1

            val parentNode = (mScanFileGroupAdapter.getItem(groupIndex) as FileInfoTitleNode)
            val nodeIndex = parentNode.fileList.indexOf(node)
            mScanFileGroupAdapter.nodeSetData(parentNode, nodeIndex, nodeItem)
            mScanFileGroupAdapter.notifyItemChanged(groupIndex + 1 + nodeIndex)
            parentNode.apply {
                // The title counts as checked only when none of its children remain unchecked. One
                // unchecked child clears it.
                val size = this.fileList.count { item ->
                    !(item as FileInfoItemNode).fileInfoWrap.isChecked
                }
                this.isChecked = size <= 0
            }
            mScanFileGroupAdapter.notifyItemChanged(groupIndex)

            val size = mScanFileGroupAdapter.data.count { item ->
                item is FileInfoItemNode && item.fileInfoWrap.isChecked
            }
            mBinding.tvExport.text = String.format("%s(%d)", getExportText(), size)
        }

        // Tapping a node only plays audio items. Other file types are ignored.
        mScanFileGroupAdapter.onNodeClick = { node ->
            val item = (node as FileInfoItemNode).fileInfoWrap
            item.takeIf {
                it.fileType == FileType.AudioType.INSTANCE
            }?.let {
                clickAudioItem(item)
            }
        }
    }

    /**
     * Every VIP check result, including later ones, since collectLatest keeps collecting, is
     * passed to ClickDocItemAction for this file. Collection stops with the view lifecycle.
     */
    private fun clickDocItem(fileInfoWrap: FileInfoWrap) {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.checkVipInfo().collectLatest { result ->
                ClickDocItemAction(fileInfoWrap, this@SmartScanFragment)(result)
            }
        }
    }

    private fun delFile() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The checked files are read on the main thread, where the adapter lists change.
            val selectFileList = getSelectFileList()
            // With nothing checked a toast is shown. Otherwise the confirm popup's DelFileAction
            // receives the exact list read here.
            if (selectFileList.isNotEmpty()) {
                val delFileTipsPopupView = DelFileTipsPopupView(requireContext())
                delFileTipsPopupView.confirmCallBack = DelFileAction(this@SmartScanFragment, selectFileList)
                delFileTipsPopupView.popupInfo = PopupInfo()
                delFileTipsPopupView.show()
            } else {
                showToast(
                    requireContext(),
                    "请先选择需要处理的文件"
                )
            }
        }
    }

    /**
     * The VIP check comes first. ExportFileAction gets the fragment and reads whatever it needs
     * from it for each result.
     */
    private fun exportFile() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.checkVipInfo().collectLatest { result ->
                ExportFileAction(this@SmartScanFragment)(result)
            }
        }
    }

    /**
     * The fixed prefix of the export label. The selection count is appended as "(n)" where one is
     * shown.
     */
    private fun getExportText(): String {
        return "立即导出"
    }

    // 按当前类型所属的大类切换为该类的全部扫描，并重新加载
    internal fun ifEmptyToScanAll() {
        // Maps every code of a category array to one code of the same array. For example, mType 3
        // maps to 6 and 17 maps to 20, and codes outside the arrays also map to 6. Only the view
        // model's type changes; mType keeps the screen's own code.
        val type = when (mType) {
            0, 3, 4, 5, 6 -> 6
            1, 9, 8, 7, 10 -> 10
            11, 14, 13, 12 -> 14
            2, 20, 19, 16, 15, 18, 17 -> 20
            else -> 6
        }
        mViewModel.setMType(type)
        mViewModel.refreshData()
    }


    /**
     * Runs before the listeners and observers use the views, and sets mType and the view model's
     * type from the arguments. A missing argument gives an empty title and type 0.
     */
    override fun initView() {
        super.initView()
        // 清除折叠栏的 insets 监听
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.collapsingToolbar, null)
        mTitle = arguments?.getString("title") ?: ""
        mType = arguments?.getInt("type") ?: 0
        mViewModel.setMType(mType)
        mBinding.toolbar.title = mTitle

        mBinding.toolbar.applyWindowInsets(TopMarginInsetsListener)
        mBinding.rlBottomParent.applyWindowInsets(BottomMarginInsetsListener)
        mBinding.navBarScrim.applyWindowInsets(BottomHeightInsetsListener)

        // 添加AppBarLayout的滑动监听器，使用Lambda表达式
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            // 随折叠比例缩放并淡出波纹视图和文件数量
            val percent = abs(offset) * 1.0f / mBinding.appBarLayout.totalScrollRange
            val scale = 1 - percent
            mBinding.scanFileWaveView.scaleX = scale
            mBinding.scanFileWaveView.scaleY = scale
            mBinding.scanFileWaveView.alpha = scale
            mBinding.tvSmartScanFileCount.scaleX = scale
            mBinding.tvSmartScanFileCount.scaleY = scale
            mBinding.tvSmartScanFileCount.alpha = scale
        })
        mBinding.smartScanRecyclerView.apply {
            // The branches are checked in order: document codes get a list, any code outside the
            // audio array gets a four-column grid with 2dp spacing, and audio codes get a list. An
            // unknown code such as 21 therefore gets the grid.
            when (mType) {
                in DOC_TYPE_ARRAYS -> {
                    layoutManager = LinearLayoutManager(context)
                }

                !in AUDIO_TYPE_ARRAYS -> {
                    layoutManager = GridLayoutManager(context, 4)
                    addItemDecoration(
                        SpaceDecoration(
                            dp(2),
                            dp(2),
                            dp(2),
                            dp(2)
                        )
                    )
                }

                else -> {
                    layoutManager = LinearLayoutManager(context)
                }
            }
            (itemAnimator as? SimpleItemAnimator)?.let {
                // Turning off change animations lets rows rebound after a check change update in
                // place instead of cross-fading.
                it.supportsChangeAnimations = false
            }
        }
        mBinding.smartScanRecyclerView.apply {
            adapter = mScanFileAdapter
            applyWindowInsets(BottomPaddingInsetsListener)
        }
        // BRVAH inflates the empty view only once the adapter is attached to the RecyclerView.
        mScanFileAdapter.apply {
            setEmptyView(R.layout.view_empty_layout)
            // The empty view stays hidden while isUseEmpty is false.
            isUseEmpty = false
        }

        // Because the adapters outlive the view, a selection may already exist here, and its count
        // is shown in the label.
        getSelectFileList().size.takeIf { it > 0 }?.let {
            mBinding.tvExport.text = String.format("%s(%d)", getExportText(), it)
        } ?: run {
            mBinding.tvExport.text = getExportText()
        }

        // Only type 11 among the audio codes gets the group tab. Codes 12 to 14 hide flItem, as in
        // resetPopupViewData.
        when (mType) {
            in DOC_TYPE_ARRAYS -> {
                mBinding.tvItem.text = "筛选"
                mBinding.flItem.show()
            }

            11 -> {
                mBinding.tvItem.text = "分组"
                mBinding.flItem.show()
            }

            else -> {
                mBinding.flItem.hide()
            }
        }
        // Brings the app bar and bars in line with the scan state when the view is built.
        setScanUiState(mViewModel.isScanFinish)
    }


    /**
     * Deletes through the view model's flow. The operate popup opens when collection starts, and
     * onCompletion closes it after a delay and clears the count from the export label, whether the
     * flow finished, failed or was cancelled. Each emission goes to DeleteProgressCollector
     * together with the list.
     */
    fun relDelFile(list: List<FileInfoWrap>) {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.delFile(list)
                .onStart {
                    showFileOperatePopup()
                }
                .onCompletion {
                    dismissOperatePopupDelayed()
                    mBinding.tvExport.text = getExportText()
                }
                .collect(DeleteProgressCollector(this@SmartScanFragment, list)) // 更新 UI
        }
    }

    /**
     * The reverse of selectPopupItem: it hides the indicator, greys the text and restores the
     * default arrow.
     */
    fun resetPopupItem(iv: ImageView, tv: TextView) {
        iv.hide()
        tv.setTextColor(Color.parseColor("#666666"))
        tv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_down_arrow_default
            ),
            null
        )
    }

    /**
     * Restores the tab texts and visibility for mType, then clears the view model's filters. The
     * popup resets are called on the popup classes, not on instances, so their selections outlive
     * each popup and must be cleared here.
     */
    fun resetPopupViewData() {
        when (mType) {
            in DOC_TYPE_ARRAYS -> {
                mBinding.tvItem.text = "筛选"
                mBinding.flItem.show()
            }

            11 -> {
                mBinding.tvItem.text = "分组"
                mBinding.flItem.show()
            }

            else -> {
                log("mType toGone")
                mBinding.flItem.hide()
            }
        }
        resetPopupItem(mBinding.ivItem, mBinding.tvItem)
        resetPopupItem(mBinding.ivItemOne, mBinding.tvItemOne)
        mBinding.tvItemOne.text = "时间"
        resetPopupItem(mBinding.ivItemTwo, mBinding.tvItemTwo)
        mBinding.tvItemTwo.text = "大小"
        resetPopupItem(mBinding.ivItemThree, mBinding.tvItemThree)
        mBinding.tvItemThree.text = "排序"
        mViewModel.reset()
        DurationFilterPopupView.clearSelection()
        FileSizeFilterPopupView.clearSelection()
        FileSortPopupView.resetOptions()
        DocFilterPopupView.uncheckAll()
        WxFilterPopupView.resetOptions()
    }

    /**
     * Marks a tab as active by showing its indicator, coloring its text and swapping to the
     * selected arrow.
     */
    private fun selectPopupItem(iv: ImageView, tv: TextView) {
        iv.show()
        tv.setTextColor(resources.getColor(R.color.btnColor))
        tv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_down_arrow_select
            ),
            null
        )
    }


    /**
     * Leaves only when the user confirms. Cancelling keeps the screen.
     */
    private fun showFinishTips() {
        TipsDialogHelper.showTipsDialog(
            requireContext(),
            "如果看到您需要的文件，请尽快导出，确定离开吗？"
        ){
            findNavController().popBackStack()
        }
    }

    /**
     * Checks the categories in order and falls back to the image wording for an unknown code.
     * Count 12 with mType 11 gives "已扫描到12个音频".
     */
    fun getSmartScanContent(count: Int): String {
        return when {
            mType in DOC_TYPE_ARRAYS -> {
                String.format("已扫描到%d个文档", count)
            }

            mType in AUDIO_TYPE_ARRAYS -> {
                String.format("已扫描到%d个音频", count)
            }

            mType in PHOTO_TYPE_ARRAYS -> {
                String.format("已扫描到%d张图片", count)
            }

            mType in VIDEO_TYPE_ARRAYS -> {
                String.format("已扫描到%d个视频", count)
            }

            else -> {
                String.format("已扫描到%d张图片", count)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        viewLifecycleOwner.lifecycleScope.launch {
            // Re-applies the scan UI state each time the view returns to STARTED, so a scan that
            // finished while the screen was stopped is reflected.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setScanUiState(mViewModel.isScanFinish)
            }
        }
        // The scan starts when its results are first collected.
        launchObservers()
        observeFilterList()
        observeGroupList()
    }

    /**
     * The inflater and container are unused because the binding delegate creates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

}
