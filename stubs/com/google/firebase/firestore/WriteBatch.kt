// Stand-in for Cloud Firestore's WriteBatch: collects set/update/delete and applies them together
// to the in-memory store on commit() (all or none).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {

    private val writes = ArrayList<FirebaseFirestore.Write>()
    private var committed = false

    fun set(documentRef: DocumentReference, data: Any): WriteBatch =
        add(FirebaseFirestore.Write.Set(documentRef, Documents.toFields(data)))

    fun update(documentRef: DocumentReference, field: String, value: Any?): WriteBatch =
        add(FirebaseFirestore.Write.Update(documentRef, Documents.toFields(mapOf(field to value))))

    fun delete(documentRef: DocumentReference): WriteBatch = add(FirebaseFirestore.Write.Delete(documentRef))

    fun commit(): Task<Void> {
        checkUsable()
        committed = true
        // Unlike Cloud Firestore's batch commit, which completes once the server acknowledges it,
        // this Task is already complete when returned.
        return firestore.commit(writes.toList())
    }

    private fun add(write: FirebaseFirestore.Write): WriteBatch {
        checkUsable()
        writes += write
        return this
    }

    private fun checkUsable() =
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
}
