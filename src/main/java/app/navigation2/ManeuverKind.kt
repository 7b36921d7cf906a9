package app.navigation2

/** The kinds of turn the car navigation tells apart: one enum with the maneuver switch tables' [navigation.Maneuver]. */
typealias ManeuverKind = navigation.Maneuver
