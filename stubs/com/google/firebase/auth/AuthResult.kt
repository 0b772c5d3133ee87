// Stand-in for Firebase Authentication's AuthResult: the result of signInWithCredential.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
