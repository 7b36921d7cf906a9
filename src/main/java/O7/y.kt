package O7

import com.seltetix.core.models.Ride

/**
 * Shrunk key-selector lambda (a lambda group; kind 9, the one constructed): a lazy row of rides is
 * keyed by each ride's id.
 */
class y(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Ride).id
}
