package app.driver3

import com.seltetix.core.models.DriverWorld

/** The items of the profile's world list. */
object ProfileListItems {
    /** The worlds among [list] (the shell hands the profile the driver's worlds), in its order. */
    fun from(list: List<*>?): List<DriverWorld> = list.orEmpty().filterIsInstance<DriverWorld>()
}
