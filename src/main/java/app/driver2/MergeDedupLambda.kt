package app.driver2

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import sorting.ComparatorOfferComparator
import util.CollectionUtils2

class MergeDedupLambda(private val mode: Int) {
    var first: List<Any?> = emptyList()
    var second: List<Any?> = emptyList()

    suspend fun invoke(first: List<Any?>, second: List<Any?>): Any {
        // Works on a fresh instance, so this instance's first and second fields stay untouched.
        val merge = MergeDedupLambda(mode)
        merge.first = first
        merge.second = second
        return merge.invoke()
    }

    /**
     * Merges both lists and keeps the first item per id.
     * Mode 0 holds rides; any other mode holds ride offers, which are sorted afterwards.
     */
    fun invoke(): Any {
        return when (mode) {
            // distinctBy keeps the first occurrence, so on a duplicate id the earlier item in the
            // concatenated list wins.
            0 -> CollectionUtils2.concat(first, second)
                .distinctBy { (it as Ride).id }
            else -> CollectionUtils2.sortedWith(
                ComparatorOfferComparator(15),
                CollectionUtils2.concat(first, second).distinctBy { (it as RideOffer).id }
            )
        }
    }
}
