// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the Service base class whose
// onNewToken the push host calls with a new token. No messages arrive here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Called with a new push token for this app instance. */
    open fun onNewToken(token: String) {}
}
