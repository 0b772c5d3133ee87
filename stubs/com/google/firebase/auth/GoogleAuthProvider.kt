// Stand-in for Firebase Authentication's GoogleAuthProvider: turns a Google ID token (or access
// token) into an AuthCredential for the local FirebaseAuth.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
        return GoogleAuthCredential(idToken, accessToken)
    }
}
