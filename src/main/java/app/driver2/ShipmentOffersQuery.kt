package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.Query

/** The shipment offers addressed to [driverId]. */
fun query(driverId: String): Query =
    FirebaseProvider.firestore().collection("shipment_offers").whereEqualTo("driverId", driverId)
