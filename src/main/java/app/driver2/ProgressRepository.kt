package app.driver2

import com.google.firebase.firestore.DocumentSnapshot

/** Reads a progress document's `completed`, `pending` and `total` counts (missing counts are 0). */
class ProgressRepository {
    fun readProgress(snapshot: DocumentSnapshot): Progress = Progress(
        snapshot.getLong("completed")?.toInt() ?: 0,
        snapshot.getLong("pending")?.toInt() ?: 0,
        snapshot.getLong("total")?.toInt() ?: 0,
    )
}
