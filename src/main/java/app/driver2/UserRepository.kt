/*
 * Reads and writes documents in the Firestore "users" collection, mostly as merge writes that
 * touch only the listed fields and keep the rest. Snapshots become a User through Firestore's
 * object mapping or, when that yields nothing, through the companion's parseUser, which fromMap
 * also uses. Some methods swallow errors and return null or nothing, while others let the failure
 * reach the caller.
 */
package app.driver2

import app.common.Mappers
import device.DeviceInfo
import app.firebase.FirebaseProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import java.io.Serializable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.tasks.await

class UserRepository : UserMapper {
    override fun fromMap(id: String, data: Map<String, Any?>?) = parseUser(id, data)
    val usersCollection = FirebaseProvider.firestore().collection("users")

    suspend fun getUser(userId: String): User? {
        // Any read failure ends the call with null rather than throwing.
        val snap = try {
            usersCollection.document(userId).get().await()
        } catch (e: Throwable) {
            null
        } ?: return null
        // An exception from toObject is treated like a null result, so parseUser gets the raw map.
        val user = try {
            snap.toObject(User::class.java)?.copy(id = snap.id)
        } catch (e: Throwable) {
            null
        }
        // Falls back to manual parsing when automatic deserialization yields nothing.
        return user ?: parseUser(snap.id, snap.data)
    }

    /**
     * Equal consecutive User values from the listener are dropped, so collectors see only changes.
     */
    fun observeUser(userId: String): Flow<User?> = callbackFlow {
        with(DocumentListenerProducer(this@UserRepository, userId)) { produce() }
    }.distinctUntilChanged()

    suspend fun resetApprovalToDraft(userId: String) {
        // FieldValue.delete inside a merge set removes rejectionReason while all unlisted fields
        // stay unchanged.
        usersCollection.document(userId)
            .set(
                mapOf(
                    "approvalStatus" to "draft",
                    "rejectionReason" to FieldValue.delete()
                ),
                SetOptions.merge()
            )
            .await()
    }

    suspend fun setPendingProfileImage(userId: String, uploadedUrl: String) {
        usersCollection.document(userId)
            .set(
                mapOf(
                    "pendingProfileImageURL" to uploadedUrl,
                    "profileImageStatus" to "pending",
                    "profileImageRejectionReason" to FieldValue.delete(),
                ),
                SetOptions.merge(),
            )
            .await()
    }

    suspend fun updatePreferredLanguage(userId: String, language: String) {
        // Blank ids or languages are ignored; deviceId is written only when non-blank, and every
        // failure is swallowed.
        if (userId.isBlank() || language.isBlank()) return
        try {
            val data = mutableMapOf<String, Any>("preferredLanguage" to language)
            val deviceId = DeviceInfo.id
            if (!deviceId.isBlank()) {
                data["deviceId"] = deviceId
            }
            usersCollection.document(userId)
                .set(data, SetOptions.merge())
                .await()
        } catch (e: Throwable) {
        }
    }

    suspend fun setUserWorlds(
        userId: String,
        worlds: List<DriverWorld>,
        existingRoles: List<String>
    ) {
        if (worlds.isEmpty()) return
        val userRef = usersCollection.document(userId)
        require(worlds.isNotEmpty()) { "worlds must not be empty" }
        // Roles start with User and Driver, then normalized existing roles; distinct keeps first
        // occurrences, so existing roles normalizing to ["Driver"] give ["User","Driver"] and role
        // "Driver", while any further role becomes last and thus the primary role.
        val roles = buildList {
            add("User")
            add("Driver")
            addAll(existingRoles.mapNotNull(Mappers::normalizeRole))
        }.distinct()
        userRef
            .set(
                mapOf(
                    "role" to (roles.lastOrNull() ?: "User"),
                    "roles" to roles,
                    "driverWorld" to worlds.first().name,
                    "driverWorlds" to worlds.map(DriverWorld::name)
                ),
                SetOptions.merge()
            )
            .await()
    }

    suspend fun updateFcmToken(userId: String, token: String) {
        // update, unlike the merge sets here, fails when the document does not exist, and that
        // error reaches the caller.
        usersCollection.document(userId)
            .update("fcmToken", token)
            .await()
    }

    suspend fun saveUserFields(
        userId: String,
        fields: Map<String, Any?>
    ) {
        usersCollection.document(userId)
            .set(fields, SetOptions.merge())
            .await()
    }

    /**
     * Reads the account's user document from the backend again, so the local copy and the listeners
     * on it (observeUser) take its current state. A failed read is swallowed. (Guess from the name:
     * the caller only shows a busy flag around it.)
     */
    suspend fun syncAccount(userId: String) {
        runCatching { usersCollection.document(userId).get().await() }
    }

    suspend fun getUserData(userId: String): Serializable? =
        try {
        // Yields the document's existence as a boxed Boolean, or null when the read throws.
        usersCollection.document(userId).get().await().exists()
    } catch (e: Throwable) {
        null
    }

    companion object {
        /**
         * Null data gives null, and any exception from the mapper also gives null.
         */
        fun parseUser(userId: String, data: Map<String, Any?>?): User? =
            data?.let {
                try {
                    Mappers.userFromMap(userId, it)
                } catch (e: Throwable) {
                    null
                }
            }
    }
}
