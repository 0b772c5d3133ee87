// Stand-in for the service that carries a credential provider on a device: an empty Service whose
// manifest meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY names
// LocalAccountCredentialProvider, which is how androidx.credentials finds a provider.
package stubs.credentials

import android.app.Service
import android.content.Intent
import android.os.IBinder

class LocalAccountProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
