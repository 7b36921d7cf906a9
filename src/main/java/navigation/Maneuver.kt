package navigation

/** The kinds of turn the car navigation tells apart. */
enum class Maneuver { ARRIVE, LEFT, RIGHT, ROUNDABOUT, STRAIGHT, MERGE, UTURN, SLIGHT_LEFT, SLIGHT_RIGHT }
