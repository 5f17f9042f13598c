/*
 * Sets a view's height to the bottom inset of system bars and keyboard combined, ignoring the
 * initial padding.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.view.View
import androidx.core.view.WindowInsetsCompat
import ext.InitialPadding

/**
 * requestLayout follows because the height is written straight into the layout params.
 */
internal val BottomHeightInsetsListener: (View, WindowInsetsCompat, InitialPadding) -> Unit =
    { view: View, insets: WindowInsetsCompat, _: InitialPadding ->
        val navigation = insets.getInsets(
            WindowInsetsCompat.Type
                .systemBars()
                .or(WindowInsetsCompat.Type.ime())
        )
        view.layoutParams.height = navigation.bottom
        view.requestLayout()
    }
