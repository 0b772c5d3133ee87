/*
 * Defines the contract for signing in and out and for reading or writing the user's stored flags,
 * with every operation wrapping its outcome in a Response.
 */
package com.ixderix.productive.auth.domain.repository

import com.google.firebase.auth.AuthCredential
import com.ixderix.productive.auth.presentation.viewmodel.UserState
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.util.Response
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun signIn(authCredential: AuthCredential): Response<DataMessage>

    suspend fun logOut(): Response<DataMessage>

    suspend fun updatePremiumPurchased(): Response<Unit>

    /**
     * This is the only member that does not suspend: callers collect the returned Flow for a
     * stream of user-state results instead of awaiting one value.
     */
    fun getUserInfo(): Flow<Response<UserState>>

    suspend fun getWasIntroPlayed(): Response<Boolean>

    suspend fun setWasIntroPlayed(wasIntroPlayed: Boolean): Response<Unit>

    suspend fun setLowAmountNotifications(enabled: Boolean): Response<Unit>

    suspend fun setExpirationNotifications(enabled: Boolean): Response<Unit>
}
