/*
 * Reads and writes shipment documents in Firestore and turns their snapshots into Shipment
 * objects. One transaction lets a driver claim an open shipment, and another only lets a
 * shipment's status move forward, ranking statuses through sortRank. Both transactions treat a
 * stored status that is missing or unknown as pending. Decoding first tries the model's strict
 * mapping in toShipment, then falls back to parseShipment, which reads the raw map field by field
 * and fills in defaults for anything absent or unreadable. The companion also accepts an offer
 * through a server callable.
 */
package app.driver2

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsContactInfo
import com.seltetix.core.models.LogisticsSchedule
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import app.firebase.FirebaseProvider
import kotlinx.coroutines.tasks.await
import com.google.firebase.Timestamp as TimestampValue

class ShipmentRepository : SnapshotMapper {
    /**
     * Delegates to toShipment, so a caller using this class as a SnapshotMapper can get null for a
     * document that neither decoder could read.
     */
    override fun fromSnapshot(snapshot: DocumentSnapshot) = toShipment(snapshot)

    /**
     * Collection references are built once for each repository instance. Both transactions address
     * documents in shipments, and an offer id is used directly as a shipment document id.
     */
    val shipments = FirebaseProvider.firestore().collection("shipments")
    private val vehicleTypes = FirebaseProvider.firestore().collection("logistics_vehicles")
    val shipmentOffers = FirebaseProvider.firestore().collection("shipment_offers")

    /**
     * Runs a Firestore transaction on the shipment document with the given id for the given driver.
     * Returns false without touching Firestore when either id is blank.
     */
    suspend fun runOfferTransaction(offerId: String, driverId: String): Boolean {
        // Blank ids return false before any Firestore call, so callers cannot tell them apart from
        // a shipment that is already taken.
        if (offerId.isBlank() || driverId.isBlank()) return false
        val shipmentRef = shipments.document(offerId)
        // Firestore reruns this block if the document changes between the read and the commit, so
        // the checks below and the write always see the same state.
        return FirebaseProvider.firestore().runTransaction { transaction ->
            val shipmentSnap = transaction.get(shipmentRef)
            if (!shipmentSnap.exists()) return@runTransaction false
            // Trimming means a driverId made only of spaces counts as unassigned. Any other value
            // means the shipment is taken, so a second driver claiming it gets false.
            val assignedDriver = shipmentSnap.getString("driverId")?.trim().orEmpty()
            if (assignedDriver.isNotEmpty()) return@runTransaction false
            // A status that is missing or is not a ShipmentStatus name falls back to pending,
            // which keeps such a document claimable.
            val currentStatus = shipmentSnap.getString("status")?.trim()
                ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
                ?: ShipmentStatus.pending
            if (currentStatus != ShipmentStatus.pending && currentStatus != ShipmentStatus.searching) {
                return@runTransaction false
            }
            // The merge write keeps every other field in the document. Both timestamps are filled
            // in by the server at commit.
            transaction.set(
                shipmentRef,
                mapOf(
                    "driverId" to driverId,
                    "status" to ShipmentStatus.accepted.name,
                    "updatedAt" to FieldValue.serverTimestamp(),
                    "acceptedAt" to FieldValue.serverTimestamp()
                ),
                SetOptions.merge()
            )
            // The block's result comes back through await only after the commit, so true means the
            // claim was stored.
            true
        }.await()
    }

    // ── Status transitions ────────────────────────────────────────────────────────

