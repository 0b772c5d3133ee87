// Stand-in for the Google account picker (the Google Play services credential provider behind
// androidx.credentials): found by the real CredentialManager through the manifest meta-data
// androidx.credentials.CREDENTIAL_PROVIDER_KEY on LocalAccountProviderHolder. Answers a
// GetGoogleIdOption with a GoogleIdTokenCredential for one local account, whose ID token is an
// unsigned JWT made here; any other request gets the androidx.credentials "no credential" /
// "unsupported" errors.
package stubs.credentials

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * Returns the fixed local account at once with no account picker shown, and uses only the first
 * GetGoogleIdOption of a request. onClearCredential reports success without clearing anything. A
 * cancelled request gets no callback at all.
 */
class LocalAccountCredentialProvider(@Suppress("unused") private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            if (cancellationSignal?.isCanceled == true) return@execute
            if (option == null) {
                callback.onError(NoCredentialException("No credentials available"))
            } else {
                callback.onResult(GetCredentialResponse(credentialFor(option)))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute {
            callback.onError(CreateCredentialUnsupportedException("The local account picker does not save credentials"))
        }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun credentialFor(option: GetGoogleIdOption): GoogleIdTokenCredential =
        GoogleIdTokenCredential.Builder()
            .setId(ACCOUNT_EMAIL)
            .setIdToken(idToken(option))
            .setDisplayName(DISPLAY_NAME)
            .setGivenName(GIVEN_NAME)
            .setFamilyName(FAMILY_NAME)
            .build()

    /** An unsigned JWT (alg "none") with the account as subject, issued for the server client id. */
    private fun idToken(option: GetGoogleIdOption): String {
        val now = System.currentTimeMillis() / 1000
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("azp", option.serverClientId)
            .put("aud", option.serverClientId)
            .put("sub", ACCOUNT_EMAIL)
            .put("email", ACCOUNT_EMAIL)
            .put("email_verified", true)
            .put("name", DISPLAY_NAME)
            .put("given_name", GIVEN_NAME)
            .put("family_name", FAMILY_NAME)
            .put("iat", now)
            .put("exp", now + 3600)
        option.nonce?.let { claims.put("nonce", it) }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // The token ends in an empty signature part after the final dot, so it carries no
        // signature, unlike the RS256-signed ID tokens Google issues.
        return encoder.encodeToString(header.toString().toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "."
    }

    private companion object {
        const val ACCOUNT_EMAIL = "user@localhost"
        const val DISPLAY_NAME = "Local User"
        const val GIVEN_NAME = "Local"
        const val FAMILY_NAME = "User"
    }
}
