// Stand-in for Cloud Storage for Firebase's StorageReference: one object, kept as a file under the
// local storage root (child, putBytes, downloadUrl, delete).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

/**
 * Uploads write synchronously and complete at once, download URLs are file Uris, and errors are
 * plain exceptions, unlike the UploadTask, https URLs and StorageException that Firebase gives.
 */
class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val path: String
) {
    private val file: File get() = File(storage.root, path)

    fun child(pathString: String): StorageReference {
        val child = pathString.split('/').filter { it.isNotEmpty() }.joinToString("/")
        return StorageReference(storage, if (path.isEmpty()) child else "$path/$child")
    }

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> = try {
        require(path.isNotEmpty()) { "Cannot upload to the root reference." }
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        Tasks.forResult(UploadTask.TaskSnapshot(this))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(notFound())

    fun delete(): Task<Void> =
        if (file.isFile && file.delete()) Tasks.forResult(null) else Tasks.forException(notFound())

    private fun notFound() = FileNotFoundException("Object does not exist at location: /$path")

    override fun equals(other: Any?): Boolean =
        other is StorageReference && other.storage === storage && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "local-storage:/$path"
}
