/*
 * Copies the ride's payment-change time into state. changedFlag is raised only when a non-null
 * time differs from the stored one; a null time is stored without raising the flag.
 */
package app.driver3

import com.seltetix.core.models.Ride
import java.util.Date

internal class PaymentChangeLambda(
    private val ride: Ride,
    private val paymentMethodChangedAt: androidx.compose.runtime.MutableState<Date?>,
    private val changedFlag: androidx.compose.runtime.MutableState<Boolean?>
) { operator fun invoke() { val value = ride.paymentMethodChangedAt; if (value != null && value != paymentMethodChangedAt.value) { changedFlag.value = true }; paymentMethodChangedAt.value = value } }
