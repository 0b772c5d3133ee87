// Stand-in for Cloud Firestore's QuerySnapshot: the documents a query matched in the in-memory
// store, in document-id order.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { checkNotNull(it.toObject(clazz)) }

    /**
     * Compares only the documents, whereas Firestore's QuerySnapshot also compares the query and
     * metadata.
     */
    override fun equals(other: Any?): Boolean = other is QuerySnapshot && other.documents == documents

    override fun hashCode(): Int = documents.hashCode()
}
