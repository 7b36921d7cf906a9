package app.bringintoview

import F0.c_2
import H5.b_2

/**
 * Keeps the [BringIntoViewRequesterNode]s registered with it and forwards a bring-into-view
 * request for a rectangle to each of them.
 */
class BringIntoViewRequesterRegistry {

    /** The nodes currently registered with this registry. */
    val requesters = p0.e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /**
     * Asks every registered node, one after the other, to bring [c] into view.
     */
    suspend fun bringIntoView(c: c_2) {
        // Only the first requesters.c slots hold nodes; the rest of the 16-slot array may be null.
        val arr = requesters.a
        for (i in 0 until requesters.c) {
            val node = arr[i] as BringIntoViewRequesterNode
            // Nodes are handled one at a time, so each call waits until the previous one returns.
            b_2.i(node) { c }
        }
    }
}
