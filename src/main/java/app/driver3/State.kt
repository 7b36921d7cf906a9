package app.driver3

/** What OfferStore keeps of the offers the driver put aside: dismissed offer and ride ids, declined offer versions. */
data class State(
    val dismissedOfferIds: Set<String>,
    val dismissedRideIds: Set<String>,
    val declinedOfferVersions: Map<String, DeclinedOfferVersion>,
)
