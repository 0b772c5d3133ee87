// Stand-in for Cloud Firestore's Query: filters (whereEqualTo, whereIn, whereArrayContainsAny)
// that really filter the in-memory store, get() and snapshot listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean>
) {

    fun whereEqualTo(field: String, value: Any?): Query {
        val expected = Documents.toStored(value)
        return with { it.containsKey(field) && Documents.same(it[field], expected) }
    }

    fun whereIn(field: String, values: List<Any?>): Query {
        val allowed = checkedValues("in", values)
        return with { data -> data.containsKey(field) && allowed.any { Documents.same(data[field], it) } }
    }

    fun whereArrayContainsAny(field: String, values: List<Any?>): Query {
        val wanted = checkedValues("array-contains-any", values)
        return with { data ->
            val array = data[field] as? List<*>
            array != null && array.any { element -> wanted.any { Documents.same(element, it) } }
        }
    }

    /**
     * Cloud Firestore's get() completes later, after a server or cache read. This Task is already
     * complete and holds the store's current matches.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.run(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch({ firestore.run(this) }, listener)

    internal fun matches(data: Map<String, Any?>): Boolean = filters.all { it(data) }

    private fun with(filter: (Map<String, Any?>) -> Boolean): Query =
        Query(firestore, collectionPath, filters + filter)

    private fun checkedValues(operator: String, values: List<Any?>): List<Any?> {
        require(values.isNotEmpty()) {
            "Invalid Query. A non-empty array is required for '$operator' filters."
        }
        require(values.size <= MAX_DISJUNCTION) {
            "Invalid Query. '$operator' filters support a maximum of $MAX_DISJUNCTION elements in the value array."
        }
        return values.map { Documents.toStored(it) }
    }

    private companion object {
        const val MAX_DISJUNCTION = 30
    }
}
