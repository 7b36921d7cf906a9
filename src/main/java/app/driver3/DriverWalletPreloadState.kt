/*
 * Immutable snapshot of a driver wallet load, holding the user, their transactions, a loading flag
 * and an error, all empty by default.
 */
package app.driver3

import com.seltetix.core.models.Transaction
import com.seltetix.core.models.User

data class DriverWalletPreloadState(
    val userId: String? = null,
    val user: User? = null,
    val transactions: List<Transaction> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null
)
