/*
 * Builds a Driver from a raw document map, checking each field's type so that a missing or
 * mistyped field becomes a default rather than an exception. Any Number is accepted and narrowed,
 * and strings default to empty or null. Enum fields are matched by name; status is matched
 * case-insensitively and falls back to offline.
 */
package app.parsing

import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.RideCategory
import com.seltetix.core.models.Vehicle

/** Reads a driver document field by field, for data that does not map straight onto [Driver]. */
object AddressFormatter {
    fun parseDriver(id: String, data: Map<String, Any>): Driver {
        // Returns null when the key is absent or holds a non-string value.
        fun str(map: Map<*, *>, key: String) = map[key] as? String
        // A missing or non-map vehicle reads as an empty map, so every vehicle field takes its
        // default.
        val vehicle = (data["vehicle"] as? Map<*, *>).orEmpty()
        val location = data["currentLocation"] as? Map<*, *>
        // Unknown world names and non-string entries are dropped rather than failing the parse.
        val worlds = (data["driverWorlds"] as? List<*>).orEmpty().mapNotNull { world(it) }
        return Driver(
            id = id,
            userNumericId = (data["userNumericId"] as? Number)?.toLong(),
            name = str(data, "name").orEmpty(),
            phoneNumber = str(data, "phoneNumber").orEmpty(),
            rating = (data["rating"] as? Number)?.toDouble() ?: 0.0,
            totalRides = (data["totalRides"] as? Number)?.toInt() ?: 0,
            photoURL = str(data, "photoURL"),
            vehicle = Vehicle(
                make = str(vehicle, "make").orEmpty(), model = str(vehicle, "model").orEmpty(),
                color = str(vehicle, "color").orEmpty(), licensePlate = str(vehicle, "licensePlate").orEmpty(),
                licensePlateCity = str(vehicle, "licensePlateCity"), licensePlateCode = str(vehicle, "licensePlateCode"),
                licensePlateLetter = str(vehicle, "licensePlateLetter"), licensePlateDigits = str(vehicle, "licensePlateDigits"),
                licensePlateType = str(vehicle, "licensePlateType"), year = (vehicle["year"] as? Number)?.toInt(),
                category = RideCategory.values().firstOrNull { it.name == vehicle["category"] },
            ),
            currentLocation = location?.let {
                // A location map without numeric coordinates yields 0.0 for each missing one,
                // whereas an absent map gives a null location.
                Coordinate((it["latitude"] as? Number)?.toDouble() ?: 0.0, (it["longitude"] as? Number)?.toDouble() ?: 0.0)
            },
            geohash = str(data, "geohash"),
            status = DriverStatus.values().firstOrNull { it.name.equals(str(data, "status"), ignoreCase = true) } ?: DriverStatus.offline,
            driverWorld = world(data["driverWorld"]),
            driverWorlds = worlds,
            intercityCities = (data["intercityCities"] as? List<*>).orEmpty().filterIsInstance<String>(),
            currentCity = str(data, "currentCity").orEmpty(),
            fcmToken = str(data, "fcmToken"),
        )
    }

    /**
     * The match is exact and case-sensitive; any other value, including null, gives null.
     */
    private fun world(value: Any?) = DriverWorld.values().firstOrNull { it.name == value }
}
