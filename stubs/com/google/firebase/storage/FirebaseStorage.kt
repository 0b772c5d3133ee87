// Stand-in for Cloud Storage for Firebase's FirebaseStorage: objects are files under this
// application's <filesDir>/storage (see stubs.firebase.LocalFirebase); download URLs are file: URIs.
package com.google.firebase.storage

import android.net.Uri
import java.io.File
import stubs.firebase.LocalFirebase

class FirebaseStorage internal constructor(internal val root: File) {

    /** The root of the bucket. */
    val reference: StorageReference get() = StorageReference(this, "")

    /** The reference behind a download URL this storage gave out (a file: URI under its root). */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val uri = Uri.parse(fullUrl)
        val path = uri.path
        require(uri.scheme == "file" && path != null) { "The storage Uri could not be parsed: $fullUrl" }
        val rootPath = root.canonicalFile.path + File.separator
        val filePath = File(path).canonicalFile.path
        require(filePath.startsWith(rootPath)) {
            "The supplied bucketname does not match the storage bucket of the current instance."
        }
        return StorageReference(this, filePath.removePrefix(rootPath))
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = LocalFirebase.app().storage
    }
}
