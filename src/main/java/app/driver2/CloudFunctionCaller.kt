/*
 * Calls an HTTPS callable function in a fixed region and returns its response only when that
 * response is a map.
 */
package app.driver2

import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await

/**
 * Thin wrapper for calling Cloud Functions in the `europe-west1` region.
 */
object CloudFunctionCaller {

    suspend fun callFunction(functionName: String, payload: Map<String, Any?>): Map<*, *> {
        val callable = FirebaseFunctions.getInstance(FirebaseApp.getInstance(), "europe-west1")
            .getHttpsCallable(functionName)
        val result = callable.call(payload).await()
        // A null or non-map result yields an empty map instead of failing the cast.
        return result.data as? Map<*, *> ?: emptyMap<Any, Any>()
    }
}
