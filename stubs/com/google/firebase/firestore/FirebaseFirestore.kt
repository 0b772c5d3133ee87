// Stand-in for Cloud Firestore's FirebaseFirestore: a small in-memory document store for this
// application (see stubs.firebase.LocalFirebase). Writes apply at once; snapshot listeners are
// told on the main thread, as the real SDK does.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.firebase.LocalFirebase
import java.util.TreeMap

class FirebaseFirestore internal constructor() {

    private val lock = Any()

    // collection path -> document id -> fields; documents come back in id order, as Firestore's
    // default ordering.
    private val collections = HashMap<String, TreeMap<String, Map<String, Any?>>>()
    private val watches = ArrayList<Watch<*>>()
    private val mainThread = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference {
        // Unlike Cloud Firestore, which also accepts nested collection paths such as a collection
        // under a document, this stub rejects any '/', so only top-level collections can be
        // reached.
        require(collectionPath.isNotEmpty() && !collectionPath.contains('/')) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has an even number"
        }
        return CollectionReference(this, collectionPath)
    }

    fun batch(): WriteBatch = WriteBatch(this)

    internal fun read(ref: DocumentReference): DocumentSnapshot = synchronized(lock) {
        DocumentSnapshot(ref, collections[ref.collectionPath]?.get(ref.id))
    }

    internal fun run(query: Query): QuerySnapshot = synchronized(lock) {
        val docs = collections[query.collectionPath].orEmpty()
            .filter { (_, data) -> query.matches(data) }
            .map { (id, data) -> DocumentSnapshot(DocumentReference(this, query.collectionPath, id), data) }
        QuerySnapshot(docs)
    }

    /** Applies all writes or, if one cannot apply, none; then refreshes the listeners. */
    internal fun commit(writes: List<Write>): Task<Void> {
        synchronized(lock) {
            val staged = LinkedHashMap<Pair<String, String>, Map<String, Any?>?>()
            for (write in writes) {
                val key = write.ref.collectionPath to write.ref.id
                val before = if (staged.containsKey(key)) staged[key] else collections[key.first]?.get(key.second)
                staged[key] = when (write) {
                    is Write.Set -> write.data
                    is Write.Update -> (before ?: return Tasks.forException(
                        FirebaseFirestoreException("NOT_FOUND: No document to update: ${write.ref.path}")
                    )) + write.fields
                    is Write.Delete -> null
                }
            }
            for ((key, data) in staged) {
                val docs = collections.getOrPut(key.first) { TreeMap() }
                if (data == null) docs.remove(key.second) else docs[key.second] = data
            }
            watches.forEach { it.refresh() }
        }
        // In Cloud Firestore the write Task completes only when the server acknowledges the write.
        // Here the Task is already complete: it succeeds once the writes are stored, or fails at
        // once when an update finds no document.
        return Tasks.forResult(null)
    }

    internal fun <T> watch(read: () -> T, listener: EventListener<T>): ListenerRegistration =
        synchronized(lock) {
            Watch(read, listener).also {
                watches += it
                it.refresh()
            }
        }

    /** One snapshot listener: told the current snapshot at once and then whenever it changes. */
    private inner class Watch<T>(
        private val read: () -> T,
        private val listener: EventListener<T>
    ) : ListenerRegistration {
        @Volatile
        private var active = true
        private var last: Any? = Unit

        // Called with lock held.
        fun refresh() {
            val snapshot = read()
            if (snapshot == last) return
            last = snapshot
            mainThread.post { if (active) listener.onEvent(snapshot, null) }
        }

        override fun remove() {
            active = false
            synchronized(lock) { watches.remove(this) }
        }
    }

    internal sealed class Write(val ref: DocumentReference) {
        class Set(ref: DocumentReference, val data: Map<String, Any?>) : Write(ref)
        class Update(ref: DocumentReference, val fields: Map<String, Any?>) : Write(ref)
        class Delete(ref: DocumentReference) : Write(ref)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFirestore = LocalFirebase.app().firestore
    }
}
