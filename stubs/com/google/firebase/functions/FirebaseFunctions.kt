// Stand-in for Firebase Cloud Functions (com.google.firebase:firebase-functions, not served here):
// each callable the app calls is a local handler (LocalCallables.kt) that makes in the Firestore
// stand-in the change its caller then reads, and returns the fields its caller reads. An unknown
// name fails with NOT_FOUND, as a callable that is not deployed does.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseFunctions private constructor(val region: String) {
    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFunctions = getInstance("us-central1")

        @JvmStatic
        fun getInstance(regionOrCustomDomain: String): FirebaseFunctions = FirebaseFunctions(regionOrCustomDomain)

        @JvmStatic
        fun getInstance(app: FirebaseApp, regionOrCustomDomain: String): FirebaseFunctions = FirebaseFunctions(regionOrCustomDomain)
    }
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> = try {
        Tasks.forResult(HttpsCallableResult(LocalCallables.call(name, data as? Map<*, *> ?: emptyMap<String, Any?>())))
    } catch (e: Exception) {
        Tasks.forException(
            e as? FirebaseFunctionsException
                ?: FirebaseFunctionsException(e.message ?: "INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null)
        )
    }

    fun call(): Task<HttpsCallableResult> = call(null)
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code, val details: Any?) : FirebaseException(message) {
    enum class Code { OK, INVALID_ARGUMENT, NOT_FOUND, FAILED_PRECONDITION, PERMISSION_DENIED, UNAUTHENTICATED, INTERNAL }
}
