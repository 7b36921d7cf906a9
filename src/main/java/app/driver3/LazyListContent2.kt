/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor used: each secondary
 * constructor sets the kind and stores its inputs, and invoke casts those inputs back when Compose
 * calls it. Kinds 0 and 1 receive a LazyListScope and add items to it, returning Unit. Kind 2
 * receives a DisposableEffectScope and returns the onDispose result, which is what a
 * DisposableEffect body must produce. The fields must be set by the matching constructor before
 * invoke runs.
 */
package app.driver3

import android.os.Looper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import java.util.Locale

// Content of two lazy lists and of a location-updates effect; [kind] selects which one runs.
internal class LazyListContent2 private constructor(private val kind: Int) : Function1<Any, Any> {
    /**
     * The fields are shared slots. Each constructor assigns only the ones its branch reads, so
     * reading any other slot would throw UninitializedPropertyAccessException. The same slot holds
     * a different type per kind: state is the banner flag in kind 0, a ColorScheme2 in kind 1, and
     * the enabled flag in kind 2.
     */
    private lateinit var options: Map<*, *>
    private lateinit var primary: Any
    private lateinit var state: Any
    private lateinit var extra: Any
    private lateinit var secondary: Any
    private lateinit var callback: Any
    private lateinit var locale: Locale
    private lateinit var items: List<IsoOption>

    /**
     * Kind 0 stores bannedItem in primary, banner in state, expanded in secondary and
     * tileListState in callback.
     */
    constructor(
        options: Map<*, *>,
        bannedItem: () -> Unit,
        tileListState: (String) -> Unit,
        banner: MutableState<Boolean>,
        expanded: MutableState<List<*>>
    ) : this(0) {
        this.options = options
        this.primary = bannedItem
        this.state = banner
        this.secondary = expanded
        this.callback = tileListState
    }

    /**
     * Kind 1 keeps palette in state and selectedId in extra, and invoke casts them back to
     * ColorScheme2 and String.
     */
    constructor(items: List<IsoOption>, callback: (String) -> Unit, locale: Locale, palette: ColorScheme2, selectedId: String) : this(1) {
        this.items = items
        this.callback = callback
        this.locale = locale
        this.state = palette
        this.extra = selectedId
    }

    /**
     * Kind 2 keeps client in primary, request in extra, enabled in state and visible in secondary.
     */
    constructor(
        client: FusedLocationProviderClient,
        request: LocationRequest,
        callback: DriverLocationCallback2,
        enabled: MutableState<Boolean>,
        visible: MutableState<Boolean>
    ) : this(2) {
        this.primary = client
        this.extra = request
        this.callback = callback
        this.state = enabled
        this.secondary = visible
    }

    /**
     * The type arguments of MutableState and of the function types are erased, so these casts
     * check only the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any): Any {
        return when (kind) {
            0 -> {
                val list = p as LazyListScope
                // The header is always added first, whether or not there are entries.
                list.item(content = ListHeaderContent(primary as () -> Unit, state as MutableState<Boolean>, 0))
                val entries = secondary as MutableState<List<*>>
                // An empty list gets one placeholder item instead of entries. The footer is added
                // after it in both cases.
                if (entries.value.isEmpty()) {
                    list.item(content = LazyListSingletons.emptyPlaceholder)
                } else {
                    // The value is read once, so count, keys, content types and item content all
                    // use the same list.
                    val value = entries.value
                    list.items(
                        count = value.size,
                        key = IndexedItemKey(6, ItemKeySelector(13), value),
                        contentType = IndexedContentType(2, value),
                        itemContent = EntryItemContent(value, options, callback as (String) -> Unit, 1)
                    )
                }
                list.item(content = LazyListSingletons.footer)
                Unit
            }
            1 -> {
                val list = p as LazyListScope
                // Unlike kind 0, kind 1 adds no header, footer or placeholder, so an empty list
                // adds zero items.
                list.items(
                    count = items.size,
                    key = IndexedItemKey(11, ItemKeySelector(22), items),
                    contentType = IndexedContentType(7, items),
                    itemContent = OptionItemContent(items, callback as (String) -> Unit, locale, state as ColorScheme2, extra as String)
                )
                Unit
            }
            else -> {
                val request = extra as LocationRequest
                val scope = p as DisposableEffectScope
                val enabled = (state as MutableState<Boolean>).value
                val client = primary as FusedLocationProviderClient
                val locationCallback = callback as DriverLocationCallback2
                // Updates are requested only when both flags are true. Otherwise nothing is
                // requested, but the dispose step below is still registered.
                if (enabled && (secondary as MutableState<Boolean>).value) {
                    try {
                        // Location results are delivered on the main thread's looper.
                        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                    } catch (securityException: SecurityException) {
                        // Without location permission no updates are requested.
                    }
                }
                // This is registered on every path, including a skipped request or a
                // SecurityException, so leaving composition always removes the callback.
                scope.onDispose {
                    client.removeLocationUpdates(locationCallback)
                }
            }
        }
    }
}
