/*
 * Handles a child's bring-into-view request by running two branches at once: one queues the target
 * rectangle on the responder and suspends until that queued request is resumed or cancelled, while
 * the other forwards the same request from this node through b_2.i. The lambda computeTargetRect
 * gives back is called again each time it is needed, so every caller sees the current layout
 * rather than a stored rectangle. The attached flag, set in Q, must be true before
 * computeTargetRect returns any rectangle, so requests made earlier are neither queued nor given
 * bounds.
 */
package app.bringintoview

import F0.c_2
import H5.b_2
import L.h_2
import L.m_2
import W0.u_2
import Y0.A_2
import Y0.o_2
import Y0.r0_2
import app.sync.a_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import z0.q

/**
 * Handles bring-into-view requests for a child: the request is queued on the [responder]
 * and, at the same time, passed on from this node.
 */
class BringIntoViewResponderNode : q(), a_2, A_2 {

    /** Receives the queued bring-into-view requests. */
    lateinit var responder: m_2

    /** Set once [Q] has been called. */
    var attached: Boolean = false

    override fun E0(): Boolean = false

    /**
     * coroutineScope returns only after both launched branches finish, so this call stays
     * suspended while the queued request is pending.
     */
    override suspend fun M(childCoordinates: r0_2, contestScope: () -> c_2?) {
        // The lambda is re-run on each call, so its result follows later layout changes.
        val parentBounds = { computeTargetRect(this, childCoordinates, contestScope) }
        coroutineScope {
            launch {
                val node = this@BringIntoViewResponderNode
                val responder = node.responder
                val bounds = { computeTargetRect(node, childCoordinates, contestScope) }
                // Computed once up front; a null rectangle or a true R0 result ends the first
                // branch without queuing anything.
                val rect = bounds()
                if (rect != null && !responder.R0(rect, responder.L_3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = h_2(bounds, continuation)
                        val queue = responder.H
                        // Computed again because the bounds can become null between the earlier
                        // check and this suspension.
                        val requestRect = bounds()
                        if (requestRect == null) {
                            // With no rectangle to show, the caller resumes at once and nothing is
                            // added to the queue.
                            continuation.resume(Unit)
                        } else {
                            // Removes the request from the queue when the waiting caller is
                            // cancelled.
                            continuation.invokeOnCancellation { queue.a.k(request) }
                            val requests = queue.a
                            // Insert after the newest queued request whose bounds contain the new
                            // ones, otherwise at the front.
                            run enqueue@{
                                // Walks from the last queued request to the first.
                                for (index in (0 until requests.c).reversed()) {
                                    val existing = (requests.a[index] as h_2).a.invoke()
                                    if (existing != null) {
                                        val intersection = requestRect.e(existing)
                                        // For example, a new rectangle 0,0,10,10 against a queued
                                        // one at 0,0,100,100 overlaps it in exactly 0,0,10,10, so
                                        // the new request goes right after that entry.
                                        if (intersection == requestRect) {
                                            requests.a(index + 1, request)
                                            return@enqueue
                                        }
                                        if (intersection != existing) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            for (i in requests.c - 1..index) {
                                                (requests.a[index] as h_2).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached when the queue is empty or no queued rectangle overlaps
                                // to exactly the new one.
                                requests.a(0, request)
                            }
                            if (!responder.M) responder.S0()
                        }
                    }
                }
            }
            launch {
                b_2.i(this@BringIntoViewResponderNode, parentBounds)
            }
        }
    }

    override fun Q(changes: u_2) {
        attached = true
    }

    companion object {
        /**
         * Returns the bounds from [contestScope] placed relative to [node], or null unless
         * [node] is attached and has been placed and [coordinates] is attached.
         */
        @JvmStatic
        fun computeTargetRect(
            node: BringIntoViewResponderNode,
            coordinates: r0_2,
            contestScope: () -> c_2?,
        ): c_2? {
            if (!node.C || !node.attached) return null
            val rootCoordinates = o_2.f(node)
            // contestScope is only called when V0().C is true; otherwise the result is null and it
            // is never called.
            val target = if (coordinates.V0().C) {
                contestScope()?.i(rootCoordinates.u(coordinates, false).d())
            } else null
            return target
        }
    }
}
