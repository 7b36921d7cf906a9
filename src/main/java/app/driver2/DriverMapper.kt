package app.driver2

import com.seltetix.core.models.Driver

/** Reads a driver document's fields, for documents that do not map straight onto [Driver]. */
interface DriverMapper {
    fun fromMap(id: String, data: Map<String, Any?>?): Driver?
}
