// Stand-in for Firebase's FirebaseInitProvider: the manifest-declared ContentProvider that starts
// the local Firebase stand-ins (stubs.firebase.LocalFirebase) for the application being created.
package com.google.firebase.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import stubs.firebase.LocalFirebase

class FirebaseInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        LocalFirebase.start(checkNotNull(context) { "FirebaseInitProvider has no context" })
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
