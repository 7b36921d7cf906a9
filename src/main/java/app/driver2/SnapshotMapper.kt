package app.driver2

import com.google.firebase.firestore.DocumentSnapshot

/** Reads one document into its model (null when it cannot be read). */
interface SnapshotMapper {
    fun fromSnapshot(snapshot: DocumentSnapshot): Any?
}
