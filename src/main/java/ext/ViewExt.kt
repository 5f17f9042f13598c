package ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The padding a view had when its insets listener was set up. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Calls [block] with the view, each new set of window insets and the padding the view had before, so
 * the block can add the insets to the original padding instead of to the last result.
 */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    /**
     * Captured once before any insets arrive, so repeated insets passes add to this and don't pile
     * up.
     */
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        // Returned unconsumed so child views still receive the insets.
        insets
    }
    /**
     * Insets only reach attached views, so for a detached view the request waits until it is
     * attached.
     */
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so the request is sent on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
