package repository

import app.driver2.FirestoreListener
import app.firebase.FirebaseProvider
import com.seltetix.core.models.Ad
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** The ads of the `ads` collection, live; the screens pick the ones for their placement. */
class AdsRepository {
    @Suppress("UNCHECKED_CAST")
    val ads: Flow<List<Ad>> = callbackFlow<Any?> {
        val registration = FirebaseProvider.firestore().collection("ads").addSnapshotListener(FirestoreListener(this, 0))
        awaitClose { registration.remove() }
    }.map { it as List<Ad> }
}
