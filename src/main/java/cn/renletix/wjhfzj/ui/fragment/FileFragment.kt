/*
 * Shows a count for each of four file categories and sends taps either to an export screen or to a
 * scan screen. onCreateView hands back the bound layout. onViewCreated pads the content for system
 * insets, wires the clicks and asks the view model to load the counts. initObserver collects the
 * view model's four count flows while the view is started and writes each value into its text
 * view. The view model's flows are the only state the counts pass through.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentFileBinding
import cn.renletix.wjhfzj.viewmodel.FileViewModel
import ext.applyWindowInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.log

class FileFragment : BaseNavigationFragment() {

    private val mBinding by FragmentDataBinding(FragmentFileBinding::class.java, this)

    /**
     * viewModels scopes this view model to the fragment, so it and its flows survive configuration
     * changes.
     */
    private val mViewModel by viewModels<FileViewModel>()

    override fun initObserver() {
        super.initObserver()
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed, and
        // repeatOnLifecycle cancels the collectors below STARTED and restarts them on each return
        // to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collectLatest suspends for the
                // life of the flow, so one coroutine would only ever reach its first collector; a
                // count of 12 shows as "12>".
                launch {
                    mViewModel.imageCount.collectLatest {
                        mBinding.tvPhotoFileNum.text = "$it>"
                    }
                }
                launch {
                    mViewModel.videoCount.collectLatest {
                        mBinding.tvVideoFileNum.text = "$it>"
                    }
                }
                launch {
                    mViewModel.audioCount.collectLatest {
                        mBinding.tvAudioFileNum.text = "$it>"
                    }
                }
                launch {
                    mViewModel.docCount.collectLatest {
                        mBinding.tvDocFileNum.text = "$it>"
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate rather than the inflater argument.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The new top padding is the padding passed to the lambda plus the combined system-bar and
        // keyboard inset, e.g. 16 + 24 = 40; the other sides are left alone.
        mBinding.flContent.applyWindowInsets { v, windowInsets, padding ->
            val inset = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            log("padding=${padding.top + inset.top}")
            v.updatePadding(top = padding.top + inset.top)
        }
        // All four tiles go to the same export destination, and the integer 0–3 tells it which
        // tile was tapped.
        mBinding.ivItemOne.setOnClickListener {
            val directions = FileFragmentDirections.actionNavigationFileToExportFileFragment(0)
            findNavController().navigate(directions)
        }
        mBinding.ivItemTwo.setOnClickListener {
            val directions = FileFragmentDirections.actionNavigationFileToExportFileFragment(1)
            findNavController().navigate(directions)
        }
        mBinding.ivItemThree.setOnClickListener {
            val directions = FileFragmentDirections.actionNavigationFileToExportFileFragment(2)
            findNavController().navigate(directions)
        }
        mBinding.ivItemFour.setOnClickListener {
            val directions = FileFragmentDirections.actionNavigationFileToExportFileFragment(3)
            findNavController().navigate(directions)
        }
        // The banner passes a fixed string and 0 to the scan destination.
        mBinding.cardBannerParent.setOnClickListener {
            val directions = FileFragmentDirections.actionNavigationFileToSmartScanFragment("照片深度查找", 0)
            findNavController().navigate(directions)
        }
        // Only the load is started here; the texts change once the flows collected in initObserver
        // emit.
        mViewModel.getAllExportFileCountsInfo()
    }

    companion object {
        // Static forms of the tile and banner clicks, for FileClickListener.
        @JvmStatic fun navigateToExportFile0(fragment: FileFragment, view: View) = fragment.findNavController().navigate(FileFragmentDirections.actionNavigationFileToExportFileFragment(0))
        @JvmStatic fun navigateToExportFile1(fragment: FileFragment, view: View) = fragment.findNavController().navigate(FileFragmentDirections.actionNavigationFileToExportFileFragment(1))
        @JvmStatic fun navigateToExportFile2(fragment: FileFragment, view: View) = fragment.findNavController().navigate(FileFragmentDirections.actionNavigationFileToExportFileFragment(2))
        @JvmStatic fun navigateToExportFile3(fragment: FileFragment, view: View) = fragment.findNavController().navigate(FileFragmentDirections.actionNavigationFileToExportFileFragment(3))
        @JvmStatic fun navigateToSmartScan(fragment: FileFragment, view: View) = fragment.findNavController().navigate(FileFragmentDirections.actionNavigationFileToSmartScanFragment("照片深度查找", 0))
    }
}
