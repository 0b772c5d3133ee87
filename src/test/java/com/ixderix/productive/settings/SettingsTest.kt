package com.ixderix.productive.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.auth.data.repository.PreferencesRepositoryImpl
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.core.util.PriceUtils
import com.ixderix.productive.openTab
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.userDocument
import com.ixderix.productive.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(ProductiveTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The switch in the same row as [label]; its row is not merged, so it is found beside it. */
    private fun switchBeside(label: String) = compose.onNode(SemanticsMatcher("switch beside $label") {
        // Looked up each time a node is tested, so the row follows the current layout; the label
        // must be on screen exactly once or this throws.
        val row = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
        // Only a toggleable node whose vertical centre lies inside the label's bounds matches.
        it.config.contains(SemanticsProperties.ToggleableState) &&
            it.boundsInRoot.center.y in row.top..row.bottom
    })

    /** The colour drawn at the right edge of the screen's middle, where only the app background shows. */
    private fun backgroundPixel(): Int {
        var pixel = 0
        // onActivity runs the block on the main thread and returns after it, so pixel is set
        // before it is returned.
        compose.activityRule.scenario.onActivity { activity ->
            val view = activity.window.decorView
            // Real pixels are drawn only because the class uses Robolectric's NATIVE graphics
            // mode.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Two pixels in from the right edge, half way down.
            pixel = bitmap.getPixel(view.width - 2, view.height / 2)
        }
        return pixel
    }

    @Test
    fun themeCurrencyAndNotificationFlagsAreKeptAfterTheActivityIsRecreated() {
        compose.signInThroughIntro()
        compose.openTab(2)
        // Sampled before the theme switch, as the light reference.
        val lightBackground = backgroundPixel()

        switchBeside(string(R.string.dark_theme)).performClick()
        // The current currency is tapped to open the choices, then Euro is picked.
        compose.click("$ (Dollar)")
        compose.click("€ (Euro)")
        switchBeside(string(R.string.notifications_before_product_expires)).performClick()
        // Each flag is waited for in the user document, up to 10 seconds, before the next change.
        compose.waitUntil(10_000) { userDocument()!!.showExpirationNotifications == false }
        assertTrue(userDocument()!!.showLowAmountNotifications)
        switchBeside(string(R.string.notifications_on_low_amount)).performClick()
        compose.waitUntil(10_000) { userDocument()!!.showLowAmountNotifications == false }
        // Lets the dark theme be drawn before the pixel is sampled.
        compose.waitForIdle()
        val darkBackground = backgroundPixel()
        assertNotEquals(lightBackground, darkBackground)

        // Everything checked below must survive the activity being destroyed and made again.
        compose.activityRule.scenario.recreate()
        compose.waitForText("€ (Euro)")
        switchBeside(string(R.string.dark_theme)).assertIsOn()
        switchBeside(string(R.string.notifications_before_product_expires)).assertIsOff()
        switchBeside(string(R.string.notifications_on_low_amount)).assertIsOff()
        assertEquals(darkBackground, backgroundPixel())
        val user = userDocument()!!
        assertTrue(!user.showExpirationNotifications && !user.showLowAmountNotifications)
        // Theme and currency are kept in local preferences, not in the user document.
        val preferences = PreferencesRepositoryImpl(ApplicationProvider.getApplicationContext<Context>())
        assertTrue(preferences.getDarkTheme())
        assertEquals("€", preferences.getCurrency())

        compose.openTab(0)
        // Prices on tab 0 now carry the euro sign.
        compose.waitForText("${PriceUtils.format(0.0)} €")
    }
}
