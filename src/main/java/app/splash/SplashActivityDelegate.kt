package app.splash

import A4.i_2
import android.util.TypedValue
import android.view.ViewGroup
import com.seltetix.driver.MainActivity

/**
 * Applies the activity theme and watches the decor view for the system splash screen view.
 */
class SplashActivityDelegate(
    activity: MainActivity,
) : i_2(activity, 16) {

    /**
     * One instance per delegate, so B registers the same listener that later removes itself by
     * passing null.
     */
    val listener: SplashHierarchyListener = SplashHierarchyListener(this, activity)

    /**
     * The theme is applied through L before the listener is set; a decor view holds a single
     * hierarchy listener, so this replaces any set earlier.
     */
    override fun B() {
        val activity = b as MainActivity
        val theme = activity.theme
        L(theme, TypedValue())

        // Wait for the splash screen view to be added to the decor view.
        ((activity.window.decorView) as ViewGroup).setOnHierarchyChangeListener(listener)
    }
}
