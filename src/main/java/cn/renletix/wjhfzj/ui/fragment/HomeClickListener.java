/*
 * Sends banner clicks on the home screen to one of three static handlers on the owning fragment,
 * chosen by a code fixed at construction.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeFragment.onPhotoBannerClick(this.fragment, view);
                return;
            case 1:
                HomeFragment.onVideoBannerClick(this.fragment, view);
                return;
            // Every code other than 0 and 1 opens the file banner's handler.
            default:
                HomeFragment.onFileBannerClick(this.fragment, view);
                return;
        }
    }
}
