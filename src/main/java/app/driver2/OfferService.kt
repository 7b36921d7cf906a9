package app.driver2

/** The phone sign-in repository, under the name the phone-check callbacks use. */
typealias OfferService = ActionState
