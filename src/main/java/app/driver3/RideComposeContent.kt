/*
 * Renders one of several small Compose UI blocks, picked by an integer slot, from a single
 * captured value that each branch casts to the type it needs. Branches cover a link-coloured text,
 * a ride detail card, a shipment status panel, a navigation icon button, a rating chip, a wallet
 * balance chip, a trip count chip, a destination city list, and a default contact card. Each
 * branch draws only when the composer is not skipping and otherwise jumps to the end of its group.
 * Branches that cache objects or lambdas do so through the composer's remembered slots.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import j0.P_2
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors
import com.seltetix.core.models.DriverStats
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.User
import com.seltetix.driver.R as Res
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One Function3 serves every block; the caller must pair each slot with a captured value of the
 * type that branch casts to, or the cast throws ClassCastException at composition time.
 */
internal class RideComposeContent(
    private val slot: Int,
    private val captured: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * The scope argument and the changed bitmask are not read, so recomposition is gated only by
     * composer.skipping in each branch.
     */
    override operator fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (slot) {
            0 -> {
                // When the composer reports skipping, the group's previous output is reused
                // through skipToGroupEnd instead of being drawn again.
                if (!composer.skipping) {
                    // A null or non-AppColors captured value fails here.
                    val colors = captured as AppColors
                    Text(
                        text = "\u0631\u062c\u0648\u0639 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0633\u0628\u0628",
                        color = colors.linkText,
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (!composer.skipping) {
                    // Reads this group's remembered slot and builds the formatter only when that
                    // slot does not hold a SimpleDateFormat, for example on first composition;
                    // storing it lets later recompositions reuse the same instance with the
                    // device's default locale.
                    val timeFmt = composer.rememberedValue()
                        as? SimpleDateFormat
                        ?: SimpleDateFormat(
                            "yyyy-MM-dd HH:mm",
                            Locale.getDefault(),
                        ).also { composer.updateRememberedValue(it) }
                    val ride = captured as Ride

                    // Insertion order is display order: id and creation time always come first,
                    // then optional rows, then pickup, dropoff and payment, then any fares and the
                    // phone number.
                    val items = buildList {
                        add(string(Res.string.ride_id, composer) to ride.id)
                        add(string(Res.string.ride_created_at, composer) to timeFmt.format(ride.createdAt))
                        // The scheduled time row appears only when the ride has one.
                        ride.scheduledPickupTime?.let {
                            add(
                                string(Res.string.ride_scheduled_at, composer) to timeFmt.format(
                                    it,
                                ),
                            )
                        }
                        // The round-trip row is added only for round trips and shows a fixed label
                        // rather than a yes/no value.
                        if (ride.isRoundTrip) {
                            add(
                                string(Res.string.settings_round_trip, composer) to string(
                                    Res.string.ride_round_trip_enabled,
                                    composer,
                                ),
                            )
                        }
                        add(string(Res.string.pickup, composer) to addressOrDefault(ride.pickupLocation, composer))
                        add(string(Res.string.dropoff, composer) to addressOrDefault(ride.dropLocation, composer))
                        add(string(Res.string.payment_method, composer) to paymentLabel(ride, composer))
                        // Each fare row is added only when that fare is non-null and is converted
                        // to Double before formatFare.
                        ride.offeredFare?.let {
                            add(string(Res.string.offered_fare, composer) to formatFare(it.toDouble()))
                        }
                        ride.finalFare?.let {
                            add(string(Res.string.final_fare, composer) to formatFare(it.toDouble()))
                        }
                        // The phone row is skipped when there is no passenger, no number, or a
                        // blank number.
                        ride.passenger?.phoneNumber
                            ?.takeIf { !it.isBlank() }
                            ?.let { add(string(Res.string.phone_number, composer) to it) }
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                        composer = composer,
                    ) {
                        Text(
                            text = string(Res.string.ride_details_title, composer),
                            fontWeight = FontWeight.Bold,
                            style = composer.consume(LocalTypography).titleMedium,
                            composer = composer,
                        )
                        // passengerName ends up null when there is no passenger, and the elvis
                        // below maps that case to the same fallback label.
                        val passenger = ride.passenger
                        // Passenger's non-blank first and last names, or the fallback label
                        val passengerName = if (passenger == null) {
                            null
                        } else {
                            // Example: first name "Sam" and a blank last name give "Sam" with no
                            // trailing space, while two blank names give an empty string and fall
                            // through to the fallback.
                            val fullName = listOf(passenger.firstName, passenger.lastName)
                                .filter { !it.isBlank() }
                                .joinToString(" ")
                            if (fullName.isBlank()) string(Res.string.passenger_unknown, composer) else fullName
                        }
                        // The passenger name becomes the row title, and the collected label/value
                        // pairs become its details.
                        RideDetailRow(
                            title = passengerName ?: string(Res.string.passenger_unknown, composer),
                            details = items,
                            composer = composer,
                        )
                        // Adds 12.dp of space after the row, on top of the 12.dp spacing the
                        // column already places between children.
                        Spacer(Modifier.height(12.dp), composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (!composer.skipping) {
                    // The captured value must be a Shipment, and only its status is shown.
                    val shipment = captured as Shipment
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                        composer = composer,
                    ) {
                        Text(
                            text = string(Res.string.status, composer),
                            fontWeight = FontWeight.Bold,
                            style = composer.consume(LocalTypography).titleMedium,
                            composer = composer,
                        )
                        // The label text comes from ShipmentScreens.statusLabel, and its colour is
                        // the primary colour of the consumed colour set.
                        Text(
                            text = ShipmentScreens.statusLabel(shipment.status, composer),
                            color = composer.consume(P_2.a).primary,
                            composer = composer,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (!composer.skipping) {
                    // The captured click callback is passed straight through without being
                    // remembered.
                    val action = captured as () -> Unit
                    IconButton(
                        onClick = action,
                        content = ComposableSingletons.navigationIcon,
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (!composer.skipping) {
                    // The captured value must be a boxed Double, and a null value fails the cast.
                    val rating = captured as Double
                    Text(
                        text = "\u2605",
                        color = Color(0xFFE8A308),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        composer = composer,
                    )
                    Spacer(Modifier.width(3.dp), composer)
                    // Locale.US keeps the decimal separator a dot whatever the device locale, and
                    // the format rounds to one place, so 4.76 shows as "4.8".
                    Text(
                        text = "%.1f".format(Locale.US, rating),
                        color = composer.consume(P_2.a).onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (!composer.skipping) {
                    val driver = captured as User?
                    val balance = if (driver != null) driver.driverCredit + driver.walletBalance else 0.0
                    // A new formatter is built on every pass. US grouping with no fraction digits
                    // turns 1234.6 into "1,235".
                    val formatter = NumberFormat.getNumberInstance(Locale.US)
                    formatter.maximumFractionDigits = 0
                    Text(
                        text = formatter.format(balance),
                        color = composer.consume(P_2.a).onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        composer = composer,
                    )
                    Spacer(Modifier.width(3.dp), composer)
                    Text(
                        text = string(Res.string.wallet_tab, composer),
                        color = StatLabelColor,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.SemiBold,
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (!composer.skipping) {
                    // A null stats object or a null total both show "0".
                    val stats = captured as DriverStats?
                    Text(
                        text = stats?.totalRides?.toString() ?: "0",
                        color = composer.consume(P_2.a).onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        composer = composer,
                    )
                    Spacer(Modifier.width(3.dp), composer)
                    Text(
                        text = string(Res.string.settings_total_trips, composer),
                        color = composer.consume(P_2.a).onSurface.copy(alpha = 0.6f),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.SemiBold,
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if (!composer.skipping) {
                    val onCitySelected = captured as (Any?) -> Unit
                    // The two lambdas use two consecutive remembered slots, read in a fixed order:
                    // select first, then clear. Each is rebuilt when the callback differs from the
                    // previous composition or when its slot is still Composer.Empty. Otherwise the
                    // cached lambda is kept, so the list keeps receiving the same instances.
                    val selectChanged = composer.changed(onCitySelected)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = { city: Any? -> onCitySelected(city) }
                        composer.updateRememberedValue(onSelect)
                    }
                    val clearChanged = composer.changed(onCitySelected)
                    var onClear = composer.rememberedValue()
                    if (clearChanged || onClear === Composer.Empty) {
                        // Clearing reuses the selection callback with a null city.
                        onClear = { onCitySelected(null) }
                        composer.updateRememberedValue(onClear)
                    }
                    // The list gets the 0 flags argument, the destinationCities value, and the two
                    // cached lambdas in clear-then-select order.
                    DestinationCityList(
                        0,
                        destinationCities,
                        onClear as () -> Unit,
                        onSelect as (Any?) -> Unit,
                        composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (!composer.skipping) {
                    // This fallback branch handles every slot number not matched above and expects
                    // captured to be a Context.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 28.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        composer = composer,
                    ) {
                        Icon(
                            imageVector = chatIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(52.dp),
                            tint = Color(0xFF25D366),
                            composer = composer,
                        )
                        // Typography is consumed once and shared by the title and message texts.
                        val typography = composer.consume(LocalTypography)
                        Text(
                            text = string(Res.string.contact_title, composer),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = typography.headlineSmall,
                            composer = composer,
                        )
                        Text(
                            text = string(Res.string.contact_message, composer),
                            color = composer.consume(P_2.a).onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp,
                            style = typography.bodyLarge,
                            composer = composer,
                        )
                        Spacer(Modifier.height(4.dp), composer)
                        val buttonShape = RoundedCornerShape(18.dp)
                        val buttonColors = ButtonDefaults.buttonColors(containerColor = Color(0xFF25D366))
                        val context = captured as Context
                        // changedInstance compares the Context by identity, so the chat lambda is
                        // rebuilt whenever a different Context arrives and openSupportChat always
                        // receives the current one.
                        val contextChanged = composer.changedInstance(context)
                        var openChat = composer.rememberedValue()
                        if (contextChanged || openChat === Composer.Empty) {
                            openChat = { openSupportChat(context) }
                            composer.updateRememberedValue(openChat)
                        }
                        // The button fills the width at a fixed 56.dp height, and its label comes
                        // from a shared composable instead of being built here.
                        HapticButton(
                            onClick = openChat as () -> Unit,
                            modifier = Modifier.fillMaxWidth().height(56.dp),
                            colors = buttonColors,
                            shape = buttonShape,
                            content = ComposableSingletons.contactButtonLabel,
                            composer = composer,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
