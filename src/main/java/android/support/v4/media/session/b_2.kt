package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk holder of icon getters (an R8-merged class); only the members the app calls. */
object b_2 {
    /** The vehicle in the circle of a vehicle type row (guess: the car icon). */
    @JvmStatic
    fun l(): ImageVector = Icons.Filled.DirectionsCar

    /** The send arrow, built by hand on first use and kept here. */
    @JvmField
    var b: ImageVector? = null

    /** The support agent of the notifications banner, built by hand on first use and kept here. */
    @JvmField
    var j: ImageVector? = null
}
