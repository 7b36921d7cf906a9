/*
 * Lays out a settings column with country, display name and vehicle number cards, then a test ride
 * button. Each card's click flips onReset's boolean, so observers react to the change and not to a
 * fixed value. onSave and onCancel are only read when the button is pressed, and their current
 * values are passed to onTestRide together with formatter and its code. locale must not be null,
 * because the country text dereferences it with !!.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.AppButton
import com.seltetix.driver.R
import components.IconActionCard
import components.SeparatorLine
import device.DeviceInfo
import icons.IconResolver
import strings.localizedString
import app.ui.content.ButtonVariant
import java.util.Locale

@Composable
fun SettingsContent(
    formatter: CountryCode,
    locale: Locale?,
    driverName: String,
    vehicleNumber: String,
    onTestRide: (CountryCode, String, Boolean, Boolean) -> Unit,
    onReset: MutableState<Boolean>,
    onSave: MutableState<Boolean>,
    onCancel: MutableState<Boolean>
) {
    // The column has 18dp horizontal and 14dp vertical padding and puts 6dp between children.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // ── Country ───────────────────────────────────────────────────────
        IconActionCard(
            icon = IconResolver.countryIcon(),
            title = localizedString(R.string.country),
            subtitle = localizedString(R.string.country_subtitle),
            actionText = "${formatter.localizedName(locale!!)} ${formatter.code}",
            onClick = { onReset.value = !onReset.value }
        )
        // Separators sit only between the three cards, so none appears before the button.
        SeparatorLine()

        // ── Display Name ──────────────────────────────────────────────────
        IconActionCard(
            icon = DeviceInfo.nameIcon(),
            title = localizedString(R.string.display_name),
            subtitle = localizedString(R.string.set_driver_name),
            actionText = driverName,
            onClick = { onReset.value = !onReset.value }
        )
        SeparatorLine()

        // ── Vehicle Number ────────────────────────────────────────────────
        IconActionCard(
            icon = IconResolver.vehicleIcon(),
            title = localizedString(R.string.vehicle_number),
            subtitle = vehicleNumber,
            actionText = vehicleNumber,
            onClick = { onReset.value = !onReset.value }
        )

        // With the column's 6dp spacing on both sides of this spacer, the vehicle card and the
        // button end up 18dp apart (6 + 6 + 6).
        Spacer(Modifier.height(6.dp))
        // ── Test Ride button ───────────────────────────────────────────────
        AppButton(
            localizedString(R.string.test_ride),
            { onTestRide(formatter, formatter.code, onSave.value, onCancel.value) },
            Modifier.fillMaxWidth(),
            variant = ButtonVariant.Primary
        )
    }
}
