/*
 * Filters a user's driver worlds down to the five in supportedWorlds, keeping their order, and can
 * reorder a list so that one chosen world comes first.
 */
package app.driver3

import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import com.seltetix.core.models.getEffectiveDriverWorlds

val supportedWorlds = setOf(
    DriverWorld.taxi,
    DriverWorld.airport,
    DriverWorld.tuktuk,
    DriverWorld.shipping,
    DriverWorld.crane
)

// Moves the given world to the front of the list when it is present.
fun prioritizeWorld(worlds: List<DriverWorld>, world: DriverWorld?): List<DriverWorld> {
    // A null or absent world returns the same list, e.g. [taxi, crane] with airport stays [taxi,
    // crane].
    if (world == null || !worlds.contains(world)) return worlds
    return buildList {
        add(world)
        // Every copy of world is dropped here, so [taxi, crane, taxi] with taxi becomes [taxi,
        // crane].
        addAll(worlds.filter { it != world })
    }
}

/**
 * A null user gives an empty list.
 */
fun getEffectiveSupportedWorlds(user: User?): List<DriverWorld> =
    filterSupported(user?.let { getEffectiveDriverWorlds(it) } ?: emptyList())

fun filterSupported(worlds: List<DriverWorld>): List<DriverWorld> =
    worlds.filter { supportedWorlds.contains(it) }.toList()
