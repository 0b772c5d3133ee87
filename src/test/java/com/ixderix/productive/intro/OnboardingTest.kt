/*
 * Follows onboarding after sign-in. When it is kept, the walk adds three demo products, steps with
 * Next through the products, purchases, product details and settings pages, and Finish removes the
 * products. When it is skipped, no product is ever added. Both tests then check that the done
 * state holds in the preferences and in both a recreated and a newly launched activity.
 */
package com.ixderix.productive.intro

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.auth.data.repository.PreferencesRepositoryImpl
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProductiveTestRunner::class)
class OnboardingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun products() = documents("products", CoreProduct::class.java)

    private fun next() = compose.click(string(R.string.next_caps))

    /**
     * Onboarding is saved as done in the preferences and comes back neither with the recreated
     * activity nor with a new one (new view models, splash again).
     */
    private fun assertOnboardingDoneForGood() {
        // Reads the flag through a fresh repository on the application context, so the stored
        // value is checked rather than any screen state.
        assertFalse(PreferencesRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()).getShowOnboarding())
        compose.activityRule.scenario.recreate()
        compose.waitForText(string(R.string.spent_in_total_caps))
        compose.waitForIdle()
        assertFalse(compose.hasNode(string(R.string.welcome_to_product_ive)))

        // The rule's scenario is closed before a new one is launched, so the new MainActivity goes
        // through the splash with new view models.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText(string(R.string.spent_in_total_caps))
            compose.waitForIdle()
            assertFalse(compose.hasNode(string(R.string.welcome_to_product_ive)))
        }
    }

    @Test
    fun walkAddsTheDemoProductsLeadsThroughTheAppAndFinishingRemovesThem() {
        compose.signInThroughIntro(keepOnboarding = true)
        compose.waitForText(string(R.string.let_s_get_started))
        next()

        compose.waitForText(string(R.string.onboard_products))
        compose.waitForText(string(R.string.beauty_product))
        // The names are sorted because the order of the writes is not asserted.
        assertEquals(
            listOf(string(R.string.apple), string(R.string.beauty_product), string(R.string.pills)),
            products().map { it.name }.sorted()
        )
        next()
        compose.waitForText(string(R.string.onboard_purchases))
        // The purchases page lists a new purchase of the 3 demo products, and the details page
        // shows a base price of 15.0 $.
        compose.waitForText(string(R.string.new_purchase_products, 3))
        next()
        compose.waitForText(string(R.string.onboard_product_details))
        compose.waitForText(string(R.string.base_price, 15.0, "$"))
        next()
        compose.waitForText(string(R.string.onboard_settings))
        assertTrue(compose.hasNode(string(R.string.dark_theme)))
        next()
        compose.waitForText(string(R.string.thank_you_for_trying_our_app))
        compose.click(string(R.string.finish))

        compose.waitForText(string(R.string.spent_in_total_caps))
        // The demo products are removed only after Home shows, so the collection is polled for up
        // to 10 seconds.
        compose.waitUntil(10_000) { products().isEmpty() }
        assertOnboardingDoneForGood()
    }

    @Test
    fun skippingBeforeAnyDemoProductWasAddedClosesForGood() {
        compose.signInThroughIntro()

        // Signing in without keepOnboarding leaves onboarding done, and an empty collection shows
        // that no demo product was ever written.
        assertTrue(products().isEmpty())
        assertOnboardingDoneForGood()
    }
}