    suspend fun updateStatus(shipmentId: String, status: ShipmentStatus) {
        // A blank id is ignored without any error, unlike a missing document or a bad transition,
        // which both throw.
        if (shipmentId.isBlank()) return

        val shipmentRef = shipments.document(shipmentId)
        FirebaseProvider.firestore().runTransaction { transaction ->
            val snap = transaction.get(shipmentRef)
            if (!snap.exists()) {
                // A throw inside the block aborts the transaction without writing, and the
                // exception reaches the caller from await.
                throw IllegalStateException(AppLocalizer.string("error_not_found_your_account",
                    "لم يتم العثور عليك في حسابك"))
            }

            val currentStatus = snap.getString("status")?.trim()
                ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
                ?: ShipmentStatus.pending
            // Example: accepted (rank 1) to atPickup (rank 2) passes. inTransit (3) to
            // arrivedPickup (2) fails. arrivedPickup to atPickup (both 2) also fails, because the
            // rank must strictly rise. cancelled has no rank, so it only passes when the current
            // status is already cancelled; pending to cancelled is rejected here.
            val currentRank = sortRank(currentStatus)
            val nextRank = sortRank(status)
            val isInOrder = if (currentRank == null || nextRank == null) {
                currentStatus == status
            } else {
                nextRank > currentRank
            }

            if (!isInOrder) {
                throw IllegalStateException(AppLocalizer.string("error_shipment_status_invalid",
                    "تعذر تحديث حالة الشحنة الآن."))
            }

            // update, unlike set, needs the document to exist. The existence check above has
            // already confirmed it inside this transaction.
            transaction.update(
                shipmentRef,
                mapOf(
                    "status" to status.name,
                    "updatedAt" to FieldValue.serverTimestamp()
                )
            )
        }.await()

    }

    // Strict decoding first; documents that fail it go through the lenient map parser.
    internal fun toShipment(snapshot: DocumentSnapshot): Shipment? {
        // For a snapshot of a missing document, toObject returns null. That counts as a success,
        // so null is returned without trying the fallback.
        val strict = runCatching { snapshot.toObject(Shipment::class.java) }
        if (strict.isSuccess) return strict.getOrNull()

        // The strict failure is logged before the lenient parser runs, so the log shows every
        // document that needed the fallback.
        val fallback = runCatching {
            Log.w(
                "LogisticsRepository",
                "Strict decode failed for shipment ${snapshot.id} — using fallback parser: ${strict.exceptionOrNull()?.message}"
            )
            parseShipment(snapshot)
        }
        // If the fallback also throws, the document is logged as skipped and null is returned
        // instead of propagating the error.
        fallback.exceptionOrNull()?.let {
            Log.w(
                "LogisticsRepository",
                "Skipping malformed shipment ${snapshot.id}: ${it.message}"
            )
        }
        return fallback.getOrNull()
    }

