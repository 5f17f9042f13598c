package cn.renletix.wjhfzj.bean;

import cn.renletix.wjhfzj.R;

public final class FileInfoGroupKt {
    /**
     * Four background colors for audio group items; index math by callers must stay within 0 to 3.
     */
    private static final Integer[] COLOR_AUDIO_GROUP_ITEM = {
            R.color.skin_bg_audio_group_item_0, R.color.skin_bg_audio_group_item_1, R.color.skin_bg_audio_group_item_2, R.color.skin_bg_audio_group_item_3
    };

    public static final Integer[] getCOLOR_AUDIO_GROUP_ITEM() {
        return COLOR_AUDIO_GROUP_ITEM;
    }
}
