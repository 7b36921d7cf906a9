// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served here):
// uploads are kept in memory and written under the temp directory, whose file URL is the
// download URL (Coil and the app read it as any other URL).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    companion object {
        /** Stored objects: path to (bytes, metadata). */
        internal val objects = ConcurrentHashMap<String, Pair<ByteArray, StorageMetadata>>()

        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference((path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putStream(stream: InputStream, metadata: StorageMetadata): Task<StorageMetadata> = try {
        val bytes = stream.readBytes()
        FirebaseStorage.objects[path] = bytes to metadata
        file().apply { parentFile?.mkdirs() }.writeBytes(bytes)
        Tasks.forResult(metadata)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (FirebaseStorage.objects.containsKey(path)) Tasks.forResult(Uri.fromFile(file()))
        else Tasks.forException(FirebaseException("Object does not exist at location: $path"))

    private fun file() = File(System.getProperty("java.io.tmpdir"), "firebase-storage/$path")
}

class StorageMetadata internal constructor(val contentType: String?) {
    class Builder {
        var contentType: String? = null
        fun build() = StorageMetadata(contentType)
    }
}

fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata = StorageMetadata.Builder().apply(init).build()
