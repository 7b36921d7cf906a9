/*
 * Turns Firestore snapshots into pricing values and sends them to the producer, with behaviour
 * chosen by the kind each constructor fixes. Kinds 0 and 1 share enabled, precision and multiplier
 * holders, so a settings update carries the latest zones and a zones update carries the latest
 * settings. Kind 2 builds a WeatherConfig, reading the weather state holder at the moment its
 * snapshot arrives. A null snapshot, or a document without data, emits nothing and changes no
 * state.
 */
package app.driver2

import app.model.SignalDefaults
import app.model.WeatherConfig
import app.pricing.NumberParser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/**
 * Snapshot listener shared by the surge and weather pricing flows. [kind] selects the handled
 * snapshot: 0 the surge settings document, 1 the surge zones query, 2 the weather pricing document.
 */
class SurgeListener private constructor(
    private val kind: Int,
    result: Ref.ObjectRef<Any?>,
    sink: ProducerScope<Any?>,
    state: Any,
    converter: Any,
) : EventListener<Any?> {

    /**
     * For kinds 0 and 1 this holds the zone multiplier map shared by both listeners; for kind 2 it
     * receives each built WeatherConfig.
     */
    private val result = result

    private val sink = sink

    /**
     * Holds enabled as a BooleanRef for kinds 0 and 1 and the weather state holder for kind 2. The
     * casts in onEvent rely on kind matching the constructor used.
     */
    private val state: Any = state

    /**
     * Holds precision as an IntRef for kinds 0 and 1 and the NumberParser for kind 2.
     */
    private val converter: Any = converter

    constructor(
        sink: ProducerScope<Any?>,
        enabled: Ref.BooleanRef,
        precision: Ref.IntRef,
        multipliers: Ref.ObjectRef<Any?>,
    ) : this(0, multipliers, sink, state = enabled, converter = precision)

    /**
     * This takes the same types as the kind 0 constructor in a different order, so the argument
     * order alone selects which snapshot is handled.
     */
    constructor(
        multipliers: Ref.ObjectRef<Any?>,
        sink: ProducerScope<Any?>,
        enabled: Ref.BooleanRef,
        precision: Ref.IntRef,
    ) : this(1, multipliers, sink, state = enabled, converter = precision)

    constructor(
        result: Ref.ObjectRef<Any?>,
        weatherState: Ref.ObjectRef<Any?>,
        converter: NumberParser,
        sink: ProducerScope<Any?>,
    ) : this(2, result, sink, state = weatherState, converter = converter)

    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val snapshot = value as DocumentSnapshot?
                if (snapshot != null) {
                    val data = snapshot.data
                    if (data != null) {
                        // A missing or non-boolean field keeps the previous enabled value.
                        val enabled: Boolean? = data["enabled"] as? Boolean
                        val ref = state as Ref.BooleanRef
                        enabled?.let { ref.element = it }

                        val number = data["geohashPrecision"] as? Number
                        val ref2 = converter as Ref.IntRef
                        if (number != null) {
                            // toInt truncates, so 6.9 becomes 6, and 0.5 becomes 0, which the
                            // check below rejects.
                            val precision = number.toInt()
                            // Only positive precisions replace the current one.
                            if (precision > 0) {
                                ref2.element = precision
                            }
                        }
                        // Reads multipliers from the shared holder so that a settings change does
                        // not drop zone data.
                        val defaults = SignalDefaults(
                            ref.element,
                            ref2.element,
                            result.element as Map<String, Double>
                        )
                        sink.trySend(defaults)
                    }
                }
            }
            1 -> {
                val snapshot = value as QuerySnapshot?
                if (snapshot != null) {
                    val zones = snapshot.documents
                        .mapNotNull {
                            val stringId = it.get("geohash") as? String
                            val trimmed = stringId?.trim()
                            // A value of " u4pru " becomes "u4pru", while a blank or non-string
                            // value gives null.
                            val id: String? = if (trimmed != null && trimmed.isEmpty() == false) trimmed else null
                            // Documents without a usable geohash are keyed by their id.
                            var key: String? = id
                            if (key == null) {
                                key = it.id
                            }
                            val mult = it.get("multiplier") as? Number
                            // Documents without a numeric multiplier are dropped. If two documents
                            // share a key, toMap keeps the later one.
                            if (mult != null) key to mult.toDouble() else null
                        }
                        .toMap()
                    // Replaces the whole map, so zones removed from the collection disappear.
                    // Stored so the next settings snapshot emits it.
                    result.element = zones
                    val defaults = SignalDefaults(
                        (state as Ref.BooleanRef).element,
                        (converter as Ref.IntRef).element,
                        zones
                    )
                    sink.trySend(defaults)
                }
            }
            else -> {
                val snapshot = value as DocumentSnapshot?
                if (snapshot != null) {
                    val map = snapshot.data
                    if (map != null) {
                        val elements = map["rainSurchargeByCity"] as? Map<*, *>
                        val parser = converter as NumberParser
                        var surchargeByCity: Map<String, Double?>? = null
                        if (elements != null) {
                            surchargeByCity = elements
                                .entries.mapNotNull { entry ->
                                    val key = entry.key as? String
                                    if (key != null) {
                                        // City keys are lowercased with Locale.ROOT, so "Lagos"
                                        // and "LAGOS" collapse into "lagos" and the last one wins.
                                        // Entries with non-string keys are skipped.
                                        key.lowercase(Locale.ROOT) to NumberParser.readDouble(parser, entry.value)
                                    } else null
                                }
                                .toMap()
                        }
                        // A missing or non-map rainSurchargeByCity yields an empty map rather than
                        // null.
                        if (surchargeByCity == null) surchargeByCity = emptyMap()
                        // Missing fields fall back to enabled false, a night start hour of 23 and
                        // a night end hour of 5.
                        val config = WeatherConfig(
                            map["enabled"] as? Boolean ?: false,
                            (state as Ref.ObjectRef<Any?>).element as Map<String, Boolean>,
                            surchargeByCity as Map<String?, Double?>,
                            NumberParser.readDouble(parser, map["defaultRainSurcharge"]),
                            NumberParser.readDouble(parser, map["nightSurcharge"]),
                            (map["nightStartHour"] as? Number)?.toInt() ?: 23,
                            (map["nightEndHour"] as? Number)?.toInt() ?: 5,
                        )
                        // Stored in the holder that the collector also passes to the weather state
                        // listener.
                        result.element = config
                        sink.trySend(config)
                    }
                }
            }
        }
    }
}
