/*
 * Forwards clicks on the payment-result screen to one of two static handlers on the owning
 * fragment.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

// Click listener for PayResult
public final class PayResultClickListener implements View.OnClickListener {
    public final int action;
    public final PayResultFragment fragment;

    public PayResultClickListener(PayResultFragment payResultFragment, int action) {
        this.action = action;
        this.fragment = payResultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PayResultFragment.onBackClick(this.fragment, view);
                return;
            // Every code except 0, including negative ones, performs the navigate-up action.
            default:
                PayResultFragment.onNavigateUpClick(this.fragment, view);
                return;
        }
    }
}
