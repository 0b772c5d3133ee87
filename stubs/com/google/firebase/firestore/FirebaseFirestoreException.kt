// Stand-in for Cloud Firestore's FirebaseFirestoreException: the error of a failed write (e.g. an
// update of a missing document) and the error type of snapshot listeners.
package com.google.firebase.firestore

/**
 * Carries no error code, unlike Firestore's exception, which gives one through getCode().
 */
class FirebaseFirestoreException(message: String) : Exception(message)
