package app.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage

/**
 * The one place the app's repositories get their Firebase clients from. Callers use both the
 * property and the call form, so both are offered; the callables run in europe-west1.
 */
object FirebaseProvider {
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val storage: FirebaseStorage get() = FirebaseStorage.getInstance()
    val functions: FirebaseFunctions get() = FirebaseFunctions.getInstance("europe-west1")

    fun firestore(): FirebaseFirestore = firestore
    fun auth(): FirebaseAuth = auth
    fun functions(): FirebaseFunctions = functions
}
