/*
 * Dispatches clicks on the account screen to the owning fragment's static handlers by a fixed
 * action code. Codes 0 through 9 each map to one handler, covering avatar, logout, user info,
 * support, activation, sharing, help, feature page, agreement and privacy policy. All remaining
 * codes fall through to showing the version.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class MineClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; the caller must pass the code that matches the view this
     * listener is attached to.
     */
    public final int action;
    public final MineFragment fragment;

    public MineClickListener(MineFragment mineFragment, int action) {
        this.action = action;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MineFragment.handleAvatarClick(this.fragment, view);
                return;
            case 1:
                MineFragment.logout(this.fragment, view);
                return;
            case 2:
                MineFragment.onUserInfoClick(this.fragment, view);
                return;
            case 3:
                MineFragment.openCustomerService(this.fragment, view);
                return;
            case 4:
                MineFragment.onActivationClick(this.fragment, view);
                return;
            case 5:
                MineFragment.onShareClick(this.fragment, view);
                return;
            case 6:
                MineFragment.openHelpCenter(this.fragment, view);
                return;
            case 7:
                MineFragment.openFeaturePage(this.fragment, view);
                return;
            case 8:
                MineFragment.openUserAgreement(this.fragment, view);
                return;
            case 9:
                MineFragment.openPrivacyPolicy(this.fragment, view);
                return;
            // Reached for 10 and above or any negative code, so a mistyped code silently shows the
            // version.
            default:
                MineFragment.showVersion(this.fragment, view);
                return;
        }
    }
}
