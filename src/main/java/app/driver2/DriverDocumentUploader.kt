/*
 * Uploads a driver's registration images and profile photo to Firebase Storage under a per-user
 * folder and returns each file's download URL. Both public upload methods resolve the user id
 * first, then go through uploadWithMimeType, which asks the content resolver for the content type,
 * and on to uploadFile, which streams the content and reads back the URL.
 */
package app.driver2

import android.content.Context
import android.net.Uri
import app.firebase.FirebaseProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.storageMetadata
import com.seltetix.core.models.DriverDocumentType
import kotlinx.coroutines.tasks.await

class DriverDocumentUploader {
    private val storage: FirebaseStorage = FirebaseProvider.storage
    private val auth: FirebaseAuth = FirebaseProvider.auth

    // Prefers the signed-in user's uid and falls back to the given id when it is not blank.
    fun requireUserId(userId: String?): String {
        // With no signed-in user and a null or blank id this throws, so no upload starts.
        return auth.currentUser?.uid
            ?: userId?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("Please sign in before uploading files")
    }

    suspend fun uploadDriverDocument(context: Context, userId: String?, type: DriverDocumentType, uri: Uri): String {
        val id = requireUserId(userId)
        // Each document type maps to one fixed object name, so uploading the same type again
        // replaces the earlier file.
        val path = "driver_registrations/$id/${type.raw}.jpg"
        return uploadWithMimeType(context, uri, path)
    }

    suspend fun uploadProfilePhoto(context: Context, userId: String?, uri: Uri): String {
        val id = requireUserId(userId)
        val path = "driver_registrations/$id/profile_photo.jpg"
        return uploadWithMimeType(context, uri, path)
    }

    suspend fun uploadWithMimeType(context: Context, uri: Uri, path: String): String {
        val mimeType = context.contentResolver.getType(uri)
        return uploadFile(context, uri, path, mimeType)
    }

    suspend fun uploadFile(context: Context, uri: Uri, path: String, mimeType: String?): String {
        val storageReference = storage.reference.child(path)

        val metadata = storageMetadata {
            // An unknown type falls back to generic binary; the .jpg suffix in the path does not
            // set it.
            contentType = mimeType ?: "application/octet-stream"
        }

        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Unable to open file")
        // use closes the stream whether the upload succeeds or throws; the URL is fetched only
        // after a successful upload.
        inputStream.use { storageReference.putStream(it, metadata).await() }
        return storageReference.downloadUrl.await().toString()
    }
}
