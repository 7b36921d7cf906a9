/*
 * Reads, watches and updates driver registration documents in the "driver_registrations"
 * collection. A document becomes DriverRegistrationData through Firestore object mapping or,
 * failing that, through ThemeLocal.decodeRegistration. Updates either return a registration to
 * pending review or change only the given fields.
 */
package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus
import mapping.ThemeLocal
import app.firebase.FirebaseProvider
import kotlinx.coroutines.tasks.await
import util.CollectionUtils2
import java.util.Date

class DriverRegistrationRepository : RegistrationMapper {
    override fun fromMap(id: String, data: Map<String, Any?>?) = parseRegistration(id, data)
    val collection = FirebaseProvider.firestore().collection("driver_registrations")

    fun parseRegistration(id: String, raw: Map<String, Any?>?): DriverRegistrationData? {
        if (raw == null) return null
        // Both missing data and any exception thrown while decoding give null instead of an error.
        return runCatching { ThemeLocal.decodeRegistration(id, raw) }.getOrNull()
    }

    suspend fun fetchByUserId(userId: String): DriverRegistrationData? {
        // Query failures propagate to the caller, so only an empty result returns null.
        val snapshot = runCatching {
            collection.whereEqualTo("userId", userId)
                .limit(1L)
                .get()
                .await()
        }.getOrThrow()
        // With limit(1) at most one document comes back, and no matching document returns null.
        val document = CollectionUtils2.firstOrNull(snapshot.documents) as DocumentSnapshot? ?: return null
        val parsed = runCatching { document.toObject(DriverRegistrationData::class.java) }.getOrNull()
        // Falls back to manual decoding of the raw document data when object mapping fails.
        val result = parsed ?: parseRegistration(document.id, document.data) ?: return null
        // The id is set here so results from both the mapped and the decoded path carry the
        // document id.
        result.id = document.id
        return result
    }

    fun observeByUserId(userId: String, onChange: (Any?) -> Unit): ListenerHandle {
        val registration = collection.whereEqualTo("userId", userId)
            .limit(1L)
            .addSnapshotListener(SnapshotForwarder(1, onChange, this))
        return ListenerHandle(registration, 2)
    }

    suspend fun updateRegistration(id: String, map: Map<String, Any?>) {
        val document = collection.document(id)
        // The defaults set status to pending, delete rejectionReason, adminNotes and reviewedAt,
        // and stamp updatedAt. Because putAll runs afterwards, a caller key such as status
        // overrides its default.
        val payload = linkedMapOf<String, Any?>(
            "status" to DriverRegistrationStatus.pending.raw,
            "rejectionReason" to FieldValue.delete(),
            "adminNotes" to FieldValue.delete(),
            "reviewedAt" to FieldValue.delete(),
            "updatedAt" to Date()
        )
        payload.putAll(map)
        document.update(payload).await()
    }

    suspend fun updateRegistrationFields(id: String, map: Map<String, Any?>) {
        // Status and review fields are left as they are, and Firestore rejects update on a
        // document that does not exist.
        collection.document(id).update(map).await()
    }
}
