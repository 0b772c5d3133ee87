/*
 * Drives MainActivity through the sign-in flows: the first run from the intro to Home, a recreated
 * activity that opens Home for a signed-in user, log out back to the sign-in screen, and a sign-in
 * attempt with the account-provider component turned off. Each test starts from the activity that
 * the rule launches. It checks both what is on screen and what was stored: the Firebase Auth uid,
 * the saved user document and the "user_settings" preferences.
 */
package com.ixderix.productive.auth

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.hasNode
import com.ixderix.productive.openTab
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.uid
import com.ixderix.productive.userDocument
import com.ixderix.productive.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.credentials.LocalAccountProviderHolder

@RunWith(ProductiveTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads the same preferences file that the app writes. A missing "intro_played" key gives
     * false, so a passing assert means the intro stored the flag.
     */
    private fun introPlayed() = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        .getBoolean("intro_played", false)

    @Test
    fun firstRunGoesFromIntroThroughGoogleSignInToHome() {
        compose.signInThroughIntro()

        assertTrue(introPlayed())
        assertTrue(compose.hasNode(string(R.string.spent_in_total_caps)))
        assertTrue(compose.hasNode(string(R.string.home)))
        // The tabs whose label is hidden are still named.
        compose.onNodeWithContentDescription(string(R.string.settings)).assertExists()
        // The user document must exist after sign-in, and !! fails the test if it does not. Its
        // userId must equal the Firebase Auth uid, and a messaging token must already be set.
        val user = userDocument()!!
        assertEquals(uid(), user.userId)
        assertNotNull(user.messagingToken)
        assertFalse(user.premium)
    }

    @Test
    fun splashOpensHomeForASignedInUserAndSignInAfterLogOut() {
        compose.signInThroughIntro()
        val signedInUid = uid()

        // Recreating the activity runs the start-up path again. With a user still signed in, it
        // has to land on Home, which shows the total-spent header.
        compose.activityRule.scenario.recreate()
        compose.waitForText(string(R.string.spent_in_total_caps))

        // Tab index 2 holds the log-out button in this layout.
        compose.openTab(2)
        compose.click(string(R.string.log_out))
        compose.waitForText(string(R.string.log_out_success), substring = true)
        compose.waitForText(string(R.string.welcome_to_product_ive_please_sign_in))
        assertNull(FirebaseAuth.getInstance().uid)

        // Signing in again with the same account gives the same user, whose token was cleared.
        compose.activityRule.scenario.recreate()
        compose.waitForText(string(R.string.welcome_to_product_ive_please_sign_in))
        compose.click(string(R.string.sign_in_with_google))
        compose.waitForText(string(R.string.spent_in_total_caps))
        assertEquals(signedInUid, uid())

        // After a log out, Back on the sign-in screen leaves the app instead of returning to it.
        compose.openTab(2)
        compose.click(string(R.string.log_out))
        compose.waitForText(string(R.string.welcome_to_product_ive_please_sign_in))
        // Back is dispatched on the UI thread because the dispatcher belongs to the activity. The
        // press has to finish the activity, checked right after through isFinishing, rather than
        // go back to Home.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun signInWithoutAnAccountProviderShowsTheErrorAndStaysOnTheIntro() {
        // Turns the account-provider component off without killing the app process, so the Google
        // sign-in that follows has no provider to answer it.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, LocalAccountProviderHolder::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        compose.waitForText(string(R.string.intro_1_title))
        compose.click(string(R.string.skip))
        compose.click(string(R.string.sign_in_with_google))

        // The general error only has to appear within the shown text. The user stays on the last
        // intro page, and no Firebase user exists.
        compose.waitForText(string(R.string.general_error), substring = true)
        assertTrue(compose.hasNode(string(R.string.intro_4_title)))
        assertNull(FirebaseAuth.getInstance().uid)
    }
}
