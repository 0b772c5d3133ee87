// Stand-in for FirebaseApp's per-process default app: holds this application's local Firebase
// stand-ins (Firestore, Auth, Storage, Messaging). Started by FirebaseInitProvider for every
// application start; every getInstance() reads from here.
package stubs.firebase

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import java.io.File

internal object LocalFirebase {

    /** The stand-ins of one application; a new application start gets new ones. */
    class App(context: Context) {
        val firestore: FirebaseFirestore by lazy { FirebaseFirestore() }
        val auth: FirebaseAuth by lazy { FirebaseAuth() }
        val storage: FirebaseStorage by lazy { FirebaseStorage(File(context.filesDir, "storage")) }
        val messaging: FirebaseMessaging by lazy { FirebaseMessaging() }
    }

    @Volatile
    private var current: App? = null

    /** Called by FirebaseInitProvider.onCreate with the starting application's context. */
    fun start(context: Context) {
        current = App(context.applicationContext ?: context)
    }

    fun app(): App = current ?: throw IllegalStateException(
        "Default FirebaseApp is not initialized in this process. " +
            "Make sure com.google.firebase.provider.FirebaseInitProvider is declared in the manifest."
    )
}
