package app.driver3

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.seltetix.core.models.RideOffer

internal class ClearRideNotifications(
    private val offers: List<RideOffer>,
    private val notifiedIds: MutableSet<String>,
    private val context: Context,
) {
    // Cancels notifications of offers that are no longer listed, then remembers the current ids
    public final suspend fun invoke() {
        val mutableSet = offers.map { it.id }.toMutableSet()
        for (str in notifiedIds - mutableSet) {
            runCatching {
                // The notification id is taken as the offer id's string hash. runCatching keeps
                // one failed cancel from stopping the rest.
                NotificationManagerCompat.from(context).cancel(str.hashCode())
            }
        }
        // This replaces the remembered set with the current ids. With no offers, every remembered
        // notification is cancelled.
        notifiedIds.clear()
        notifiedIds.addAll(mutableSet)
    }
}
