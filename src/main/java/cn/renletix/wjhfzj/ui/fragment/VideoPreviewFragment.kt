package cn.renletix.wjhfzj.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentVideoPreviewLayoutBinding
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.JZUtils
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
        // A missing path becomes an empty string, which is passed straight to the player and the
        // image loader.
        val path = arguments?.getString(FILE_PATH) ?: ""
        mBinding.videoPlayer.setUp(JZDataSource(path, "视频标题"), Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
        // The poster frame is loaded from the same path as the video.
        Glide.with(this).load(path).into(mBinding.videoPlayer.posterImageView)
        mBinding.videoPlayer.setKeepScreenOn(true)
    }

    override fun onPause() {
        super.onPause()
        // The player state is global in Jzvd, so with no current player there is nothing to pause.
        val jzvd = Jzvd.CURRENT_JZVD ?: return
        // Finished, idle or failed playback is released outright rather than paused.
        if (jzvd.state == Jzvd.STATE_AUTO_COMPLETE || jzvd.state == Jzvd.STATE_NORMAL || jzvd.state == Jzvd.STATE_ERROR) {
            Jzvd.releaseAllVideos()
        } else if (jzvd.state == Jzvd.STATE_PREPARING) {
            // A player still preparing is kept as current and marked preparing so onResume can
            // restart it with startVideo.
            Jzvd.setCurrentJzvd(jzvd)
            Jzvd.CURRENT_JZVD.state = Jzvd.STATE_PREPARING
        } else {
            // The pre-pause state is saved so onResume can tell a user pause from one caused by
            // leaving the screen.
            Jzvd.ON_PLAY_PAUSE_TMP_STATE = jzvd.state
            jzvd.onStatePause()
            Jzvd.CURRENT_JZVD.mediaInterface.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val jzvd = Jzvd.CURRENT_JZVD ?: return
        if (jzvd.state == Jzvd.STATE_PAUSE) {
            // If the user had paused before leaving, stay paused; otherwise resume playback.
            if (Jzvd.ON_PLAY_PAUSE_TMP_STATE == Jzvd.STATE_PAUSE) {
                jzvd.onStatePause()
                Jzvd.CURRENT_JZVD.mediaInterface.pause()
            } else {
                jzvd.onStatePlaying()
                Jzvd.CURRENT_JZVD.mediaInterface.start()
            }
            // Clear the saved state so a later resume does not reuse it.
            Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0
        } else if (jzvd.state == Jzvd.STATE_PREPARING) {
            jzvd.startVideo()
        }

        // Fullscreen flags and hidden system bars are lost while paused, so they are reapplied
        // here.
        if (Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN) {
            val context: Context = Jzvd.CURRENT_JZVD.context
            if (Jzvd.TOOL_BAR_EXIST) {
                JZUtils.getWindow(context).setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            JZUtils.hideSystemUI(Jzvd.CURRENT_JZVD.context)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("VideoPreviewFragment onCreateView")
        return mBinding.root
    }
}
