package cloud

import app.firebase.FirebaseProvider
import com.google.firebase.functions.FirebaseFunctions

/** The callable functions client, made on first use. */
object CloudFunctionsProvider {
    val functions: Lazy<FirebaseFunctions> = lazy { FirebaseProvider.functions() }
}
