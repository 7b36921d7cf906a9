/*
 * Routes Animator start, end and cancel events by the kind fixed at construction, casting target
 * and owner to the types that kind expects, so a mismatched pair fails with a ClassCastException
 * on the first event. Kind 0 adds the animator to the owner Panel's runningAnimators on start,
 * then removes it from there and from the target list on end. Kind 1 forwards every event to a
 * Callback, and kind 2 sets a ViewHolder's animation fraction to 1 before dispatching the end.
 */
package app.animation

import viewcompat.Callback
import viewcompat.ViewHolder
import viewcompat.ViewUtils
import collection.ItemList
import app.driver3.DriverMapHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import org.maplibre.android.annotations.Polygon

class AnimationListener(val kind: Int, val target: Any, val owner: Any) :
    AnimatorListenerAdapter() {
    /**
     * Shorthand for kind 0, where the owner must be a Panel and the target an ItemList.
     */
    constructor(owner: Panel, target: ItemList) : this(0, target, owner)
    final override fun onAnimationEnd(animator: Animator) {
        when (this.kind) {
            0 -> {
                (this.target as ItemList).remove(animator)
                (this.owner as Panel).runningAnimators.remove(animator)
            }
            1 -> (this.target as Callback).onEnd()
            2 -> {
                (this.target as ViewHolder).animation.setFraction(1.0f)
                ViewUtils.dispatchEnd(this.owner as View, this.target)
            }
            // The finished animation's polygons are taken off the map.
            else -> for (polygon in this.target as List<Polygon>) {
                (this.owner as DriverMapHolder).map.removePolygon(polygon)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (this.kind) {
            0 -> (this.owner as Panel).runningAnimators.add(animator)
            1 -> (this.target as Callback).onStart()
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (this.kind) {
            1 -> (this.target as Callback).onCancel()
            else -> super.onAnimationCancel(animator)
        }
    }
}
