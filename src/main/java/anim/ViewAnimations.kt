package anim

import android.view.View

object ViewAnimations {

    /** Animates the view's scale to [scaleX] x [scaleY] over [duration] ms. */
    @JvmStatic
    @JvmOverloads
    fun scaleTo(view: View, scaleX: Float, scaleY: Float, duration: Long = 200L) {
        // The animation starts from the current scale; a later call on the same view takes over
        // both properties.
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start()
    }
}
