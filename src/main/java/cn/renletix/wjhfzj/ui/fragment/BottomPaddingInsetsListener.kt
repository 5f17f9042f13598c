/*
 * Adds the bottom inset of system bars and keyboard combined to the view's initial bottom padding,
 * keeping its current padding on the other sides.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.view.View
import androidx.core.view.WindowInsetsCompat
import ext.InitialPadding

/**
 * Starts from the initial padding rather than the current one, so repeated inset passes do not
 * stack: initial 16 plus inset 48 gives 64 every time.
 */
internal val BottomPaddingInsetsListener: (View, WindowInsetsCompat, InitialPadding) -> Unit =
    { view: View, insets: WindowInsetsCompat, padding: InitialPadding ->
        val navigation = insets.getInsets(
            WindowInsetsCompat.Type
                .systemBars()
                .or(WindowInsetsCompat.Type.ime())
        )
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            padding.bottom.plus(navigation.bottom)
        )
    }
