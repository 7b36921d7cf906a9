package app.driver2

import app.firebase.FirebaseProvider
import com.seltetix.core.models.DriverEarnings
import kotlinx.coroutines.coroutineScope

/** The driver's earnings, summed from completed rides (see [EarningsSummaryBuilder]). */
class EarningsRepository {
    val db get() = FirebaseProvider.firestore()

    suspend fun fetchEarnings(userId: String): DriverEarnings =
        coroutineScope { EarningsSummaryBuilder(this@EarningsRepository, userId).build(this) }
}
