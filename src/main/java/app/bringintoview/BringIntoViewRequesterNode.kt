package app.bringintoview

import z0.q

/**
 * Node that adds itself to the [BringIntoViewRequesterRegistry.requesters] of its
 * [requesterOwner] while attached.
 */
class BringIntoViewRequesterNode : q() {

    /**
     * The registry whose [BringIntoViewRequesterRegistry.requesters] this node is added to in
     * [H0] and removed from in [I0].
     */
    var requesterOwner: BringIntoViewRequesterRegistry? = null

    override fun E0(): Boolean = false

    /** Attach hook: re-adds this node to its owner's requesters. */
    override fun H0() {
        val owner = requesterOwner
        if (owner != null) {
            // Removing before adding keeps the node from being listed twice if H0 runs again
            // without I0.
            owner.requesters.k(this)
            owner.requesters.b(this)
        }
        requesterOwner = owner
    }

    /** Detach hook: removes this node from its owner's requesters. */
    override fun I0() {
        // With no owner there is nothing to remove.
        requesterOwner?.requesters?.k(this)
    }
}
