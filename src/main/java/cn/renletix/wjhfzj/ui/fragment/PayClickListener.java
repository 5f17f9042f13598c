/*
 * Forwards clicks on the payment screen to static handlers on the owning fragment. The code
 * chooses Alipay selection, WeChat Pay selection, starting payment or going back.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class PayClickListener implements View.OnClickListener {
    public final int action;
    public final PayFragment fragment;

    public PayClickListener(PayFragment payFragment, int action) {
        this.action = action;
        this.fragment = payFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PayFragment.onAlipayChecked(this.fragment, view);
                return;
            case 1:
                PayFragment.onWxPayChecked(this.fragment, view);
                return;
            case 2:
                PayFragment.onPayClick(this.fragment, view);
                return;
            // Any code outside 0 to 2 is treated as the back action.
            default:
                PayFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
