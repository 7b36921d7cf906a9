/*
 * Reads and writes driver documents in the drivers collection and the signed-in user's support
 * inbox in Firestore. Reads fall back to parseToDriver when the SDK's object mapping cannot be
 * used, and any parse failure becomes null instead of an exception. Most profile writes merge into
 * the stored document so fields left out keep their values, while updateCities and updateFields
 * use update. The inbox methods take the user id from the current auth session and write nothing
 * when nobody is signed in.
 */
package app.driver2

import app.firebase.FirebaseProvider
import app.geo.Geohash
import app.parsing.AddressFormatter
import app.tasks.awaitSafe
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import device.DeviceInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.tasks.await

/**
 * DriverRepository - Firestore operations for drivers
 */
class DriverRepository : DriverMapper {
    /**
     * Gives DriverMapper callers the same lenient parsing; the unchecked cast only narrows the
     * value type from Any? to Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromMap(id: String, data: Map<String, Any?>?) = parseToDriver(id, data as Map<String, Any>?)

    
    private val firestore = FirebaseProvider.firestore()
    /**
     * Public so callers can build queries on the same collection.
     */
    val driversCollection = firestore.collection("drivers")
    
    /**
     * Helper to manually parse a data map into a Driver
     */
    fun parseToDriver(id: String, data: Map<String, Any>?): Driver? {
        // A null map gives null, and any Throwable from the formatter also gives null, so callers
        // cannot tell a missing document from an unparseable one.
        if (data == null) return null
        return try {
            AddressFormatter.parseDriver(id, data)
        } catch (e: Throwable) {
            null
        }
    }

    // ========================================================================
    // MARK: - Driver Operations
    // ========================================================================
    
    /**
     * Fetch a driver by ID
     */
    suspend fun fetchDriver(driverId: String): Driver? {
        return try {
            val result = driversCollection
                .document(driverId)
                .get()
                .awaitSafe()
            
            // The manual parser runs only when toObject throws; if toObject returns null the
            // method returns null without it. Any exception from the read itself is caught below
            // and also gives null.
            if (result != null) {
                // Try direct conversion first
                try {
                    result.toObject(Driver::class.java)
                } catch (e: Throwable) {
                    // Fallback to manual parsing if direct conversion fails
                    parseToDriver(result.id, result.data?.mapValues { it.value })
                }
            } else null
        } catch (e: Throwable) {
            null
        }
    }
    
