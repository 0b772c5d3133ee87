/*
 * Stores automatic actions as documents in the Firestore "actions" collection, keyed by each
 * action's autoActionId. Adding needs a signed-in user: the uid and a newly generated document id
 * are copied into the action, the single set call is awaited, and failures come back as
 * Response.Error. Removing wraps the delete task's listeners in a suspending call, so a failure is
 * thrown to the caller rather than returned as Response.Error.
 */
package com.ixderix.productive.auto_actions.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.domain.repository.AutoActionsRepository
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response

import javax.inject.Inject

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AutoActionsRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) : AutoActionsRepository {

    override suspend fun removeAutoAction(automaticAction: AutomaticAction): Response<Unit> {
        // Removing auto action from collection
        return suspendCancellableCoroutine { continuation ->
            firestore.collection("actions").document(automaticAction.autoActionId).delete()
                .addOnSuccessListener {
                    // The isActive check skips resuming once the caller's coroutine has been
                    // cancelled while the delete was still pending.
                    if (continuation.isActive) continuation.resume(Response.Success(Unit))
                }
                .addOnFailureListener { error ->
                    if (continuation.isActive) continuation.resumeWithException(error)
                }
        }
    }

    @Suppress("NAME_SHADOWING") override suspend fun addAutoAction(
        automaticAction: AutomaticAction
    ): Response<DataMessage> {
        // With no signed-in user nothing is written, and an AUTH_ERROR message is returned instead
        // of an exception being thrown.
        val uid = auth.uid ?: return Response.Error(
            DataMessageException(message = DataMessage.AUTH_ERROR)
        )

        return try {
            // The new document's id is taken before the one write, so the document is stored
            // with that id and the owner inside, or not at all.
            val docRef = firestore.collection("actions").document()
            // Store the owner and the generated document id inside the document
            val autoActionId = docRef.id
            docRef.set(automaticAction.copy(
                userId = uid,
                autoActionId = autoActionId
            )).await()
            Response.Success(DataMessage.ADDED_SUCCESS)
        } catch (e : Exception) {
            // Any exception from the write, including a Firestore failure raised by await, is
            // returned as Response.Error instead of being thrown to the caller.
            Response.Error(e)
        }
    }

}
