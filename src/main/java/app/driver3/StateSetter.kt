/*
 * Writes untyped values into Compose states through a single callable. An integer kind chosen at
 * construction decides which type both the state and the value are cast to.
 */
package app.driver3

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import androidx.compose.runtime.MutableState

/**
 * Kinds map to types as follows: 0, 12–14 and 16–23 String; 1–11, 26 and 28 Boolean; 24 Ride?; 25
 * String?; 27 Int; any other kind, negatives included, RideOffer?.
 */
class StateSetter(private val kind: Int, val target: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only the value cast is checked at run time, because generic state types are erased.
            // A value of the wrong type, or null for a non-null kind, throws here, while a state
            // of the wrong type is written without error.
            0 -> (target as MutableState<String>).value = value as String
            1 -> (target as MutableState<Boolean>).value = value as Boolean
            2 -> (target as MutableState<Boolean>).value = value as Boolean
            3 -> (target as MutableState<Boolean>).value = value as Boolean
            4 -> (target as MutableState<Boolean>).value = value as Boolean
            5 -> (target as MutableState<Boolean>).value = value as Boolean
            6 -> (target as MutableState<Boolean>).value = value as Boolean
            7 -> (target as MutableState<Boolean>).value = value as Boolean
            8 -> (target as MutableState<Boolean>).value = value as Boolean
            9 -> (target as MutableState<Boolean>).value = value as Boolean
            10 -> (target as MutableState<Boolean>).value = value as Boolean
            11 -> (target as MutableState<Boolean>).value = value as Boolean
            12 -> (target as MutableState<String>).value = value as String
            13 -> (target as MutableState<String>).value = value as String
            14 -> (target as MutableState<String>).value = value as String
            // Kind 15 stores the picked amount.
            15 -> (target as MutableState<Double?>).value = value as Double?
            16 -> (target as MutableState<String>).value = value as String
            17 -> (target as MutableState<String>).value = value as String
            18 -> (target as MutableState<String>).value = value as String
            19 -> (target as MutableState<String>).value = value as String
            20 -> (target as MutableState<String>).value = value as String
            21 -> (target as MutableState<String>).value = value as String
            22 -> (target as MutableState<String>).value = value as String
            23 -> (target as MutableState<String>).value = value as String
            24 -> (target as MutableState<Ride?>).value = value as Ride?
            25 -> (target as MutableState<String?>).value = value as String?
            26 -> (target as MutableState<Boolean>).value = value as Boolean
            // Kind 27 is the sole integer slot, so an Int passed under any other kind throws.
            27 -> (target as MutableState<Int>).value = value as Int
            28 -> (target as MutableState<Boolean>).value = value as Boolean
            else -> (target as MutableState<RideOffer?>).value = value as RideOffer?
        }
    }
}
