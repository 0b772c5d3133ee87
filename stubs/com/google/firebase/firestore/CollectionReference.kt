// Stand-in for Cloud Firestore's CollectionReference: a Query over one collection of the in-memory
// store, plus document() and document(id).
package com.google.firebase.firestore

class CollectionReference internal constructor(
    firestore: FirebaseFirestore,
    collectionPath: String
) : Query(firestore, collectionPath, emptyList()) {

    /** A reference to a new document with a random id; nothing is written yet. */
    fun document(): DocumentReference = DocumentReference(firestore, collectionPath, Documents.newId())

    /**
     * Rejects any slash, unlike Firestore, which allows nested paths.
     */
    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty() && !documentPath.contains('/')) {
            "Invalid document reference. Document references must have an even number of segments, but $collectionPath/$documentPath has an odd number"
        }
        return DocumentReference(firestore, collectionPath, documentPath)
    }
}
