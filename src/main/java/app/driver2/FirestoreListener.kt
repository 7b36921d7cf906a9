/*
 * Turns Firestore snapshot callbacks into typed values and pushes them onto a coroutine producer
 * channel, so one listener registration can back a callbackFlow. The single onEvent switches on
 * the integer kind fixed at construction. The kinds are 0 ads, 1 support inbox rows, 2 demand
 * hotspot config, 3 shipment offers, 4 notifications, 5 safety settings and 6 support inbox
 * summary; any other value means support messages. Each branch reads the raw snapshot, fills
 * missing or mistyped fields with defaults or drops the item, and emits at most one value per
 * event through trySend. Branches differ on errors: some emit an empty or null value, one only
 * logs, and others emit nothing or ignore the error argument.
 */
package app.driver2

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Ad
import com.seltetix.core.models.DemandHotspot
import com.seltetix.core.models.DemandHotspotsConfig
import com.seltetix.core.models.Notification
import com.seltetix.core.models.NotificationType
import com.seltetix.core.models.SafetySettings
import com.seltetix.core.models.ShipmentOffer
import com.seltetix.core.models.SupportInboxSummary
import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.channels.ProducerScope
import java.util.Date
import java.util.Locale

/**
 * EventListener adapter that routes Firestore callbacks into a coroutine
 * ProducerScope; [kind] selects how the snapshot is parsed.
 */
