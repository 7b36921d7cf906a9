/*
 * Streams surge settings as SignalDefaults built from the surge settings document and the surge
 * zones collection. Both listeners share three Ref holders, so each snapshot updates its own part
 * and emits it together with the other source's latest values.
 */
package app.driver2

import app.firebase.FirebaseProvider
import app.model.SignalDefaults
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Surge settings and geohash zone multipliers from Firestore snapshots. */
suspend fun ProducerScope<Any?>.surgeCollector() {
    val multipliers = Ref.ObjectRef<Any?>()
    multipliers.element = emptyMap<String, Double>()
    val enabled = Ref.BooleanRef()
    enabled.element = true
    val precision = Ref.IntRef()
    // Defaults stand until a snapshot overrides them: enabled, precision 5 and no zone
    // multipliers.
    precision.element = 5

    val surgeRegistration = FirebaseProvider.firestore().collection("app_config").document("surge")
        .addSnapshotListener(SurgeListener(this, enabled, precision, multipliers))
    val zonesRegistration = FirebaseProvider.firestore().collection("surge_zones")
        .addSnapshotListener(SurgeListener(multipliers, this, enabled, precision))

    // Sends the current values at once, which are the defaults unless a listener has already run.
    trySend(
        SignalDefaults(
            enabled.element,
            precision.element,
            multipliers.element as Map<String, Double>
        )
    )
    awaitClose(ListenerRegistrations(surgeRegistration, zonesRegistration, 1))
}
