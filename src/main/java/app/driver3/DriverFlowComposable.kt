/*
 * Draws two parts of the driver flow: a full-screen, non-interactive route map for a shipment, and
 * a payment update form. The map screen has a close button and a button that hands off to
 * navigation. DriverFlowComposable only wraps ShipmentRouteContent in a Surface. The payment form
 * holds no state of its own: the caller owns every MutableState, reads the entered amount, method
 * and phone from them, and supplies both error texts.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.directions.RouteResult
import app.ui.input.AppTextField
import app.wallet.PaymentMethodOption
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Shipment
import com.seltetix.driver.R

// Full-screen route map with a top row holding a close button and a navigation button.
@Composable
internal fun ShipmentRouteContent(
    pickupLatLng: LatLng,
    shipment: Shipment,
    routeInfo: RouteResult?,
    onClick: () -> Unit,
    context: Context,
) {
    // Box stacks its children in order, so the Row declared after the map is drawn over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The shipment's own pickup and drop are converted here and passed to the map along with
        // the separate pickupLatLng parameter.
        val pickup = toLatLng(shipment.pickupLocation.coordinate)
        val drop = toLatLng(shipment.dropLocation.coordinate)
        // A null routeInfo still draws the map, with an empty point list instead of route points.
        RouteMap(
            Modifier.fillMaxSize(),
            pickupLatLng,
            pickup,
            drop,
            routePoints = routeInfo?.points ?: emptyList(),
            interactive = false,
        )
        // SpaceBetween puts the close button at the start and navigation at the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close only forwards onClick; the 0.92-alpha surface circle keeps the icon readable
            // over the map.
            IconButton(
                onClick = onClick,
                modifier = Modifier.background(
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                    CircleShape,
                ),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            // Navigation receives the same routeInfo, which may be null, together with the
            // shipment, pickupLatLng and context.
            Button(
                onClick = { openNavigation(routeInfo, shipment, pickupLatLng, context) },
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) {
                Icon(Icons.Filled.LocationOn, contentDescription = null)
            }
        }
    }
}

/**
 * Passes every argument unchanged to ShipmentRouteContent and only adds a full-size Surface in the
 * theme's surface color behind it.
 */
@Composable
internal fun DriverFlowComposable(
    pickupLatLng: LatLng,
    shipment: Shipment,
    routeInfo: RouteResult?,
    onClick: () -> Unit,
    context: Context,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
        ShipmentRouteContent(pickupLatLng, shipment, routeInfo, onClick, context)
    }
}

// Form for updating the payment: amount, payment method and the wallet phone number.
@Composable
internal fun PaymentUpdateContent(
    errorMessage: String?,
    amountState: MutableState<String>,
    paymentMethodState: MutableState<String>,
    phoneNumberState: MutableState<String>,
    phoneErrorState: MutableState<String?>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.payment_update_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.payment_update_subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Every edit goes straight into amountState; the number keyboard is only a hint, so the
        // text is neither filtered nor parsed here and the caller must validate it.
        AppTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it },
            label = stringResource(R.string.payment_amount_label),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // errorMessage appears just under the amount field and takes up space only when it is
        // non-null.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selection is the string in paymentMethodState; the options write "zaincash" or
            // "superqi", and any other value leaves both unselected. weight(1f) on each splits the
            // row evenly.
            PaymentMethodOption(
                stringResource(R.string.payment_zaincash),
                paymentMethodState.value == "zaincash",
                Modifier.weight(1f),
                { paymentMethodState.value = "zaincash" },
            )
            PaymentMethodOption(
                stringResource(R.string.payment_superqi),
                paymentMethodState.value == "superqi",
                Modifier.weight(1f),
                { paymentMethodState.value = "superqi" },
            )
        }
        // Label and placeholder check only for "superqi", so any other method value gets the
        // zaincash variants; the typed phone text is kept when the method changes.
        AppTextField(
            value = phoneNumberState.value,
            onValueChange = { phoneNumberState.value = it },
            label = stringResource(if (paymentMethodState.value == "superqi") R.string.payment_superqi_phone else R.string.payment_zaincash_phone),
            placeholder = if (paymentMethodState.value == "superqi") "07XXXXXXXXX" else "9647XXXXXXXX",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
        // The value is checked for null just before the !! reads it again.
        if (phoneErrorState.value != null) {
            Text(
                text = phoneErrorState.value!!,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
