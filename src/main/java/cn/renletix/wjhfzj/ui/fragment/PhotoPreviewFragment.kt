/*
 * Displays one image taken from a file path passed in the fragment arguments. newInstance stores
 * the path under FILE_PATH. onViewCreated reads it back and has Glide load it into the photo view,
 * with the request bound to this fragment's lifecycle.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.databinding.FragmentPhotoPreviewLayoutBinding
import com.bumptech.glide.Glide

class PhotoPreviewFragment : BaseNavigationFragment() {
  private val mBinding: FragmentPhotoPreviewLayoutBinding by FragmentDataBinding(
      FragmentPhotoPreviewLayoutBinding::class.java, this
  )

  companion object {
    const val FILE_PATH = "file_path"
    // This is the only place shown that fills FILE_PATH, so a fragment created without it gets no
    // path.
    fun newInstance(path: String) = PhotoPreviewFragment().apply {
      this.arguments = Bundle().apply {
        this.putString(FILE_PATH, path)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View = mBinding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing Bundle or key falls back to an empty string, and that is still handed to Glide.
    val path = arguments?.getString(FILE_PATH, "") ?: ""
    Glide.with(this).load(path).into(mBinding.photoView)
  }

}
