/*
 * Plays a video whose path comes in through the fragment arguments. newInstance stores the path
 * under FILE_PATH, and initView reads it back. initView sets up the Jzvd player with
 * JZMediaSystem, loads a poster image from the same path with Glide, and keeps the screen on. The
 * pause and resume callbacks hand playback state to Jzvd's static helpers.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentVideoPreviewLayoutBinding
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import logging.log

class VideoPreviewFragment : BaseNavigationFragment() {
    companion object {
        fun newInstance(path: String): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            val bundle = Bundle().apply {
                putString(FILE_PATH, path)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val FILE_PATH = "file_path"
    }

    private val mBinding: FragmentVideoPreviewLayoutBinding by FragmentDataBinding(
        FragmentVideoPreviewLayoutBinding::class.java,
        this
    )

    override fun initView() {
        super.initView()
        // If the arguments or the key are missing, the path becomes empty and is still passed to
        // both the player and Glide.
        val path = arguments?.getString(FILE_PATH) ?: ""
        // The title given to JZDataSource is a fixed string, so every video shows the same title.
        mBinding.videoPlayer.setUp(JZDataSource(path, "视频标题"), Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
        Glide.with(this).load(path).into(mBinding.videoPlayer.posterImageView)
        mBinding.videoPlayer.setKeepScreenOn(true)
    }

    override fun onPause() {
        super.onPause()
        // This is a static call, so it acts on the player that Jzvd tracks itself rather than
        // going through mBinding.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("VideoPreviewFragment onCreateView")
        // The delegate-built binding supplies the root view, which ties the player view in
        // mBinding to this fragment's view.
        return mBinding.root
    }
}
