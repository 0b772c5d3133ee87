/*
 * Handles Firebase Cloud Messaging token refreshes by writing the new token and the current
 * epoch-millisecond time into the signed-in user's document in the users collection.
 */
package com.ixderix.productive.notifications.domain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService

class NotificationsService: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // With no signed-in user it returns before calling super, and nothing is stored.
        val auth = FirebaseAuth.getInstance().uid ?: return
        super.onNewToken(token)

        val userData  = mapOf(
            "messagingToken" to token,
            "timeStampToken" to System.currentTimeMillis()
        )

        // update changes only these two fields and fails if the user document does not exist.
        FirebaseFirestore.getInstance()
            .collection("users")
            .document(auth)
            .update(userData)
            .addOnSuccessListener { println("FCM: added token: $token") }
            .addOnFailureListener { println("FCM: EXCEPTION: ${it.message}") }
    }

}
