// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a push token made locally, the same
// for the whole life of this application's instance (see stubs.firebase.LocalFirebase).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.Base64
import stubs.firebase.LocalFirebase

class FirebaseMessaging internal constructor() {

    /**
     * A new random token for each application start, where FCM keeps one token across restarts.
     */
    private val localToken: String = run {
        val bytes = ByteArray(48).also { SecureRandom().nextBytes(it) }
        val encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        "${encoded.take(22)}:local-${encoded.drop(22)}"
    }

    val token: Task<String> get() = Tasks.forResult(localToken)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = LocalFirebase.app().messaging
    }
}
