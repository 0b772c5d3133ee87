package com.ixderix.productive.core.util

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.ixderix.productive.R

object SignInHelper {

    suspend fun getToken(context: Context): Response<AuthCredential> {
        return try {
            // Initialize a CredentialManager instance
            val credentialManager: CredentialManager = CredentialManager.create(context)
            // The web client ID goes to setServerClientId so the returned ID token can be
            // exchanged with Firebase.
            val webClientId: String = context.getString(R.string.web_client_id)

            // Create a GetGoogleIdOption instance with desired parameters
            val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false) // Show all accounts (authorized and unauthorized)
                .setServerClientId(webClientId)
                .setAutoSelectEnabled(true) // Enable auto-selection if only one account matches
                .build()

            // Create a GetCredentialRequest instance
            val request: GetCredentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            // Suspends while the account picker is shown; cancelling it or finding no account
            // throws, and that is turned into Response.Error below.
            val result = credentialManager.getCredential(
                request = request,
                context = context
            )

            // Handle the successful credential retrieval
            val credential = result.credential

            // Use the credential to create a Firebase authentication credential
            val authCredential = GoogleAuthProvider.getCredential(
                GoogleIdTokenCredential.createFrom(credential.data).idToken,
                null
            )

            // Return the credential
            Response.Success(authCredential)
        } catch (exception: Exception) {
            // Handle any exceptions that may occur during the credential retrieval process
            Response.Error(exception)
        }
    }

}
