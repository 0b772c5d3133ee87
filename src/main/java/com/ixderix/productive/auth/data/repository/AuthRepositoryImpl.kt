/*
 * Signs users in with Firebase credentials and keeps a per-user document in the Firestore "users"
 * collection in step with the device's messaging token and settings flags. It also stores an
 * intro-played flag in local shared preferences. Most writers do the same read-modify-write: read
 * the signed-in user's document, map it to User, copy it with one field changed and set it back.
 * They return Response.Error when no user is signed in or the document doesn't map. getUserInfo
 * joins the auth state listener and a snapshot listener on the current user's document into one
 * flow of UserState.
 */
package com.ixderix.productive.auth.data.repository

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import com.ixderix.productive.auth.data.model.User
import com.ixderix.productive.auth.domain.repository.AuthRepository
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firestore: FirebaseFirestore,
    private val firebaseMessaging: FirebaseMessaging,
    private val auth: FirebaseAuth
) : AuthRepository {

    override suspend fun signIn(authCredential: AuthCredential): Response<DataMessage> = try {
        // Bridges the Firebase Task callback into the coroutine; a failed task with no exception
        // resumes with ERROR_UNKNOWN, which the outer catch turns into Response.Error.
        val authResult = suspendCancellableCoroutine<AuthResult> { continuation ->
            auth.signInWithCredential(authCredential).addOnCompleteListener {
                if (it.isSuccessful) continuation.resume(it.result!!)
                else continuation.resumeWithException(
                    it.exception ?: DataMessageException(message = DataMessage.ERROR_UNKNOWN)
                )
            }
        }
        // The return exits the whole function with AUTH_ERROR, skipping the token fetch and all
        // Firestore work.
        val userUid = authResult.user?.uid
            ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
        // The token is fetched before the document is written, so both branches below store the
        // device's current token.
        val fcmToken = firebaseMessaging.token.await()
        val user = User(userUid, messagingToken = fcmToken)

        // An existing document keeps all its fields and gets only the token replaced; a new or
        // unmappable one is overwritten with a User holding just the uid and token. Either
        // branch's set Task is awaited once.
        val userDoc = firestore.collection("users").document(userUid).get().await()
        (userDoc.toObject(User::class.java)?.let {
            userDoc.reference.set(
                it.copy(messagingToken = fcmToken)
            )
        } ?: userDoc.reference.set(user)).await()

        Response.Success(DataMessage.SIGN_SUCCESS)
    } catch (e: Exception) {
        Response.Error(e)
    }

    override suspend fun logOut(): Response<DataMessage> {
        // With nobody signed in this fails with ERROR_NOT_SIGNED_IN before touching Firestore.
        val uid = auth.uid
            ?: return Response.Error(DataMessageException(message = DataMessage.ERROR_NOT_SIGNED_IN))

        return try {
            firestore.collection("users").document(uid).get().await().let {
                val user = it.toObject(User::class.java)
                    ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
                // The token is cleared before signOut; if this write throws, the catch returns
                // Error and the user stays signed in.
                it.reference.set(user.copy(messagingToken = null)).await()
            }
            auth.signOut()
            Response.Success(DataMessage.LOG_OUT_SUCCESS)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun updatePremiumPurchased(): Response<Unit> {
        val uid = auth.uid
            ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))

        return try {
            firestore.collection("users").document(uid).get().await().let {
                it.toObject(User::class.java)?.let { user ->
                    it.reference.set(user.copy(premium = true))
                    Response.Success(Unit)
                } ?: Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
            }
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    override suspend fun getWasIntroPlayed(): Response<Boolean> {
        // Same file and key as setWasIntroPlayed; returns false until a value has been written.
        val sharedPreferences = context.getSharedPreferences("user_settings", Activity.MODE_PRIVATE)
        return Response.Success(sharedPreferences.getBoolean("intro_played", false))
    }

    override suspend fun setWasIntroPlayed(played: Boolean): Response<Unit> {
        val sharedPreferences = context.getSharedPreferences("user_settings", Activity.MODE_PRIVATE)
        // The core-ktx edit block applies by default, so the write lands asynchronously while
        // Success is returned at once.
        sharedPreferences.edit {
            putBoolean("intro_played", played)
        }
        return Response.Success(Unit)
    }

    override fun getUserInfo(): Flow<Response<UserState>> = callbackFlow {
        // Shared across callbacks so each emission keeps fields set by earlier ones, e.g. userInfo
        // from the last snapshot.
        var userState = UserState()
        var firestoreListener: ListenerRegistration? = null

        // The user's document is followed for whoever is signed in, so a sign-in after the flow
        // started also brings the document.
        val authListener = AuthStateListener { auth ->
            firestoreListener?.remove()
            // Removing the old registration first means only one document is followed at a time;
            // with no uid the field becomes null.
            firestoreListener = auth.uid?.let { uid ->
                firestore.collection("users").document(uid)
                    .addSnapshotListener { snapshot, exception ->
                        exception?.let { ex ->
                            trySend(Response.Error(ex))
                            // On error no state is sent for this callback; the flow itself stays
                            // open.
                            return@addSnapshotListener
                        }

                        // A snapshot that doesn't map to User, such as a missing document, sends
                        // nothing.
                        snapshot?.toObject(User::class.java)?.let { user ->
                            userState = userState.copy(userInfo = user, isLoggedIn = true)
                            trySend(Response.Success(userState))
                        }
                    }
            }
            // After sign-out only isLoggedIn turns false; userInfo still holds the previous user's
            // data.
            userState = userState.copy(isLoggedIn = auth.uid != null)
            trySend(Response.Success(userState))
        }
        // Firebase calls the listener once on registration, so collectors get an initial state
        // right away.
        auth.addAuthStateListener(authListener)

        // Runs when the collector cancels, detaching both listeners.
        awaitClose {
            firestoreListener?.remove()
            auth.removeAuthStateListener(authListener)
        }
    }

    override suspend fun setExpirationNotifications(enabled: Boolean): Response<Unit> {
        // The return inside let leaves the function, so the elvis branch runs only when no user is
        // signed in.
        auth.uid?.let {
            return try {
                val userDoc = firestore.collection("users").document(it).get().await()
                val user = userDoc.toObject(User::class.java)
                if (user != null) {
                    userDoc.reference.set(user.copy(showExpirationNotifications = enabled)).await()
                    Response.Success(Unit)
                } else {
                    Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
                }
            } catch (e: Exception) {
                Response.Error(e)
            }
        } ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
    }

    /**
     * Mirrors setExpirationNotifications but changes showLowAmountNotifications.
     */
    override suspend fun setLowAmountNotifications(enabled: Boolean): Response<Unit> {
        auth.uid?.let {
            return try {
                val userDoc = firestore.collection("users").document(it).get().await()
                val user = userDoc.toObject(User::class.java)
                if (user != null) {
                    userDoc.reference.set(user.copy(showLowAmountNotifications = enabled)).await()
                    Response.Success(Unit)
                } else {
                    Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
                }
            } catch (e: Exception) {
                Response.Error(e)
            }
        } ?: return Response.Error(DataMessageException(message = DataMessage.AUTH_ERROR))
    }
}
