// Stand-in for Cloud Storage for Firebase's UploadTask: only its TaskSnapshot, the result of
// putBytes (which returns a plain completed Task here).
package com.google.firebase.storage

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
