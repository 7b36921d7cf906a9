package app.driver3

/** A bottom-bar tab as its click handler reads it (the route it opens): the [DriverTab] the bar holds. */
typealias NavigationItem = DriverTab
