package span

import android.text.style.AbsoluteSizeSpan

/** The smaller "(n)" count after a title: the text size in pixels. */
class CountSpan(size: Int) : AbsoluteSizeSpan(size)
