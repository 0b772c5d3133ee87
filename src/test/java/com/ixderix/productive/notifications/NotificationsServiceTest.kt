package com.ixderix.productive.notifications

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.notifications.domain.NotificationsService
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.uid
import com.ixderix.productive.userDocument
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(ProductiveTestRunner::class)
class NotificationsServiceTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The host hands the manifest's messaging service a new token. */
    private fun newToken(token: String) {
        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken(token)
        compose.waitForIdle()
    }

    private fun users() = runBlocking {
        FirebaseFirestore.getInstance().collection("users").get().await().documents
    }

    @Test
    fun newTokenIsStoredWithItsTimeOnTheSignedInUsersDocumentAndNotWithoutAUser() {
        newToken("token-without-user")
        assertTrue(users().isEmpty())

        compose.signInThroughIntro()
        val before = System.currentTimeMillis()
        newToken("token-1")

        compose.waitUntil(10_000) { userDocument()!!.messagingToken == "token-1" }
        val user = userDocument()!!
        assertTrue((user.timeStampToken ?: 0) >= before)
        assertEquals(uid(), user.userId)
        assertFalse(user.premium)
        assertEquals(1, users().size)
    }
}
