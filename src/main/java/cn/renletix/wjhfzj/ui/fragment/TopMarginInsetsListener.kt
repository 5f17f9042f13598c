/*
 * Sets a view's top margin to the top inset of system bars and keyboard combined, ignoring initial
 * padding.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import ext.InitialPadding

/**
 * Requires FrameLayout.LayoutParams on the view, otherwise the cast throws.
 */
internal val TopMarginInsetsListener: (View, WindowInsetsCompat, InitialPadding) -> Unit =
    { view: View, insets: WindowInsetsCompat, _: InitialPadding ->
        val statusBar = insets.getInsets(
            WindowInsetsCompat.Type
                .systemBars()
                .or(WindowInsetsCompat.Type.ime())
        )
        (view.layoutParams as FrameLayout.LayoutParams).topMargin = statusBar.top
    }
