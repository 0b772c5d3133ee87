/*
 * Launches MainActivity from the package's launcher intent and checks that the app opens on the
 * first intro page, with its text and without the bottom bar.
 */
package com.ixderix.productive.core

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.hasNode
import com.ixderix.productive.string
import com.ixderix.productive.waitForText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProductiveTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherIntentStartsTheAppOnTheFirstIntroPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // !! fails the test if the package has no launcher activity. NEW_TASK is added because the
        // start comes from the application context rather than an activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitForText(string(R.string.intro_1_title))
            assertTrue(compose.hasNode(string(R.string.intro_1_text)))
            // The bottom bar shows only on Home, Products and Settings.
            assertFalse(compose.hasNode(string(R.string.home)))
        }
    }
}
