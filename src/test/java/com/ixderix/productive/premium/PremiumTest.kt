package com.ixderix.productive.premium

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.premium.data.repository.BillingRepositoryImpl
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.userDocument
import com.ixderix.productive.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProductiveTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun withoutPlayBillingTheUserStaysUnpaidWithTheBillingError() {
        compose.signInThroughIntro()

        // Home offers premium at the fallback price, as no price could be queried.
        compose.waitForText(
            string(R.string.unlock_automatic_actions_and_more_with_a_one_time_premium_upgrade_no_subscriptions_required, "5.99$")
        )
        compose.click(string(R.string.get_productive_pro))
        compose.waitForText(string(R.string.premium_edition_caps))
        compose.click(string(R.string.buy_premium))
        compose.waitForText(string(R.string.premium_edition_caps))
        assertFalse(userDocument()!!.premium)

        // The repository MainActivity builds, on the same activity.
        lateinit var billing: BillingRepositoryImpl
        compose.activityRule.scenario.onActivity { billing = BillingRepositoryImpl(it) }
        compose.waitUntil { billing.billingState.value.error != null }
        runBlocking { billing.makePurchase() }
        compose.waitForIdle()
        val state = billing.billingState.value
        assertEquals(DataMessage.BILLING_ERROR, state.error!!.dataMessage)
        assertFalse(state.hasPurchased)
        assertNull(state.localPrice)
        assertFalse(userDocument()!!.premium)
    }
}
