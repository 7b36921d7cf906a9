/*
 * Builds a DriverRegistrationData from a raw document map. Each field is read loosely by type, and
 * missing, blank or unrecognised values fall back to null, an empty string or a fixed default.
 */
package mapping

import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus
import com.seltetix.core.models.DriverWorld

/** Reads `driver_registrations` documents field by field, for data that does not map straight onto the model. */
object ThemeLocal {
    /** Vehicle fields are taken flat (`vehicleMake`) or from the nested `vehicle` map; unknown values take defaults. */
    fun decodeRegistration(id: String, raw: Map<String, Any?>): DriverRegistrationData {
        // A "vehicle" value that is missing or not a map counts as empty, so nested lookups yield
        // null.
        val vehicle = raw["vehicle"] as? Map<*, *> ?: emptyMap<String, Any?>()
        // Takes raw[key] when it is a non-blank String. Otherwise it takes vehicle[nested], if a
        // nested key is given, again only when non-blank. For example, vehicleMake "" with
        // vehicle.make "Kia" yields "Kia".
        fun str(key: String, nested: String? = null) =
            (raw[key] as? String)?.takeIf { it.isNotBlank() } ?: nested?.let { (vehicle[it] as? String)?.takeIf(String::isNotBlank) }
        // status matches on each enum's raw value, and serviceType matches on the enum name.
        // lastStepIndex truncates any Number, so 2.7 gives 2. vehicleYear reads vehicle.year only
        // when raw vehicleYear is null. A non-numeric vehicleYear such as "2019" therefore gives
        // null.
        return DriverRegistrationData(
            id = id,
            userId = str("userId").orEmpty(),
            status = DriverRegistrationStatus.values().firstOrNull { it.raw == raw["status"] } ?: DriverRegistrationStatus.pending,
            rejectionReason = str("rejectionReason"),
            lastStepIndex = (raw["lastStepIndex"] as? Number)?.toInt() ?: 0,
            serviceType = DriverWorld.values().firstOrNull { it.name == raw["serviceType"] } ?: DriverWorld.taxi,
            vehicleMake = str("vehicleMake", "make").orEmpty(),
            vehicleModel = str("vehicleModel", "model").orEmpty(),
            vehicleColor = str("vehicleColor", "color").orEmpty(),
            vehicleYear = ((raw["vehicleYear"] ?: vehicle["year"]) as? Number)?.toInt(),
            licensePlateNumber = str("licensePlateNumber", "licensePlate").orEmpty(),
            licensePlateCity = str("licensePlateCity", "licensePlateCity"),
            licensePlateLetter = str("licensePlateLetter", "licensePlateLetter"),
            vehiclePhotoUrl = str("vehiclePhotoUrl"),
            nationalIdUrl = str("nationalIdUrl"),
            nationalIdBackUrl = str("nationalIdBackUrl"),
            drivingLicenseUrl = str("drivingLicenseUrl"),
            carRegistrationUrl = str("carRegistrationUrl"),
            carRegistrationBackUrl = str("carRegistrationBackUrl"),
            insuranceDocumentUrl = str("insuranceDocumentUrl"),
        )
    }
}
