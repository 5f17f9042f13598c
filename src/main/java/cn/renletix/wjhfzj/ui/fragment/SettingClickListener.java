/*
 * Sends clicks on the settings screen to the owning fragment's static handlers for going back,
 * cancelling the account or the third option.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int action) {
        this.action = action;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingFragment.onNavigateBackClick(this.fragment, view);
                return;
            case 1:
                SettingFragment.onCancelAccountClick(this.fragment, view);
                return;
            // Every code except 0 and 1 ends up in the requirement handler.
            default:
                SettingFragment.onRequirementClick(this.fragment, view);
                return;
        }
    }
}
