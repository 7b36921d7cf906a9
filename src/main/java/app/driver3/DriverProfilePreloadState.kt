/*
 * Bundles a profile preload's optional user id, user and stats with a loading flag and error text;
 * every field defaults to null or false.
 */
package app.driver3

import com.seltetix.core.models.DriverStats
import com.seltetix.core.models.User

data class DriverProfilePreloadState(
    val userId: String? = null,
    val user: User? = null,
    val stats: DriverStats? = null,
    val loading: Boolean = false,
    val error: String? = null,
)
