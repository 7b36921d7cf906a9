package repository

import android.content.Context
import android.net.Uri
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository

/** The driver's new profile photo: uploaded, then held as pending until support reviews it. */
class ProfilePhotoRepository {
    private val uploader = DriverDocumentUploader()
    private val users = UserRepository()

    /** Uploads the photo at [uri] for [userId] and marks it pending review; returns its URL. */
    suspend fun uploadProfileImage(context: Context, userId: String, uri: Uri): String {
        val url = uploader.uploadProfilePhoto(context, userId, uri)
        users.setPendingProfileImage(userId, url)
        return url
    }
}
