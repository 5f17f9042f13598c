/*
 * Shows the outcome of a payment described by a JSON string in the fragment arguments. initView
 * moves the toolbar below the system bars, decodes the JSON with Gson, picks a success or error
 * icon and writes the package name and price into the description. There are two ways back: the
 * back image returns to home, and the toolbar arrow pops one entry. onStart turns on light
 * status-bar appearance and onStop turns it off.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.PayResultModel
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.databinding.FragmentPayResultBinding
import com.google.gson.Gson
import ext.applyWindowInsets

class PayResultFragment : BaseNavigationFragment() {
  private val mBinding: FragmentPayResultBinding by FragmentDataBinding(
      FragmentPayResultBinding::class.java, this
  )

  /**
   * Set only once initView has found the argument; before that, reading it throws.
   */
  private lateinit var payResultModel: PayResultModel

  override fun initView() {
    super.initView()
    // The top margin takes the top inset of the system bars and IME combined, so a 24-pixel status
    // bar gives a topMargin of 24.
    mBinding.toolbar.applyWindowInsets { view, insets, _ ->
      val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
      (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemInsets.top
    }
    // With no payResult argument the method returns here, leaving the model, icon, text and both
    // back listeners unset.
    val payResultStr = arguments?.getString("payResult") ?: return

    payResultModel = Gson().fromJson(payResultStr, PayResultModel::class.java)

    // Only pay_status 1 counts as success; 0 or any other value shows the error icon.
    if (payResultModel.pay_status == 1) {
      mBinding.ivPayResult.setBackgroundResource(R.mipmap.icon_pay_result_success)
    } else {
      mBinding.ivPayResult.setBackgroundResource(R.mipmap.icon_pay_result_error)
    }
    mBinding.tvPayDesc.text = "会员套餐:" + payResultModel.product_name + "\n" + "支付价格:" + "${payResultModel.order_amount}"

    mBinding.ivBack.setOnClickListener {
      // Non-inclusive pop to home keeps the home screen and removes every screen above it, the pay
      // screens included.
      findNavController().popBackStack(R.id.navigation_home, false)
    }
    mBinding.toolbar.setNavigationOnClickListener {
      // Removes only this screen from the back stack.
      findNavController().popBackStack()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = mBinding.root

  override fun onStart() {
    super.onStart()
    // The controller can be null, and then the status bar is left as it is.
    ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
      show(WindowInsetsCompat.Type.statusBars())
      isAppearanceLightStatusBars = true
    }
  }

  override fun onStop() {
    super.onStop()
    // Turning the light appearance off on stop keeps the next screen from inheriting it.
    ViewCompat.getWindowInsetsController(mBinding.root)?.apply {
      show(WindowInsetsCompat.Type.statusBars())
      isAppearanceLightStatusBars = false
    }
  }

  companion object {
    // Static forms of the two back clicks, for PayResultClickListener.
    @JvmStatic fun onBackClick(fragment: PayResultFragment, view: View) = fragment.findNavController().popBackStack(R.id.navigation_home, false)
    @JvmStatic fun onNavigateUpClick(fragment: PayResultFragment, view: View) = fragment.findNavController().popBackStack()
  }
}
