package app.sorting

import com.seltetix.core.models.DemandHotspot
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.Shipment

/**
 * The orders lists of offers and hotspots are shown in, chosen by [mode]: shipments (10) and ride
 * offers (15) newest first; demand hotspots (20 to 22) busiest first.
 */
class OfferComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        10 -> (b as Shipment).createdAt.compareTo((a as Shipment).createdAt)
        15 -> ((b as RideOffer).requestedAt ?: b.createdAt).compareTo((a as RideOffer).requestedAt ?: a.createdAt)
        else -> (b as DemandHotspot).weight.compareTo((a as DemandHotspot).weight)
    }
}
