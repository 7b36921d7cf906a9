package app.driver3

/** A map sheet action for a place: directions in Google Maps (0), Waze (1) or any map app (other), as [NavigationOpener] opens them. */
typealias MapAction = NavigationOpener
