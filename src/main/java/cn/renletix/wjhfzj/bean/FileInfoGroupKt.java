/*
 * Holds four color resource IDs for audio group items, and the getter returns that same array each
 * time.
 */
package cn.renletix.wjhfzj.bean;

import cn.renletix.wjhfzj.R;

public final class FileInfoGroupKt {
    private static final Integer[] COLOR_AUDIO_GROUP_ITEM = {
            R.color.audio_shape_bg_1, R.color.audio_shape_bg_2, R.color.audio_shape_bg_3, R.color.audio_shape_bg_4
    };

    public static final Integer[] getCOLOR_AUDIO_GROUP_ITEM() {
        return COLOR_AUDIO_GROUP_ITEM;
    }
}