    companion object {
        /**
         * Accepts a shipment offer through the `acceptShipmentOffer` callable.
         */
        suspend fun acceptOffer(offerId: String) {
            // The callable's result is discarded. Errors raised by the function reach the caller
            // as exceptions from await.
            FirebaseProvider.functions()
                .getHttpsCallable("acceptShipmentOffer")
                .call(mapOf("offerId" to offerId))
                .await()

        }

        private fun parseShipment(snapshot: DocumentSnapshot): Shipment? {
            // A snapshot without data yields null rather than a default Shipment.
            val data = snapshot.data ?: return null
            val id = snapshot.id

            // Any non-numeric value becomes 0.0, including numeric strings such as "33.3", so a
            // coordinate that is missing or stored as a string lands at 0,0.
            fun asLat(v: Any?): Double = when (v) {
                is Double -> v
                is Long -> v.toDouble()
                is Int -> v.toDouble()
                is Float -> v.toDouble()
                else -> 0.0
            }

            // Behaves exactly like asLat, giving a required amount of 0.0 when it is absent.
            // double below returns null instead, which keeps optional amounts empty.
            fun asMs(v: Any?): Double = asLat(v)

            fun double(v: Any?): Double? = when (v) {
                is Double -> v
                is Long -> v.toDouble()
                is Int -> v.toDouble()
                is Float -> v.toDouble()
                else -> null
            }

            // Fractions are truncated, so a stored 4.7 becomes 4.
            fun int(v: Any?): Int? = when (v) {
                is Int -> v
                is Long -> v.toInt()
                is Double -> v.toInt()
                is Float -> v.toInt()
                else -> null
            }

            // The trimmed text must match an enum name exactly, case included; anything else
            // becomes null.
            fun category(v: Any?): LogisticsCategory? =
                (v?.toString())?.trim()?.let { raw ->
                    runCatching { LogisticsCategory.valueOf(raw) }.getOrNull()
                }

            // A plain number is read as epoch milliseconds; for example, 1000 becomes one second
            // after the epoch.
            fun date(v: Any?): java.util.Date? = when (v) {
                is java.util.Date -> v
                is TimestampValue -> v.toDate()
                is Number -> java.util.Date(v.toLong())
                else -> null
            }

            // A missing or non-map location becomes an empty Location(). A missing timestamp
            // becomes the time of decoding, not the time of the event.
            fun location(v: Any?): Location {
                val m = v as? Map<*, *> ?: return Location()
                val coord = m["coordinate"] as? Map<*, *>
                return Location(
                    id = (m["id"] as? String) ?: "",
                    address = (m["address"] as? String) ?: "",
                    coordinate = Coordinate(asLat(coord?.get("latitude")), asLat(coord?.get("longitude"))),
                    timestamp = date(m["timestamp"]) ?: java.util.Date()
                )
            }

            fun contactInfo(v: Any?): LogisticsContactInfo? {
                val m = v as? Map<*, *> ?: return null
                return LogisticsContactInfo(
                    name = (m["name"] as? String) ?: "",
                    phone = (m["phone"] as? String) ?: ""
                )
            }

            // An absent or unknown service type defaults to cargo.
            val serviceType = (data["serviceType"]?.toString())?.trim()
                ?.let { runCatching { LogisticsServiceType.valueOf(it) }.getOrNull() }
                ?: LogisticsServiceType.cargo

            // vehicleDetails stays null when the field is absent or is not a map. Inside a map,
            // only the towed vehicle type gets a default, sedan.
            val vehicleDetails =
                (data["vehicleDetails"] as? Map<*, *>)?.let { m ->
                    val type = (m["vehicleType"]?.toString())?.trim()
                        ?.let { runCatching { com.seltetix.core.models.LogisticsTowedVehicleDetails.TowedVehicleType.valueOf(it) }.getOrNull() }
                        ?: com.seltetix.core.models.LogisticsTowedVehicleDetails.TowedVehicleType.sedan
                    com.seltetix.core.models.LogisticsTowedVehicleDetails(
                        vehicleType = type,
                        weightTons = double(m["weightTons"]),
                        isAWD = (m["isAWD"] as? Boolean) ?: false,
                        isDamaged = (m["isDamaged"] as? Boolean) ?: false
                    )
                }

            // Cargo weight goes through asLat, so a missing value becomes 0.0, while the
            // towed-vehicle weight above stays null.
            val cargoDetails =
                (data["cargoDetails"] as? Map<*, *>)?.let { m ->
                    val type = (m["cargoType"]?.toString())?.trim()
                        ?.let { runCatching { com.seltetix.core.models.LogisticsCargoDetails.CargoType.valueOf(it) }.getOrNull() }
                        ?: com.seltetix.core.models.LogisticsCargoDetails.CargoType.general
                    com.seltetix.core.models.LogisticsCargoDetails(
                        weightTons = asLat(m["weightTons"]),
                        cargoType = type,
                        requiresLoadingHelp = (m["requiresLoadingHelp"] as? Boolean) ?: false
                    )
                }

            // A missing vehicleType map becomes the model's default LogisticsVehicleType().
            // Unknown entries in allowedCategories are dropped rather than failing the whole list.
            val vt = (data["vehicleType"] as? Map<*, *>)?.let { m ->
                LogisticsVehicleType(
                    id = (m["id"] as? String) ?: "",
                    name = (m["name"] as? String) ?: "",
                    description = m["description"] as? String,
                    icon = (m["icon"] as? String) ?: "",
                    maxWeightTons = double(m["maxWeightTons"]),
                    capacityCubicMeters = double(m["capacityCubicMeters"]),
                    allowedCategories = (m["allowedCategories"] as? List<*>)
                        ?.mapNotNull { category(it) }
                        ?: emptyList(),
                    baseFeeUSD = asMs(m["baseFeeUSD"]),
                    pricePerKmUSD = double(m["pricePerKmUSD"]),
                    pricePerHourUSD = double(m["pricePerHourUSD"]),
                    minChargeUSD = double(m["minChargeUSD"]),
                    sortOrder = int(m["sortOrder"]) ?: 0
                )
            } ?: LogisticsVehicleType()

            // An unknown schedule type falls back to immediate, and scheduledTime stays null when
            // it cannot be read as a date.
            val schedule = (data["schedule"] as? Map<*, *>)?.let { m ->
                LogisticsSchedule(
                    type = (m["type"]?.toString())?.trim()
                        ?.let { raw -> runCatching { LogisticsSchedule.ScheduleType.valueOf(raw) }.getOrNull() }
                        ?: LogisticsSchedule.ScheduleType.immediate,
                    scheduledTime = date(m["scheduledTime"])
                )
            } ?: LogisticsSchedule()

            // Each price part defaults to 0.0, and the currency defaults to IQD when it is absent
            // or not a string.
            val price = (data["price"] as? Map<*, *>)?.let { m ->
                Shipment.LogisticsPrice(
                    base = asMs(m["base"]),
                    distance = asMs(m["distance"]),
                    surcharges = asMs(m["surcharges"]),
                    total = asMs(m["total"]),
                    currency = (m["currency"] as? String) ?: "IQD"
                )
            } ?: Shipment.LogisticsPrice()

            // createdAt falls back to the time of decoding, so a shipment without that field sorts
            // as the newest one.
            return Shipment(
                id = id,
                userId = data["userId"] as? String,
                driverId = data["driverId"] as? String,
                serviceType = serviceType,
                category = category(data["category"]) ?: LogisticsCategory.same_day,
                pickupLocation = location(data["pickupLocation"]),
                pickupContact = contactInfo(data["pickupContact"]),
                dropLocation = location(data["dropLocation"]),
                dropContact = contactInfo(data["dropContact"]),
                vehicleDetails = vehicleDetails,
                cargoDetails = cargoDetails,
                vehicleType = vt,
                schedule = schedule,
                status = (data["status"]?.toString())?.trim()
                    ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
                    ?: ShipmentStatus.pending,
                price = price,
                paymentMethod = (data["paymentMethod"] as? String) ?: "cash",
                notes = data["notes"] as? String,
                pickupGeohash = data["pickupGeohash"] as? String,
                rating = int(data["rating"]),
                comment = data["comment"] as? String,
                cancelledBy = (data["cancelledBy"]?.toString())?.trim()?.lowercase()
                    ?.let {
                        // Matching happens after lowercasing, so "Driver" maps to driver. Both
                        // "user" and "passenger" map to passenger, and any other value leaves
                        // cancelledBy null.
                        when (it) {
                            "passenger" -> CancellationSource.passenger
                            "user" -> CancellationSource.passenger
                            "driver" -> CancellationSource.driver
                            "admin" -> CancellationSource.admin
                            "system" -> CancellationSource.system
                            else -> null
                        }
                    },
                cancellationReason = data["cancellationReason"] as? String,
                cancelledAt = date(data["cancelledAt"]),
                driverCancellationPenaltyAmount = double(data["driverCancellationPenaltyAmount"]),
                driverCancellationPenaltyCurrency = data["driverCancellationPenaltyCurrency"] as? String,
                driverCancellationPenaltyProcessed = data["driverCancellationPenaltyProcessed"] as? Boolean,
                driverCancellationPenaltyAt = date(data["driverCancellationPenaltyAt"]),
                driverCancellationPenaltyError = data["driverCancellationPenaltyError"] as? String,
                createdAt = date(data["createdAt"]) ?: java.util.Date(),
                completedAt = date(data["completedAt"])
            )
        }

        // Progress rank of a status; null for a status outside the forward sequence.
        private fun sortRank(status: ShipmentStatus): Int? = when (status) {
            // Statuses that share a rank are treated as equivalent steps, so updateStatus rejects
            // any move between the two members of a pair, such as pending to searching.
            ShipmentStatus.pending -> 0
            ShipmentStatus.searching -> 0
            ShipmentStatus.accepted, ShipmentStatus.driverAssigned -> 1
            ShipmentStatus.arrivedPickup, ShipmentStatus.atPickup -> 2
            ShipmentStatus.inTransit, ShipmentStatus.pickedUp -> 3
            ShipmentStatus.arrivedDrop -> 4
            ShipmentStatus.awaitingPayment, ShipmentStatus.paymentRequested -> 5
            ShipmentStatus.delivered, ShipmentStatus.paymentConfirmed -> 6
            ShipmentStatus.ongoing -> 7
            ShipmentStatus.closed -> 8
            ShipmentStatus.cancelled -> null
        }

    }
}
