package app.navigation2

/** The kinds of turn the car navigation tells apart. */
enum class ManeuverKind { ARRIVE, LEFT, RIGHT, ROUNDABOUT, STRAIGHT, MERGE, UTURN, SLIGHT_LEFT, SLIGHT_RIGHT }
