package app.navigation2

/** The kind of turn a [NavManeuver] asks for; picks its default instruction and its icon. */
enum class ManeuverKind { STRAIGHT, LEFT, RIGHT, SLIGHT_LEFT, SLIGHT_RIGHT, UTURN, ROUNDABOUT, MERGE, ARRIVE }
