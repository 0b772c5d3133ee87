// Part of the Cloud Firestore stand-in: turns the app's objects into stored document maps and back
// (through Jackson's Kotlin module), compares stored values and makes document ids.
package com.google.firebase.firestore

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.math.BigDecimal
import java.math.BigInteger
import java.security.SecureRandom

internal object Documents {

    private val mapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private val random = SecureRandom()
    private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /** A new 20-character document id, as Firestore makes them. */
    fun newId(): String = String(CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] })

    /** An object (data class, map) as document fields. */
    @Suppress("UNCHECKED_CAST")
    fun toFields(data: Any): Map<String, Any?> =
        requireNotNull(toStored(data) as? Map<String, Any?>) {
            "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${data.javaClass.name}"
        }

    /**
     * A value as Firestore keeps it: whole numbers as Long, fractions as Double, enums by name,
     * objects as maps, collections as lists.
     */
    fun toStored(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte, is BigInteger -> (value as Number).toLong()
        is Float, is BigDecimal -> (value as Number).toDouble()
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toStored(v) }
        is Iterable<*> -> value.map { toStored(it) }
        is Array<*> -> value.map { toStored(it) }
        else -> {
            val converted: Any? = mapper.convertValue(value, Any::class.java)
            if (converted == null || converted.javaClass == value.javaClass) converted else toStored(converted)
        }
    }

    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T =
        mapper.convertValue(fields, valueType)

    /** Equality as Firestore queries see it: 1 and 1.0 are equal. */
    fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
}
