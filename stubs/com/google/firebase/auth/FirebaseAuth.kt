// Stand-in for Firebase Authentication's FirebaseAuth: a local sign-in service for this application
// (see stubs.firebase.LocalFirebase). A Google credential signs in the user whose uid is derived
// from the ID token's subject; auth-state listeners are told on the main thread.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import stubs.firebase.LocalFirebase

class FirebaseAuth internal constructor() {

    private val mainThread = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    val uid: String? get() = currentUser?.uid

    /**
     * Any non-blank token signs in here and the task is already complete; real Firebase
     * Authentication checks the credential with its backend first.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = (credential as? GoogleAuthCredential)?.let { it.idToken ?: it.accessToken }
        if (token.isNullOrBlank()) {
            return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed or has expired."))
        }
        val user = FirebaseUser(uidFor(token))
        currentUser = user
        notifyListeners()
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        notifyListeners()
    }

    /** The listener is told at once (on the main thread) and after every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        tell(listener)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun notifyListeners() = listeners.forEach { tell(it) }

    private fun tell(listener: AuthStateListener) {
        mainThread.post { if (listener in listeners) listener.onAuthStateChanged(this) }
    }

    /** Same account (issuer and subject of a JWT-shaped ID token), same uid; else a hash of the token. */
    private fun uidFor(token: String): String {
        val account = runCatching {
            val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1])))
            claims.optString("iss") + "|" + claims.getString("sub")
        }.getOrDefault(token)
        val digest = MessageDigest.getInstance("SHA-256").digest(account.toByteArray())
        return digest.take(28).joinToString("") { UID_CHARS[(it.toInt() and 0xff) % UID_CHARS.length].toString() }
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        @JvmStatic
        fun getInstance(): FirebaseAuth = LocalFirebase.app().auth
    }
}
