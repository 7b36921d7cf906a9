package app.driver2

import app.firebase.FirebaseProvider

/** The ads the app shows; [ActiveStatusQueryLambda] follows the active ones. */
class ActiveStatusRepository {
    val collection get() = FirebaseProvider.firestore().collection("ads")
}
