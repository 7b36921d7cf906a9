package app.driver3

/** A bottom-bar item: its route, label and the two icons, as [DriverTab] holds them. */
typealias NavItem = DriverTab
