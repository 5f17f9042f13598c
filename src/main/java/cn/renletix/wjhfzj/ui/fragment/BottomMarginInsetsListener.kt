/*
 * Sets a view's bottom margin to the bottom inset of system bars and keyboard combined, ignoring
 * initial padding.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import ext.InitialPadding

/**
 * Expects MarginLayoutParams on the view, else the cast throws; a bottom inset of 48 px gives a 48
 * px margin.
 */
internal val BottomMarginInsetsListener: (View, WindowInsetsCompat, InitialPadding) -> Unit =
    { view: View, insets: WindowInsetsCompat, _: InitialPadding ->
        val navigation = insets.getInsets(
            WindowInsetsCompat.Type
                .systemBars()
                .or(WindowInsetsCompat.Type.ime())
        )
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = navigation.bottom
    }
