/*
 * Extends the JzvdStd video player to inflate the app's own layout; the playing-state and progress
 * callbacks only pass through to the base class.
 */
package cn.renletix.wjhfzj.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.renletix.wjhfzj.R;
import cn.jzvd.JzvdStd;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerView extends JzvdStd {
    @Override
    public int getLayoutId() {
        return R.layout.view_viedo_player_view;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    /**
     * Delegates with a null attribute set, so both constructors reach the same two-argument base
     * constructor.
     */
    public VideoPlayerView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
