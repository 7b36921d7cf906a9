/*
 * Builds a launcher shortcut that opens the app's main activity and hands it a route string to
 * open. The intent names the activity by class name and carries the route as an extra. Every
 * shortcut uses the launcher icon.
 */
package shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.seltetix.driver.R

/** Builds the launcher shortcuts; each opens MainActivity at [route] (its `extra_open_route`). */
object IconResolver {
    fun createShortcut(context: Context, id: String, shortLabel: String, longLabel: String, route: String): ShortcutInfoCompat {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setClassName(context.packageName, "com.seltetix.driver.MainActivity")
            // With both flags, a running main activity is brought forward and given the intent,
            // instead of a new copy stacking on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("extra_open_route", route)
        }
        return ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
    }
}
