/*
 * Streams WeatherConfig values from the weather pricing document. A second listener on
 * weather_state shares a weather state holder, which SurgeListener reads when it builds each
 * config. Both registrations go to the close action.
 */
package app.driver2

import app.firebase.FirebaseProvider
import app.model.WeatherConfig
import app.pricing.NumberParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Weather state plus the weather pricing configuration from Firestore snapshots. */
suspend fun ProducerScope<Any?>.weatherCollector(converter: NumberParser) {
    val weatherState = Ref.ObjectRef<Any?>()
    weatherState.element = emptyMap<Any?, Any?>()
    val pricingConfig = Ref.ObjectRef<Any?>()
    // Default config, sent below unless the pricing listener has already replaced it.
    pricingConfig.element = WeatherConfig()
    val weatherRegistration = FirebaseProvider.firestore().collection("weather_state")
        .addSnapshotListener(ChatSnapshotListener(weatherState, this, pricingConfig, 2))
    val pricingRegistration = FirebaseProvider.firestore().collection("app_config").document("weather_pricing")
        .addSnapshotListener(SurgeListener(pricingConfig, weatherState, converter, this))
    val initial = pricingConfig.element
    trySend(initial)
    // Keeps the producer open until cancellation and passes both registrations to the closer.
    awaitClose(ListenerRegistrations(weatherRegistration, pricingRegistration))
}
