package app.driver2

import com.seltetix.core.models.DriverRegistrationData

/** Reads a registration document's fields, for documents that do not map straight onto [DriverRegistrationData]. */
interface RegistrationMapper {
    fun fromMap(id: String, data: Map<String, Any?>?): DriverRegistrationData?
}
