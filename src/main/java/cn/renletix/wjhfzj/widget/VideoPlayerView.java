package cn.renletix.wjhfzj.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.renletix.wjhfzj.R;
import cn.jzvd.JzvdStd;

import k3.a_2;

/**
 * Video player using the project's own layout.
 */
public final class VideoPlayerView extends JzvdStd {
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void j(int i, long j, long j2) {
        super.j(i, j, j2);
    }

    public VideoPlayerView(Context context) {
        // Delegates to the two-argument constructor with no attributes.
        this(context, (AttributeSet) null);
        a_2.e(context, "context");
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        a_2.e(context, "context");
    }
}
