package app.driver2

/** The phone sign-in repository, under the name the phone-check and code-request steps use. */
typealias OfferService = ActionState