class FirestoreListener(
    private val sink: ProducerScope<Any?>,
    private val kind: Int,
) : EventListener<Any?> {
    /**
     * Values go out with trySend, which never suspends, and its result is not checked. A value the
     * channel cannot accept at that moment is lost, not retried.
     */
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val snapshot = value as QuerySnapshot?
                if (error == null) {
                    // On error nothing is emitted, so collectors keep the last list. A null
                    // snapshot yields an empty list. Documents that toObject cannot map to Ad are
                    // dropped. The copy replaces id with the document id and reads videoUrl from
                    // three alternative field spellings before falling back to the mapped value.
                    sink.trySend(
                        snapshot?.documents?.mapNotNull { document ->
                            document.toObject(Ad::class.java)?.let { ad ->
                                ad.copy(
                                    id = document.id,
                                    videoUrl = document.getString("videoUrl")
                                        ?: document.getString("videoURL")
                                        ?: document.getString("videUrl")
                                        ?: ad.videoUrl,
                                    storyTitle = document.getString("storyTitle") ?: ad.storyTitle,
                                    storyCircleMode = document.getString("storyCircleMode") ?: ad.storyCircleMode,
                                    storyCircleTarget = document.getString("storyCircleTarget") ?: ad.storyCircleTarget,
                                )
                            }
                        } ?: emptyList<Ad>()
                    )
                }
            }

            1 -> {
                val snapshot = value as QuerySnapshot?
                if (error != null) {
                    // An error replaces the inbox with an empty list instead of leaving the
                    // previous rows in place.
                    sink.trySend(emptyList<SupportMessageRow>())
                    return
                }
                val rows = snapshot?.documents.orEmpty().map { document ->
                    val fields = document.parseSupportInboxDocRaw()
                    // The preview is the last element of the messages list, taking content before
                    // text. A blank or missing result becomes null.
                    val last = ((fields.messages as List<*>).lastOrNull() as Map<*, *>?)?.let { message ->
                        (message["content"] as? String) ?: (message["text"] as? String)
                    }?.takeIf { it.isNotBlank() }

                    // The document's own updatedAt field wins over the fallback date from the
                    // parsed fields. The rows are then ordered newest first by that value.
                    SupportMessageRow(
                        id = fields.id,
                        senderName = fields.senderName,
                        lastSenderRole = fields.senderRole,
                        lastText = last,
                        updatedAt = document.dateField("updatedAt") ?: fields.fallbackDate,
                    )
                }.sortedByDescending(SupportMessageRow::updatedAt)
                sink.trySend(rows)
            }

            2 -> {
                // The error argument is not consulted here. A null snapshot or a document with no
                // data emits a default DemandHotspotsConfig.
                val raw = (value as DocumentSnapshot?)?.data
                if (raw == null) {
                    sink.trySend(DemandHotspotsConfig())
                } else {
                    // updatedAt accepts a Firestore Timestamp, a Date, or a number read as epoch
                    // milliseconds through Date(Long). Any other value gives null.
                    val updatedAt = when (val value = raw["updatedAt"]) {
                        is Timestamp -> value.toDate()
                        is Date -> value
                        is Number -> Date(value.toLong())
                        else -> null
                    }
                    // A missing or non-map cities field is treated as having no cities.
                    val cities = (raw["cities"] as? Map<*, *>) ?: emptyMap<Any?, Any?>()
                    val parsedCities = linkedMapOf<String, List<DemandHotspot>>()
                    // City keys are trimmed. An entry is skipped if its key is blank, its body is
                    // not a map, or it has no hotspots list. parsedCities is a LinkedHashMap, so
                    // the output keeps the iteration order of the source map.
                    cities.forEach { (rawKey, rawValue) ->
                        val key = (rawKey as? String)?.trim().orEmpty()
                        if (key.isEmpty()) return@forEach
                        val cityObj = rawValue as? Map<*, *> ?: return@forEach
                        val hotspots = (cityObj["hotspots"] as? List<*>)
                            ?: return@forEach
                        val rows = hotspots.mapNotNull { item ->
                            val mapItem = item as? Map<*, *> ?: return@mapNotNull null
                            // lat falls back to latitude, and lng falls back to longitude and then
                            // lon. A hotspot lacking either coordinate is dropped. Example:
                            // {"latitude": 52, "lon": 13} gives lat 52.0, lng 13.0, weight 0.0 and
                            // an empty label.
                            val lat = (mapItem["lat"] as? Number)?.toDouble()
                                ?: (mapItem["latitude"] as? Number)?.toDouble()
                                ?: return@mapNotNull null
                            val lng = (mapItem["lng"] as? Number)?.toDouble()
                                ?: (mapItem["longitude"] as? Number)?.toDouble()
                                ?: (mapItem["lon"] as? Number)?.toDouble()
                                ?: return@mapNotNull null
                            DemandHotspot(
                                lat = lat,
                                lng = lng,
                                weight = (mapItem["weight"] as? Number)?.toDouble() ?: 0.0,
                                label = (mapItem["label"] as? String)?.trim().orEmpty(),
                            )
                        }
                        // A city whose hotspots all failed to parse is left out entirely rather
                        // than stored with an empty list.
                        if (rows.isNotEmpty()) {
                            parsedCities[key] = rows
                        }
                    }
                    sink.trySend(DemandHotspotsConfig(updatedAt = updatedAt, cities = parsedCities))
                }
            }

            3 -> {
                val snapshot = value as QuerySnapshot?
                if (error != null) {
                    // Errors are only logged and nothing is emitted, so collectors keep the
                    // previous offer list.
                    android.util.Log.e("ShipmentOffers", "listener error: ${error.message}", error)
                    return
                }
                val docs = snapshot?.documents.orEmpty()
                android.util.Log.i("ShipmentOffers", "listener raw doc count: ${docs.size} ids: ${docs.map { it.id }}")
                // A document whose decoding throws is logged and skipped, and one that decodes to
                // null is skipped by mapNotNull. One bad offer therefore does not empty the list.
                val decoded = docs.mapNotNull { document ->
                    runCatching { document.toObject(ShipmentOffer::class.java) }
                        .onFailure { throwable ->
                            android.util.Log.e("ShipmentOffers", "decode failed for ${document.id}: ${throwable.message}", throwable)
                        }
                        .getOrNull()
                }
                // Expiry is judged against the time of this event only. An offer that expires
                // later stays in the emitted list until another snapshot arrives. Survivors are
                // sorted newest createdAt first.
                val now = Date()
                val sorted = decoded
                    .filter { it.expiresAt.after(now) }
                    .sortedByDescending { it.createdAt }
                android.util.Log.i("ShipmentOffers", "listener decoded offers: ${sorted.size}")
                sink.trySend(sorted)
            }

            4 -> {
                // The error argument is not checked. A null snapshot yields an empty list, and
                // documents without data are skipped.
                val snapshot = value as QuerySnapshot?
                sink.trySend(
                    snapshot?.documents
                        ?.mapNotNull { document ->
                            val raw = document.data ?: return@mapNotNull null
                            // The type string is trimmed, stripped of hyphens and underscores, and
                            // lowercased with Locale.US. For example, "Ride_Cancelled" and
                            // "ride-canceled" both become rideCancelled. Blank, missing or unknown
                            // types map to system. createdAt accepts a Timestamp, a Date or epoch
                            // milliseconds. Anything else, including a missing field, becomes the
                            // current time at parse.
                            Notification(
                                id = document.id,
                                title = raw["title"] as? String ?: "",
                                message = raw["message"] as? String ?: "",
                                type = (raw["type"] as? String)
                                    ?.takeIf { it.isNotBlank() }
                                    ?.trim()
                                    ?.replace("-", "")
                                    ?.replace("_", "")
                                    ?.lowercase(Locale.US)
                                    ?.let { value ->
                                        when (value) {
                                            "driverassigned" -> NotificationType.driverAssigned
                                            "shipmentupdate" -> NotificationType.shipmentUpdate
                                            "ridecompleted" -> NotificationType.rideCompleted
                                            "driveroffline" -> NotificationType.driverOffline
                                            "promotion" -> NotificationType.promotion
                                            "payment" -> NotificationType.payment
                                            "driverarrived" -> NotificationType.driverArrived
                                            "rideupdate" -> NotificationType.rideUpdate
                                            "paymentrequested" -> NotificationType.paymentRequested
                                            "ridestarted" -> NotificationType.rideStarted
                                            "ridecancelled" -> NotificationType.rideCancelled
                                            "driveronline" -> NotificationType.driverOnline
                                            "ridecanceled" -> NotificationType.rideCancelled
                                            else -> NotificationType.system
                                        }
                                    }
                                    ?: NotificationType.system,
                                isRead = raw["isRead"] as? Boolean ?: false,
                                createdAt = when (val value = raw["createdAt"]) {
                                    is Timestamp -> value.toDate()
                                    is Date -> value
                                    is Long -> Date(value)
                                    is Number -> Date(value.toLong())
                                    else -> Date()
                                },
                                rideId = raw["rideId"] as? String,
                            )
                        }
                        .orEmpty()
                )
            }

            5 -> {
                val document = value as DocumentSnapshot?
                val settings = runCatching {
                    // The error argument is ignored. A missing document, a null mapping or an
                    // exception from toObject all resolve to SafetySettings.defaultSettings, so
                    // every event emits a settings value.
                    if (document != null && document.exists()) {
                        document.toObject(SafetySettings::class.java) ?: SafetySettings.defaultSettings
                    } else {
                        SafetySettings.defaultSettings
                    }
                }.getOrDefault(SafetySettings.defaultSettings)
                sink.trySend(settings)
            }

            6 -> {
                val snapshot = value as DocumentSnapshot?
                if (error != null || snapshot == null || !snapshot.exists()) {
                    // An error emits null, while a missing document emits an empty
                    // SupportInboxSummary. Collectors can thus tell a failed read from an inbox
                    // that does not exist yet.
                    sink.trySend(if (error != null) null else SupportInboxSummary())
                    return
                }
                // unreadForUser is read as a Long, defaults to 0 and is narrowed with toInt.
                sink.trySend(
                    SupportInboxSummary(
                        lastMessageText = snapshot.getString("lastMessageText").orEmpty(),
                        lastSenderRole = snapshot.getString("lastSenderRole").orEmpty(),
                        unreadForUser = (snapshot.getLong("unreadForUser") ?: 0L).toInt(),
                        lastMessageAt = snapshot.getTimestamp("lastMessageAt")?.toDate(),
                        updatedAt = snapshot.getTimestamp("updatedAt")?.toDate(),
                    )
                )
            }

            else -> {
                // Any kind outside 0 to 6 lands here and parses support messages. An error emits
                // an empty list and a null snapshot also yields an empty list.
                val snapshot = value as QuerySnapshot?
                if (error != null) {
                    sink.trySend(emptyList<SupportMessage>())
                    return
                }
                sink.trySend(
                    snapshot?.documents?.map { document ->
                        val createdAt = (document.get("createdAt") as? Timestamp)?.toDate()
                            ?: document.get("createdAt") as? Date
                        // Messages keep the snapshot's order, with no sorting here. senderRole
                        // defaults to "user" when missing or blank, and senderName becomes null
                        // when blank. createdAt is null unless it is stored as a Timestamp or
                        // Date, and read defaults to false.
                        SupportMessage(
                            id = document.id,
                            text = document.getString("text").orEmpty(),
                            senderRole = document.getString("senderRole")?.takeIf { it.isNotBlank() } ?: "user",
                            senderName = document.getString("senderName")?.takeIf { it.isNotBlank() },
                            createdAt = createdAt,
                            read = document.getBoolean("read") ?: false,
                        )
                    } ?: emptyList<SupportMessage>()
                )
            }
        }
    }
}
