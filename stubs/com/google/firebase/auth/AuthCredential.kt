// Stand-in for Firebase Authentication's AuthCredential (and the Google one made by
// GoogleAuthProvider): what signInWithCredential takes.
package com.google.firebase.auth

abstract class AuthCredential internal constructor()

internal class GoogleAuthCredential(val idToken: String?, val accessToken: String?) : AuthCredential()
