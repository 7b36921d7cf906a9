package app.driver2

import com.google.firebase.firestore.i_2
import com.google.firebase.firestore.o_2
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus
import mapping.ThemeLocal
import services.FirebaseProvider
import tasks.await
import util.CollectionUtils2
import java.util.Date

class DriverRegistrationRepository {
    val collection = FirebaseProvider.firestore().a("driver_registrations")

    fun parseRegistration(id: String, raw: Map<String, Any?>?): DriverRegistrationData? {
        if (raw == null) return null
        // Any exception during decoding yields null, so a malformed document reads as missing
        // instead of failing the caller.
        return runCatching { ThemeLocal.decodeRegistration(id, raw) }.getOrNull()
    }

    suspend fun fetchByUserId(userId: String): DriverRegistrationData? {
        // Query failures are swallowed, so a failed fetch and an empty result both return null.
        val snapshot = runCatching {
            collection.j(userId, "userId")
                .d(1L)
                .c()
                .await()
        }.getOrNull() ?: return null
        val document = CollectionUtils2.firstOrNull(snapshot.a()) as i_2? ?: return null
        val parsed = runCatching { document.n(DriverRegistrationData::class.java) }.getOrNull()
        // Falls back to manual decoding of the raw document data when object mapping fails.
        val result = parsed ?: parseRegistration(document.i(), document.f()) ?: return null
        // The document id is set on the result whichever decoding path produced it.
        result.setId(document.i())
        return result
    }

    fun observeByUserId(userId: String, onChange: (Any?) -> Unit): ListenerHandle {
        val registration = collection.j(userId, "userId")
            .d(1L)
            .a(SnapshotForwarder(1, onChange, this))
        return ListenerHandle(registration, 2)
    }

    suspend fun updateRegistration(id: String, map: Map<String, Any?>) {
        val document = collection.n(id)
        val payload = linkedMapOf<String, Any?>(
            "status" to DriverRegistrationStatus.pending.getRaw(),
            "rejectionReason" to o_2.a,
            "adminNotes" to o_2.a,
            "reviewedAt" to o_2.a,
            "updatedAt" to Date()
        )
        // Caller entries are applied last, so they override any default above with the same key,
        // including status.
        payload.putAll(map)
        document.i(payload).await()
    }

    suspend fun updateRegistrationFields(id: String, map: Map<String, Any?>) {
        collection.n(id).i(map).await()
    }
}
