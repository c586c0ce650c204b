/*
 * Applies each animation frame to target according to kind. Kind 0 sets an AlphaHolder drawable's
 * alpha from a Float value, and kind 1 hands the frame to
 * LastActionStateController.handleAnimatorUpdate. Any other kind stores an Int value as a
 * SpinnerView tick and invalidates the view. Target and value types must match kind, or the casts
 * throw.
 */
package app.ui.animation

import android.animation.ValueAnimator
import app.status.SpinnerView
import com.eldero.android.platform.swipelayout.internal.behaviour.LastActionStateController

/**
 * Shared ValueAnimator.AnimatorUpdateListener, dispatching on [kind].
 */
class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = target as AlphaHolder
                val alpha = animation.animatedValue as Float
                holder.drawable.alpha = alpha
            }
            1 -> LastActionStateController.handleAnimatorUpdate(target as LastActionStateController.AnimatorListener, animation)
            else -> {
                val spinner = target as SpinnerView
                spinner.tick = animation.animatedValue as Int
                spinner.invalidate()
            }
        }
    }
}
