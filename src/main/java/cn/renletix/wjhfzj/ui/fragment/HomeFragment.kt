/*
 * Runs the home screen: a list of scan categories with a banner header, a first-run agreement
 * dialog, a storage permission prompt and navigation to the scan screen. A banner card or list
 * item click stores a NavDirections in pendingDirections and then calls the shared
 * goToSmartScanFragment(). That call either navigates at once or, on Android 11 and newer without
 * directory access, goes through a tips dialog and the system directory picker. The dialog's
 * cancel button and the picker result both navigate to the stored destination and then clear it,
 * so this field carries each click through to its later navigation. The list contents come from
 * the homeDataList flow of HomeViewModel.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.permission.ActivityResultLauncher
import cn.renletix.module.permission.MultiPermissionLauncher
import cn.renletix.module.utils.Preference
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.HomeAdapter
import cn.renletix.wjhfzj.bean.HomeItems
import cn.renletix.wjhfzj.databinding.FragmentHomeBinding
import cn.renletix.wjhfzj.databinding.HeaderHomeTopBannerBinding
import cn.renletix.wjhfzj.ui.dialog.CustomTipsPopupView
import cn.renletix.wjhfzj.ui.dialog.DocFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.DurationFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.FileSortPopupView
import cn.renletix.wjhfzj.ui.dialog.PermissionTipsPopupVew
import cn.renletix.wjhfzj.ui.dialog.PrimaryPopupView
import cn.renletix.wjhfzj.ui.dialog.WxFilterPopupView
import cn.renletix.wjhfzj.viewmodel.HomeViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupStatus
import ext.applyWindowInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.log
import device.DeviceUtils

class HomeFragment : BaseNavigationFragment() {

    private val mBinding: FragmentHomeBinding by FragmentDataBinding(FragmentHomeBinding::class.java, this)

    private val mHomeViewModel: HomeViewModel by viewModels()

    private val mHomeAdapter: HomeAdapter by lazy {
        HomeAdapter()
    }

    /**
     * Kept so onResume can see whether the agreement dialog is still showing and not open a second
     * one.
     */
    private var mPrimaryPopupView: BasePopupView? = null
    private var mPermissionTipsPopupView: BasePopupView? = null

    private val permissionLauncher: MultiPermissionLauncher by lazy {
        MultiPermissionLauncher()
    }

    private val permissionLauncherV11: ActivityResultLauncher by lazy {
        ActivityResultLauncher()
    }

    /**
     * Read and written through the Preference delegate under this key; while it is false, every
     * onResume shows the agreement dialog.
     */
    private var isAgreePrimary by Preference("isAgreePrimary", false)

    /**
     * Receives the tree URI string returned by the directory picker in requestSAFPermission.
     */
    private var dirPermission by Preference("DirPermission", "")

    /**
     * Destination chosen by the last click, held until a dialog or picker callback can complete
     * the navigation.
     */
    private var pendingDirections: NavDirections? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return mBinding.root
    }

    override fun initView() {
        super.initView()

        // Both launchers are registered as observers of the activity lifecycle before any launch
        // call in this class uses them.
        requireActivity().lifecycle.addObserver(permissionLauncher)
        requireActivity().lifecycle.addObserver(permissionLauncherV11)

        mBinding.llContent.let {
            // The new top padding is the larger system-bar or IME top inset plus the view's own
            // top padding, e.g. a 24px status bar and 8px padding give 32px; the other sides are
            // left as they are.
            it.applyWindowInsets { view, insets, padding ->
                view.setPadding(
                    view.paddingLeft,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).top + padding.top,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }

        mBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mHomeAdapter
        }
        mHomeAdapter.let {
            it.callBack = {
                goToSmartScanFragment(it)
            }
            // The adapter is created lazily once per fragment, so this check keeps a rebuilt view
            // from getting a second banner header.
            if (!it.hasHeaderLayout()) {
                val headView =
                    HeaderHomeTopBannerBinding.inflate(layoutInflater).root
                setTopBannerClickEvent(headView)
                it.addHeaderView(headView)
            }
        }

        // Collection runs only while the view is at least STARTED and restarts on each start;
        // collectLatest drops an unfinished update when a newer list arrives, and toList() hands
        // the adapter a fresh list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mHomeViewModel.homeDataList.collectLatest {
                    mHomeAdapter.setList(it.toList())
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (!isAgreePrimary) {
            // onResume fires again when the activity returns to the foreground, so an agreement
            // dialog that is still open is not stacked again.
            if (mPrimaryPopupView?.popupStatus == PopupStatus.Show) return
            mPrimaryPopupView = PrimaryPopupView(requireContext()).apply {
                popupInfo = PopupInfo().apply {
                    // Outside touches and the back button cannot dismiss the dialog, so the
                    // confirm callback is the only way past it.
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                }
                // Dropping the reference and setting the flag means later resumes skip straight to
                // the permission check.
                confirmCallBack = {
                    mPrimaryPopupView = null
                    isAgreePrimary = true
                    showRequestPermissionTipsDialog()
                }
                // Links inside the agreement open WebFragment with the given title and url.
                primaryCallBack = { title, url ->
                    findNavController().navigate(
                        WebFragmentDirections.actionGlobalWebFragment(
                            title,
                            url
                        )
                    )
                }
                show()
            }
        } else {
            // Once the agreement is accepted, every resume checks the storage permission again.
            showRequestPermissionTipsDialog()
        }
    }

    private fun checkExternalStoragePermissionAllow(): Boolean {
        // Returns true only when both the write and the read permission are granted; either one
        // missing shows the tips dialog.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionRefuseDialog() {
    }

    private fun showRequestPermissionTipsDialog() {
        if (!checkExternalStoragePermissionAllow()) {
            // Like the agreement dialog: a tips dialog still showing is not stacked again on resume.
            if (mPermissionTipsPopupView?.popupStatus == PopupStatus.Show) return
            PermissionTipsPopupVew(requireContext()).apply {
                // Stored so that the status check above sees this instance on the next resume.
                mPermissionTipsPopupView = this
                confirmCallBack = {
                    requestExternalStoragePermission()
                }
                popupInfo = PopupInfo()
                show()
            }
        }
    }

    private fun requestExternalStoragePermission() {
        // Both permissions go out in one request; the denied and explained outcomes share one
        // handler.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            denied = {
                showPermissionRefuseDialog()
            },
            explained = {
                showPermissionRefuseDialog()
            },
        )
    }

    /**
     * Clears the selections kept on the filter and sort popup classes themselves, so the next scan
     * opens them in their reset state.
     */
    private fun resetPopupData() {
        DurationFilterPopupView.clearSelection()
        FileSizeFilterPopupView.clearSelection()
        FileSortPopupView.resetOptions()
        DocFilterPopupView.uncheckAll()
        WxFilterPopupView.resetOptions()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun showSAFPermissionTipsDialog() {
        CustomTipsPopupView(
            requireContext(),
            "\u4e3a\u4fdd\u8bc1\u8f83\u597d\u626b\u63cf\u6548\u679c\uff0c\u9700\u8981\u60a8\u6388\u4e88\u6587\u4ef6\u76ee\u5f55\u8bbf\u95ee\u6743\u9650\uff0c\u5426\u5219\u4f1a\u8f83\u5927\u5f71\u54cd\u626b\u63cf\u6548\u679c",
            "\u6e29\u99a8\u63d0\u793a",
            "\u4ee5\u540e\u518d\u8bf4",
            "\u6388\u4e88"
        ).apply {
            confirmCallBack = {
                requestSAFPermission()
            }
            // Declining still completes the pending navigation, so the scan opens without
            // directory access.
            cancelCallBack = {
                if(pendingDirections!=null){
                    findNavController().navigate(pendingDirections!!)
                    pendingDirections = null
                }
            }
            popupInfo = PopupInfo()
            show()
        }
    }

    private fun setTopBannerClickEvent(it: View) {
        it.findViewById<View>(R.id.card_doc_recover).let { view ->
            view.setOnClickListener {
                // Each banner card sets its own title and integer code, then uses the shared
                // navigation path; unlike list clicks, banner clicks do not reset the popup
                // filters.
                pendingDirections = HomeFragmentDirections.goToSmartScanFragment(
                    "\u6587\u4ef6\u6df1\u5ea6\u67e5\u627e", 2
                )
                goToSmartScanFragment()
            }
        }

        it.findViewById<View>(R.id.card_banner_parent).let { view ->
            view.setOnClickListener {
                pendingDirections = HomeFragmentDirections.goToSmartScanFragment(
                    "\u7167\u7247\u6df1\u5ea6\u67e5\u627e", 0
                )
                goToSmartScanFragment()
            }
        }

        it.findViewById<View>(R.id.card_video_recover).let { view ->
            view.setOnClickListener {
                log("homeFragment type=" + 1)
                pendingDirections = HomeFragmentDirections.goToSmartScanFragment(
                    "\u89c6\u9891\u6df1\u5ea6\u67e5\u627e", 1
                )
                goToSmartScanFragment()
            }
        }
    }

    private fun goToSmartScanFragment(item: HomeItems) {
        // Maps the item id to a title and integer code, e.g. "photo_wx" yields code 3 and
        // "doc_all" yields 20; any id not listed throws, so every id the adapter sends must appear
        // here.
        val pair = when (item.id) {
            "doc_dd" -> {
                "\u9489\u9489\u6587\u6863" to 18
            }
            "doc_qq" -> {
                "QQ\u6587\u6863" to 16
            }
            "doc_wx" -> {
                "\u5fae\u4fe1\u6587\u6863" to 15
            }
            "photo_qq" -> {
                "QQ\u56fe\u7247" to 4
            }
            "photo_wx" -> {
                "\u5fae\u4fe1\u56fe\u7247" to 3
            }
            "photo_all" -> {
                "\u5168\u90e8\u56fe\u7247" to 6
            }
            "doc_browser" -> {
                "\u6d4f\u89c8\u5668\u6587\u6863" to 19
            }
            "audio_all" -> {
                "\u5168\u90e8\u8bed\u97f3" to 14
            }
            "audio_phone" -> {
                "\u624b\u673a\u8bed\u97f3" to 13
            }
            "doc_company" -> {
                "\u4f01\u4e1a\u6587\u6863" to 17
            }
            "audio_qq" -> {
                "qq\u8bed\u97f3" to 12
            }
            "audio_wx" -> {
                "\u5fae\u4fe1\u8bed\u97f3" to 11
            }
            "video_qq" -> {
                "QQ\u89c6\u9891" to 8
            }
            "video_wx" -> {
                "\u5fae\u4fe1\u89c6\u9891" to 7
            }
            "video_all" -> {
                "\u5168\u90e8\u89c6\u9891" to 10
            }
            "video_phone" -> {
                "\u624b\u673a\u89c6\u9891" to 9
            }
            "photo_phone" -> {
                "\u624b\u673a\u56fe\u7247" to 5
            }
            "doc_all" -> {
                "\u5168\u90e8\u6587\u6863" to 20
            }
            else -> {
                throw RuntimeException("goToSmartScanFragment id not exist")
            }
        }
        pendingDirections = HomeFragmentDirections.goToSmartScanFragment(
            pair.first, pair.second
        )
        // Popup filters are reset before navigating, so each scan started from the list begins
        // with cleared selections.
        resetPopupData()
        goToSmartScanFragment()
    }

    /**
     * Shared entry for banner and list clicks. The pending destination lives in
     * pendingDirections so the dialog and picker callbacks can finish the navigation later.
     * Does nothing when no destination is pending.
     */
    private fun goToSmartScanFragment() {
        // Both the banner and the list paths set pendingDirections first, so this return is hit
        // only when no destination is pending.
        if(pendingDirections==null){
            return
        }
        // From Android 11 on, DeviceUtils.hasDirPermission decides whether to ask for directory
        // access first; on older versions the navigation happens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && !DeviceUtils.hasDirPermission(requireContext())
        ) {
            showSAFPermissionTipsDialog()
        } else {
            findNavController().navigate(pendingDirections!!)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestSAFPermission() {
        // Tree URI of the primary storage's Android/data folder, with ':' and '/' percent-encoded
        // as %3A and %2F.
        val store: Uri = Uri.parse(
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
        )
        // Let the directory picker open at Android/data
        val pickedDir = DocumentFile.fromTreeUri(requireContext(), store)
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The persistable flag together with takePersistableUriPermission below lets the granted
        // tree access outlive the current process.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        // When fromTreeUri returns null, the extra is null and the picker opens at its default
        // location.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickedDir?.uri)
        permissionLauncherV11.launchIntent(intent, onError = {

        }) {
            // A cancelled picker or a result without data does nothing here, and pendingDirections
            // keeps its value.
            it?.data?.let { treeUri ->
                dirPermission = treeUri.toString()
                requireContext().contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                log("treeUri=" + treeUri)
                // Navigation waits until the permission has been taken and the URI saved, then the
                // destination is cleared so it cannot fire twice.
                if(pendingDirections!=null){
                    findNavController().navigate(pendingDirections!!)
                    pendingDirections = null
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestSDCardOperatePermission() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.setData(Uri.parse("package:" + requireContext().packageName))
        permissionLauncherV11.launchIntent(intent, onError = {

        }) {
            if (Environment.isExternalStorageManager()) {
                if(pendingDirections!=null){
                    findNavController().navigate(pendingDirections!!)
                    pendingDirections = null
                }
            }
        }
    }
}
