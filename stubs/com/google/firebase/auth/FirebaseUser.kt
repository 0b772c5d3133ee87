// Stand-in for Firebase Authentication's FirebaseUser: the signed-in user of the local FirebaseAuth.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String)
