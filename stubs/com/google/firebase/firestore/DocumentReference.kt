// Stand-in for Cloud Firestore's DocumentReference: one document of the in-memory store (set,
// update, delete, get, snapshot listener).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    val id: String
) {
    internal val path: String get() = "$collectionPath/$id"

    /** Replaces the whole document (creating it if missing). */
    fun set(data: Any): Task<Void> =
        firestore.commit(listOf(FirebaseFirestore.Write.Set(this, Documents.toFields(data))))

    /** Changes only the named fields; fails if the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> =
        firestore.commit(listOf(FirebaseFirestore.Write.Update(this, Documents.toFields(data))))

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> = firestore.commit(listOf(FirebaseFirestore.Write.Delete(this)))

    /**
     * Complete at once here; Firestore's get() reads server or cache asynchronously.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(this))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch({ firestore.read(this) }, listener)

    override fun equals(other: Any?): Boolean =
        other is DocumentReference && other.firestore === firestore && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "DocumentReference($path)"
}
