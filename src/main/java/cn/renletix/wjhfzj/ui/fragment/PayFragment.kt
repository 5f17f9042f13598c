/*
 * Shows the VIP purchase screen: a horizontal list of price plans, a choice between Alipay and
 * WeChat Pay, the user's avatar and nickname, and an agreement notice with tappable links. Tapping
 * pay asks PayViewModel for an order for the checked plan. The order arrives through a flow
 * collected in initObserver and is handed to PayManager. A successful payment makes the view model
 * query the payment result, and that result, serialized to JSON, is the argument for navigating to
 * the result screen. The two payment checkboxes and the plans' isChecked flags are the selection
 * state that onPayClick reads.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.module.model.AlipayOrderInfoModel
import cn.renletix.module.model.VipPriceInfoModel
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxOrderInfoModel
import cn.renletix.module.utils.Preference
import cn.renletix.pay.moudle.manager.PayMode
import cn.renletix.wjhfzj.adapter.VipPriceAdapter
import cn.renletix.wjhfzj.databinding.FragmentPayBinding
import cn.renletix.wjhfzj.ui.dialog.PayTipsPopupView
import cn.renletix.wjhfzj.viewmodel.PayViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import ext.ToastUtil
import ext.applyWindowInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paycallback.PayListener
import paycallback.PayResult
import paycallback.PaySuccess
import paycallback.WxPaySuccess
import payment.PayManager
import payparams.WxPayParams

class PayFragment : BaseNavigationFragment() {

    private val mBinding: FragmentPayBinding by FragmentDataBinding(
        FragmentPayBinding::class.java,
        this
    )
    private val mAdapter by lazy { VipPriceAdapter() }
    private val mViewModel: PayViewModel by viewModels()
    /**
     * Stored user info under the "UserInfo" key, null when absent; it is read once in initView to
     * fill the header.
     */
    private var mUserInfo by Preference<WxLoginModel?>("UserInfo", null)

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Starts an Alipay payment with the server-signed order string in content and no params
     * object. Only a PaySuccess result leads to the order being checked by order_no. Any other
     * result produces no action here.
     */
    private fun doAliPay(orderInfo: AlipayOrderInfoModel) {
        PayManager.pay(
            requireContext(),
            PayMode.ALIPAY,
            null,
            orderInfo.content,
            object : PayListener {
                override fun payResult(payResult: PayResult) {
                    if (payResult is PaySuccess) {
                        mViewModel.getPayResult(orderInfo.order_no)
                    }
                }
            })
    }

    /**
     * Copies the server order fields into WxPayParams and passes an empty order string, because
     * this mode takes its data from the params. A WxPaySuccess result triggers the result lookup;
     * any other result shows its message as a toast.
     */
    private fun doWxPay(orderInfo: WxOrderInfoModel) {
        val payParams = WxPayParams(
            appId = orderInfo.appId,
            partnerId = orderInfo.partnerId,
            prepayId = orderInfo.prepay_id,
            timeStamp = orderInfo.timeStamp,
            nonceStr = orderInfo.nonceStr,
            packageValue = orderInfo.packageValue,
            paySign = orderInfo.paySign,
        )
        PayManager.pay(requireContext(), PayMode.WX_PAY, payParams, "", object : PayListener {
            override fun payResult(payResult: PayResult) {
                if (payResult is WxPaySuccess) {
                    mViewModel.getPayResult(orderInfo.order_no)
                } else {
                    ToastUtil.showToast(
                        requireContext(),
                        payResult.message
                    )
                }
            }
        })
    }

    /**
     * Builds the notice with two clickable spans, each navigating to the web screen with its own
     * title and page address. The text is returned as an immutable SpannedString.
     */
    private fun getPrimaryText(): SpannedString {
        val clickableToS: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "http://docs.example/html/xieyi.html?code=wjhfzj"
                val title = "用户协议"
                val action = WebFragmentDirections.actionGlobalWebFragment(title, url)
                findNavController().navigate(action)
            }

            // Draws the link text in a fixed blue with no underline, replacing the default link
            // look.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        val clickablePrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "http://docs.example/html/yinsi.html?code=wjhfzj"
                val title = "隐私政策"
                val action = WebFragmentDirections.actionGlobalWebFragment(title, url)
                findNavController().navigate(action)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        val builder = SpannableStringBuilder().apply {
            append("注：点击购买即视为已阅读并同意")
            // This overload applies the span to exactly the text being appended, so only the
            // bracketed title is clickable.
            append("<<用户协议>>", clickableToS, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
            append("与")
            append("<<隐私政策>>", clickablePrivacy, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
            append(",未成年须在家长陪同下购买。")
        }
        return SpannedString(builder)
    }

    override fun initListener() {
        super.initListener()
        mBinding.rlAlipay.setOnClickListener { onAlipayChecked(it) }
        mBinding.rlWxPay.setOnClickListener { onWxPayChecked(it) }
        mBinding.ivPay.setOnClickListener { onPayClick(it) }
        mBinding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onPriceItemClick(adapter, view, position)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // LiveData follows the view's lifecycle itself: observed once per view, so a restart (e.g.
        // back from WeChat/Alipay) neither re-requests nor shows the tips again.
        mViewModel.getPriceInfo().observe(viewLifecycleOwner) {
            // The first entry is marked
            // checked so a plan is already selected before any tap.
            it.firstOrNull()?.isChecked = true
            mAdapter.setList(it)
        }
        mViewModel.getBottomAboutContent().observe(viewLifecycleOwner) {
            mBinding.tvBottomPrimary.text = it
        }
        mViewModel.isShowPayTips().observe(viewLifecycleOwner) {
            val context = requireContext()
            XPopup.Builder(context).asCustom(PayTipsPopupView(context, it)).show()
        }
        // The three collectors are tied to the view lifecycle and restart each time the view
        // reaches STARTED. They stop when it drops below STARTED, for example while the payment
        // app is in front. Null values are skipped, so only an emitted order or result acts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.wxOrderInfoModel.collectLatest {
                        it?.let {
                            doWxPay(it)
                        }
                    }
                }
                launch {
                    mViewModel.payResult.collectLatest {
                        it?.let {
                            // Navigation arguments here are strings, so the result model travels
                            // as JSON and the result screen has to parse it back.
                            val payResult = Gson().toJson(it)
                            val action = PayFragmentDirections.actionPayFragmentToPayResultFragment(payResult)
                            findNavController().navigate(action)
                        }
                    }
                }
                launch {
                    mViewModel.aliPayOrderInfoMode.collectLatest {
                        it?.let { doAliPay(it) }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Pushes the toolbar below the status bar by setting its top margin to the inset. The
        // margin is replaced each time, so repeated inset dispatches do not add up.
        mBinding.toolbar.applyWindowInsets { v, insets, initialPadding ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = systemBar.top
        }
        // The XML bottom margin is captured once, before any inset callback. Each dispatch then
        // adds the inset to this base, not to a margin that was already raised. Example: base 24
        // and a 48 bar give 72, and a second dispatch still gives 72.
        val marginBottom = (mBinding.ivPay.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        mBinding.ivPay.applyWindowInsets { v, insets, initialPadding ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = marginBottom + systemBar.bottom
        }

        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mUserInfo?.let {
            // A missing avatar address becomes an empty string, so Glide is still called and the
            // load fails instead of being skipped.
            val url = it.info?.headimgurl ?: ""
            Glide.with(this@PayFragment).load(url)
                .apply(RequestOptions.circleCropTransform()).into(mBinding.ivHeader)
            mBinding.tvPhone.text = it.info?.nickname
        }
        mBinding.tvPrimary.text = getPrimaryText()
        // Without LinkMovementMethod, the ClickableSpans draw their colour but never receive taps.
        mBinding.tvPrimary.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created lazily by the FragmentDataBinding delegate, so the root view
        // comes from it and the inflater is not used.
        return mBinding.root
    }

    private fun onPriceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Enforces a single selection by rewriting every item's flag in place. Example: tapping
        // position 2 of three plans leaves only index 2 checked. setList then redraws the list
        // with the same objects.
        val list = mAdapter.data.mapIndexed { index, vipPriceInfoModel ->
            vipPriceInfoModel.isChecked = position == index
            vipPriceInfoModel
        }
        mAdapter.setList(list)
    }

    /**
     * Acts like a radio button: it checks WeChat Pay and clears Alipay, and tapping it again when
     * already checked changes nothing, so both boxes can never end up cleared.
     */
    private fun onWxPayChecked(view: View) {
        if (!mBinding.cbWxpay.isChecked) {
            mBinding.cbAlipay.isChecked = false
            mBinding.cbWxpay.isChecked = true
        }
    }

    private fun onAlipayChecked(view: View) {
        if (!mBinding.cbAlipay.isChecked) {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWxpay.isChecked = false
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onPayClick(view: View) {
        // Does nothing when no plan is checked. If neither checkbox is checked, no order is
        // requested either; the WeChat box is tested first.
        val vipPriceInfoModel = mAdapter.data.firstOrNull { it.isChecked } ?: return
        if (mBinding.cbWxpay.isChecked) {
            mViewModel.getWxOrderInfo(vipPriceInfoModel)
        } else if (mBinding.cbAlipay.isChecked) {
            mViewModel.getAlipayOrderInfo(vipPriceInfoModel)
        }
    }

    companion object {
        // Static forms of the click handlers, for PayClickListener.
        @JvmStatic fun onAlipayChecked(fragment: PayFragment, view: View) = fragment.onAlipayChecked(view)
        @JvmStatic fun onWxPayChecked(fragment: PayFragment, view: View) = fragment.onWxPayChecked(view)
        @JvmStatic fun onPayClick(fragment: PayFragment, view: View) = fragment.onPayClick(view)
        @JvmStatic fun onBackClick(fragment: PayFragment, view: View) = fragment.onBackClick(view)
    }
}
