package app.driver3

/**
 * The ride offer screen's holder as FlagSetter sees it: only its Compose stability flags ($stable),
 * read to have the class initialized before the offer flag flips; 0 marks it stable.
 */
object RideOfferScreen {
    @JvmField val stableFlags: Int = 0
}
