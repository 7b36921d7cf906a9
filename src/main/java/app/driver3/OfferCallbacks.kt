package app.driver3

/** Receives the new set of offer or ride ids the offer list keeps. */
typealias SetCallback = (Set<String>) -> Unit

/** Receives the new map of declined offer versions, keyed by ride id. */
typealias MapCallback = (Map<String, DeclinedOfferVersion>) -> Unit
