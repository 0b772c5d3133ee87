// Stand-in for Cloud Firestore's DocumentSnapshot: one document as read from the in-memory store
// (no data when the document does not exist).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val data: Map<String, Any?>?
) {
    val id: String get() = reference.id

    /** The document as an object of the given class, or null if the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { Documents.toObject(it, valueType) }

    fun getLong(field: String): Long? = when (val value = data?.get(field)) {
        null -> null
        is Number -> value.toLong()
        else -> throw RuntimeException("Field '$field' is not a java.lang.Number")
    }

    override fun equals(other: Any?): Boolean =
        other is DocumentSnapshot && other.reference == reference && other.data == data

    override fun hashCode(): Int = 31 * reference.hashCode() + (data?.hashCode() ?: 0)
}
