package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.seltetix.driver.MainActivity

/**
 * Waits for the system [SplashScreenView] to be added to the decor view and then unregisters
 * itself from the decor view.
 */
class SplashHierarchyListener(
    val owner: SplashActivityDelegate,
    val activity: MainActivity,
) : ViewGroup.OnHierarchyChangeListener {

    /**
     * Only a SplashScreenView child triggers work; other children added to the decor view leave
     * this listener registered.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val empty = WindowInsets.Builder().build()
            val outBounds = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE,
            )
            // The result of this check is not used.
            val insets =
                empty === child.rootView.computeSystemWindowInsets(empty, outBounds) &&
                    outBounds.isEmpty
            // The listener is only needed until the splash screen view shows up.
            ((activity.window.decorView) as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling, because the listener detaches itself as soon as the splash view
     * is added.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
