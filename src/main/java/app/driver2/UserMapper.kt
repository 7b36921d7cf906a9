package app.driver2

import com.seltetix.core.models.User

/** Reads a user document's fields, for documents that do not map straight onto [User]. */
interface UserMapper {
    fun fromMap(id: String, data: Map<String, Any?>?): User?
}
