package data

import app.driver2.RideChatRepository

/** Sends the driver's messages of a ride's chat. */
object RideApi {
    /**
     * Sends [text] as [senderId]'s message in the chat of [rideId]. A refusal by the chat's rules
     * (quota used up, ride ended, not a member of the ride) comes as [RideActionException]; other
     * failures (network, backend) pass through as they are.
     */
    suspend fun submit(api: RideChatRepository, rideId: String, senderId: String, text: String) {
        try {
            api.sendMessage(rideId, senderId, text)
        } catch (e: IllegalStateException) {
            throw RideActionException(e.message, e)
        }
    }
}
