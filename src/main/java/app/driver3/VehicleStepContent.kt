package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.driver.R

/**
 * The registration wizard's vehicle step (route profile/vehicle), under its header: the signed-in driver's registration
 * and vehicle as VehicleDetailsLoader loads them, one field per vehicle detail, and the step's submit,
 * DriverRegistrationTask's second kind (the first tap asks to confirm, the second saves through VehicleSaveLambda).
 */
@Composable
fun VehicleStepContent() {
    val uid = remember { FirebaseAuth.getInstance().currentUser?.uid }
    val registrations = remember { DriverRegistrationRepository() }
    val drivers = remember { DriverRepository() }
    val registration = remember { mutableStateOf<DriverRegistrationData?>(null) }
    val fields = remember { List(4) { mutableStateOf<String?>(null) } }
    val year = remember { mutableStateOf<String?>("") }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmationShown = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    LaunchedEffect(uid) {
        VehicleDetailsLoader(uid, registrations, mutableStateOf(false), registration, mutableStateOf(null), mutableStateOf(false),
            fields[0], fields[1], fields[2], fields[3], year, error).load()
    }
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val submit = remember(uid, haptics, scope) {
        DriverRegistrationTask(uid, haptics, scope, registration, confirmationShown, saving, registrations, drivers,
            fields[0], fields[1], fields[2], fields[3], year, error)
    }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        listOf(R.string.vehicle_make, R.string.vehicle_model, R.string.vehicle_plate, R.string.vehicle_color, R.string.vehicle_year)
            .zip(fields + year).forEach { (label, state) ->
                OutlinedTextField(state.value.orEmpty(), { state.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
            }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { submit.invoke() }, enabled = !saving.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (confirmationShown.value) R.string.action_confirm else R.string.action_submit))
        }
    }
}