    /**
     * Observe driver profile changes in real-time
     */
    fun observeDriver(driverId: String): Flow<Driver?> = callbackFlow {
        val listener = driversCollection
            .document(driverId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // On a listener error, null is sent only when there is no usable snapshot
                    // data; otherwise nothing is sent and collectors keep the last driver.
                    if (snapshot == null || snapshot.data == null) {
                        trySend(null)
                    }
                    return@addSnapshotListener
                }
                
                // A missing document sends null, so collectors see a deletion as null rather than
                // silence.
                if (snapshot != null && snapshot.exists()) {
                    // Try direct conversion, fall back to manual parsing
                    var driver = try {
                        snapshot.toObject(Driver::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                    // When toObject returns null or throws, the manual parser gets a second try; a parse
                    // that throws also yields null.
                    if (driver == null) {
                        driver = parseToDriver(snapshot.id, snapshot.data as? Map<String, Any>)
                    }
                    if (driver != null) {
                        // Allow document to drive status:
                        // if master flag "isAccountEnabled" is not true -> force offline
                        val fields = snapshot.data
                        // A missing or non-boolean isAccountEnabled counts as false, so a document
                        // without the flag is emitted with status offline even when it stores
                        // online.
                        val accountEnabled = fields?.get("isAccountEnabled") as? Boolean ?: false

                        val normalized = if (!accountEnabled) {
                            driver.copy(status = DriverStatus.offline)
                        } else {
                            driver
                        }
                        trySend(normalized)
                    } else {
                        trySend(null)
                    }
                } else {
                    trySend(null)
                }
            }
        
        // Removing the listener when the collector goes away stops further callbacks; conflate
        // keeps only the newest driver when the collector is slower than the snapshots.
        awaitClose { listener.remove() }
    }.conflate()

    /**
     * Save driver profile
     * Uses set with merge
     */
    suspend fun saveDriver(driver: Driver) {
        // Build partial data skipping blank/null values
        val data = mutableMapOf<String, Any>()
        // id and status are always written; other fields only when set, so a blank name, zero
        // rating or null photo never clears a stored value.
        data["id"] = driver.id
        data["status"] = driver.status.name
        driver.userNumericId?.let { data["userNumericId"] = it }
        
        if (driver.name.isNotBlank()) data["name"] = driver.name
        if (driver.phoneNumber.isNotBlank()) data["phoneNumber"] = driver.phoneNumber
        if (driver.rating > 0) data["rating"] = driver.rating
        if (driver.totalRides > 0) data["totalRides"] = driver.totalRides
        driver.photoURL?.let { data["photoURL"] = it }
        
        val vehicle = driver.vehicle
        val vehicleData = mutableMapOf<String, Any>()
        if (vehicle.make.isNotBlank()) vehicleData["make"] = vehicle.make
        if (vehicle.model.isNotBlank()) vehicleData["model"] = vehicle.model
        if (vehicle.color.isNotBlank()) vehicleData["color"] = vehicle.color
        if (vehicle.licensePlate.isNotBlank()) vehicleData["licensePlate"] = vehicle.licensePlate
        // Each nullable plate part is added only when non-blank; year and category whenever
        // non-null.
        vehicle.licensePlateCity?.let { if (!it.isNullOrBlank()) vehicleData["licensePlateCity"] = it }
        vehicle.licensePlateCode?.let { if (!it.isNullOrBlank()) vehicleData["licensePlateCode"] = it }
        vehicle.licensePlateLetter?.let { if (!it.isNullOrBlank()) vehicleData["licensePlateLetter"] = it }
        vehicle.licensePlateDigits?.let { if (!it.isNullOrBlank()) vehicleData["licensePlateDigits"] = it }
        vehicle.licensePlateType?.let { if (!it.isNullOrBlank()) vehicleData["licensePlateType"] = it }
        vehicle.year?.let { vehicleData["year"] = it }
        vehicle.category?.let { vehicleData["category"] = it.name }
        // The vehicle map is sent only if at least one of its fields was set, so an all-blank
        // vehicle leaves the stored one unchanged.
        if (vehicleData.isNotEmpty()) data["vehicle"] = vehicleData
        
        driver.currentLocation?.let { data["currentLocation"] = it }
        driver.geohash?.let { data["geohash"] = it }
        driver.driverWorld?.let { data["driverWorld"] = it.name }
        if (driver.driverWorlds.isNotEmpty()) data["driverWorlds"] = driver.driverWorlds.map { it.name }
        if (driver.intercityCities.isNotEmpty()) data["intercityCities"] = driver.intercityCities
        if (driver.currentCity.isNotBlank()) data["currentCity"] = driver.currentCity
        driver.fcmToken?.let { data["fcmToken"] = it }
        if (driver.eligibleRequestTypes.isNotEmpty()) data["eligibleRequestTypes"] = driver.eligibleRequestTypes
        driver.kiaType?.let { data["kiaType"] = it }
        // Only true is written, so saving false never resets a stored true.
        if (driver.rightsOverridden) data["rightsOverridden"] = true
        
        // Merge keeps any stored field that data leaves out, including nested vehicle keys not
        // sent.
        driversCollection.document(driver.id).set(data, SetOptions.merge()).awaitSafe()
    }
    
    /**
     * Update driver current city
     */
    suspend fun updateCities(driverId: String, currentCity: String, intercityCities: List<String>) {
        // Unlike the merging writes, update fails when the driver document does not exist; both
        // fields are replaced as given, an empty list included.
        driversCollection.document(driverId).update(
            mapOf(
                "currentCity" to currentCity,
                "intercityCities" to intercityCities
            )
        ).awaitSafe()
    }
    
    /**
     * Update driver FCM token
     */
    suspend fun updateFcmToken(driverId: String, fcmToken: String) {
        // Overwrite the driver document token field
        driversCollection.document(driverId)
            .set(mapOf("fcmToken" to fcmToken), com.google.firebase.firestore.SetOptions.merge())
            .awaitSafe()
    }
    
    /**
     * Update driver location
     */
    suspend fun updateLocation(driverId: String, location: Coordinate) {
        // Encode the location as a 5-character geohash, alternating longitude and latitude bits
        val latitude = location.latitude
        val longitude = location.longitude
        // Five characters take 25 bits: each loop turn halves the longitude or latitude range and
        // sets a bit when the value lies in the upper half.
        val builder = StringBuilder(5)
        var minLat = -90.0
        var maxLat = 90.0
        var minLon = -180.0
        var maxLon = 180.0
        var isLongitudeBit = true
        var charIndex = 0
        var bit = 0
        while (builder.length < 5) {
            if (isLongitudeBit) {
                val mid = (minLon + maxLon) / 2.0
                // A value equal to the midpoint goes to the lower half and leaves the bit clear.
                if (longitude > mid) {
                    // Bits fill each 5-bit index from the high end, bit 0 adding 16 and bit 4
                    // adding 1; for longitude 10 the first midpoint is 0, so 16 is added and the
                    // range becomes 0 to 180.
                    charIndex = charIndex or (1 shl (4 - bit))
                    minLon = mid
                } else {
                    maxLon = mid
                }
            } else {
                val mid = (minLat + maxLat) / 2.0
                if (latitude > mid) {
                    charIndex = charIndex or (1 shl (4 - bit))
                    minLat = mid
                } else {
                    maxLat = mid
                }
            }
            isLongitudeBit = !isLongitudeBit
            bit++
            if (bit == 5) {
                // After five bits the index, 0 to 31, picks one Geohash.BASE32 character and the
                // accumulator restarts for the next character.
                builder.append(Geohash.BASE32[charIndex])
                charIndex = 0
                bit = 0
            }
        }
        val geohash = builder.toString()
        // Location and geohash go in one merge write, so the stored geohash always matches the
        // stored location.
        driversCollection.document(driverId)
            .set(
                mapOf(
                    "currentLocation" to location,
                    "geohash" to geohash
                ),
                SetOptions.merge()
            )
            .awaitSafe()
    }
    
    /**
     * Update driver status
     */
    suspend fun updateStatus(driverId: String, status: DriverStatus) {
        // Store deviceId and update status
        driversCollection.document(driverId)
            .set(
                mapOf(
                    "status" to status.name,
                    "deviceId" to DeviceInfo.id
                ),
                SetOptions.merge()
            )
            .awaitSafe()
    }
    
    /**
     * Update arbitrary fields on driver
     */
    suspend fun updateFields(driverId: String, fields: Map<String, Any?>) {
        // The map goes straight to update, so keys are read as field paths and the document must
        // already exist.
        driversCollection.document(driverId).update(fields).awaitSafe()
    }
    
    /**
     * Update driver worlds
     */
    suspend fun updateDriverWorlds(driverId: String, worlds: List<DriverWorld>) {
        // An empty list writes nothing; otherwise the first world becomes driverWorld and the
        // whole list is stored by name.
        if (worlds.isNotEmpty()) {
            driversCollection.document(driverId).set(
                mapOf(
                    "driverWorld" to worlds.first().name,
                    "driverWorlds" to worlds.map { it.name }
                ),
                SetOptions.merge()
            ).awaitSafe()
        }
    }


    fun inboxDocument(userId: String): DocumentReference {
        // One inbox document per user id; its messages subcollection holds the conversation.
        return FirebaseProvider.firestore()
            .collection("support_inbox")
            .document(userId)
    }

    // Resets the user's unread counter and marks every message not sent by the user as read
    suspend fun markMessagesRead() {
        val userId = FirebaseProvider.auth().currentUser?.uid ?: return

        // Each step runs in its own runCatching, so a failed counter reset does not stop the read
        // marking, and failures of either are swallowed.
        runCatching {
            inboxDocument(userId)
                .set(
                    mapOf(
                        "unreadForUser" to 0
                    ),
                    SetOptions.merge()
                )
                .await()
        }

        runCatching {
            val unread = inboxDocument(userId)
                .collection("messages")
                .whereEqualTo("read", false)
                .get()
                .await()

            val firestore = FirebaseProvider.firestore()
            val batch = firestore.batch()

            var hasWrites = false
            // Messages whose senderRole is user in any letter case stay unread; every other unread
            // message, including one with no role, is updated.
            unread.documents.forEach { doc ->
                val role = doc.getString("senderRole")?.lowercase()
                if (role == "user") {
                    // never mark user-authored messages as read in bulk
                    return@forEach
                }

                batch.update(doc.reference, "read", true)
                hasWrites = true
            }

            // Committing only when something was queued avoids an empty batch write.
            if (hasWrites) {
                batch.commit().await()
            }
        }
    }

    suspend fun sendMessage(text: String) {
        val trimmed = text.trim()
        // Blank or whitespace-only text sends nothing; otherwise the trimmed text is what gets
        // stored.
        if (trimmed.isEmpty()) return

        val userId = FirebaseProvider.auth().currentUser?.uid ?: return

        // The server fills each timestamp at commit, so the message's createdAt and the inbox
        // fields come from two writes and can differ slightly.
        val now = FieldValue.serverTimestamp()

        // The message is added first; if this await throws, the inbox summary below is not updated
        // and the exception reaches the caller.
        inboxDocument(userId)
            .collection("messages")
            .add(
                mapOf(
                    "text" to trimmed,
                    "senderRole" to "user",
                    "createdAt" to now,
                    "read" to false
                )
            )
            .await()

        // Merge keeps other inbox fields, such as unreadForUser reset by markMessagesRead.
        inboxDocument(userId)
            .set(
                mapOf(
                    "lastMessageText" to trimmed,
                    "lastMessageAt" to now,
                    "lastSenderRole" to "user",
                    "updatedAt" to now
                ),
                SetOptions.merge()
            )
            .await()
    }

    companion object {
        /**
         * Builds the same drivers path as driversCollection, for callers without a repository
         * instance.
         */
        fun driverDocument(uid: String) = FirebaseProvider.firestore().collection("drivers").document(uid)
    }
}
