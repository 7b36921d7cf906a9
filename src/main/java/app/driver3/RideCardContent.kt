/*
 * Renders a padded form column with a title and five labeled text fields. Each field shows one
 * string state, and enabledState turns all of them on or off together. Each field's change handler
 * is a TextFieldUpdater built from the field's index and its state, remembered per state object so
 * recomposition reuses it. The two colours passed at construction style every field.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LabeledTextField
import com.seltetix.driver.R

/**
 * Holds the states by reference; reading their values inside Content makes the column recompose
 * when any of them changes.
 */
class RideCardContent(
    val firstState: MutableState<String>,
    val textColor: Color,
    val containerColor: Color,
    val secondState: MutableState<String>,
    val thirdState: MutableState<String>,
    val fourthState: MutableState<String>,
    val fifthState: MutableState<String>,
    val enabledState: MutableState<Boolean>
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a Column, even though it adds a
     * nested Column of its own.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = z0.c_2.m
        ) {
            Text(
                text = stringResource(R.string.add_ride_ledger),
                color = j0.P_2.a.current.onSurface,
                fontWeight = n1.z_2.w,
                style = j0.L2_2.a.current.titleMedium
            )
            LabeledTextField(
                value = firstState.value,
                onValueChange = remember(firstState) {
                    // Indices 0 to 4 follow the order of the fields from top to bottom.
                    TextFieldUpdater(0, firstState)
                },
                label = stringResource(R.string.add_ride_fare_label),
                enabled = enabledState.value,
                textColor = textColor,
                containerColor = containerColor,
            )
            LabeledTextField(
                enabled = enabledState.value,
                value = secondState.value,
                onValueChange = remember(secondState) {
                    TextFieldUpdater(1, secondState)
                },
                label = stringResource(R.string.add_ride_driver_fare_label),
                textColor = textColor,
                containerColor = containerColor)
            LabeledTextField(
                value = thirdState.value,
                onValueChange = remember(thirdState) {
                    TextFieldUpdater(2, thirdState)
                },
                label = stringResource(R.string.add_ride_waiting_label),
                enabled = enabledState.value,
                textColor = textColor,
                containerColor = containerColor
            )
            // The arguments here are in a different order from the other fields, but because they
            // are named, the order has no effect.
            LabeledTextField(
                containerColor = containerColor,
                value = fourthState.value,
                onValueChange = remember(fourthState) {
                    TextFieldUpdater(3, fourthState)
                },
                label = stringResource(R.string.add_ride_commission_label),
                textColor = textColor,
                enabled = enabledState.value

            )
            LabeledTextField(
                containerColor = containerColor,
                value = fifthState.value,
                onValueChange = remember(fifthState) {
                    TextFieldUpdater(4, fifthState)
                },
                label = stringResource(R.string.add_ride_payment_label),
                textColor = textColor,
                enabled = enabledState.value
            )
        }
    }
}
