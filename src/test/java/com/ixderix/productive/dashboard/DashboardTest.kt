/*
 * Checks the Home dashboard's figures and its three card sheets against purchases written straight
 * to the store, either five purchases over two days or none at all. The cards are reached by the
 * index of their View button, so the tests depend on the order about to expire, last purchase, low
 * amount. The sheets are closed with Back before the next one opens. One test skips the UI and
 * calls the dashboard repository with no signed-in user, expecting the auth error.
 */
package com.ixderix.productive.dashboard

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.addProduct
import com.ixderix.productive.addPurchases
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.core.presentation.snackbar.DataMessage
import com.ixderix.productive.core.presentation.snackbar.DataMessageException
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.dashboard.data.repository.DashboardRepositoryImpl
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.waitForNoText
import com.ixderix.productive.waitForText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ProductiveTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class DashboardTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Taken once per test instance, so every purchase date and expiry share one base. day is
     * 86,400,000 ms.
     */
    private val now = System.currentTimeMillis()
    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * Stores the product and returns a copy carrying the stored id, so the purchases built from it
     * refer to that id.
     */
    private fun product(product: CoreProduct) = product.copy(productId = addProduct(product))

    /**
     * Two days of purchases: two days ago an old milk and a juice expiring tomorrow; today milk
     * expiring in 3 days, bread in 60 days and soap with 2 of its 10 usages left.
     */
    private fun buyTwoDaysOfProducts() {
        val milk = product(CoreProduct(name = "Milk", canExpire = true))
        val juice = product(CoreProduct(name = "Juice", canExpire = true))
        val bread = product(CoreProduct(name = "Bread", canExpire = true))
        val soap = product(CoreProduct(name = "Soap", trackUsages = true, maxUsages = 10))
        // Builds each purchase through createFromProduct on the given details. copy then overrides
        // purchaseDate or usageAmount where needed.
        fun PurchaseDetails.from(product: CoreProduct) = createFromProduct(product)
        addPurchases(
            PurchaseDetails(price = 1.0, expirationDate = now + day).from(milk).copy(purchaseDate = now - 2 * day),
            PurchaseDetails(price = 2.0, expirationDate = now + day).from(juice).copy(purchaseDate = now - 2 * day),
            PurchaseDetails(price = 1.5, expirationDate = now + 3 * day).from(milk),
            PurchaseDetails(price = 3.0, expirationDate = now + 60 * day).from(bread),
            PurchaseDetails(price = 4.0).from(soap).copy(usageAmount = 8)
        )
    }

    /** The "View" button of a card: 0 about to expire, 1 last purchase, 2 low amount. */
    private fun openSheet(card: Int) {
        compose.onAllNodesWithText(string(R.string.view_button))[card].performClick()
        compose.waitForIdle()
    }

    private fun closeSheet(header: String) {
        Espresso.pressBack()
        compose.waitForNoText(header)
    }

    @Test
    fun homeShowsTheFiguresAndSheetsAndEmptiesTheLowAmount() {
        compose.signInThroughIntro()
        buyTwoDaysOfProducts()

        // The total is the sum of all five prices: 1.0 + 2.0 + 1.5 + 3.0 + 4.0 = 11.50, shown with
        // two spaces before the currency sign.
        compose.waitForText("11.50  $")
        assertTrue(compose.hasNode("5"))
        assertTrue(compose.hasNode("4"))
        // The card counts are 2 about to expire, 3 in the last purchase (today's milk, bread and
        // soap) and 1 low in amount (soap with 8 of 10 usages).
        assertTrue(compose.hasNode(string(R.string.x_products, 2)))
        assertTrue(compose.hasNode(string(R.string.x_products, 3)))
        assertTrue(compose.hasNode(string(R.string.x_products, 1)))

        openSheet(1)
        compose.waitForText(string(R.string.last_shopping_spree_caps))
        assertTrue(compose.hasNode(string(R.string.showing_products, 3)))
        assertTrue(listOf("Milk", "Bread", "Soap").all { compose.hasNode(it) })
        // Juice was bought two days ago, so the last-purchase sheet leaves it out.
        assertFalse(compose.hasNode("Juice"))
        closeSheet(string(R.string.last_shopping_spree_caps))

        openSheet(0)
        compose.waitForText(string(R.string.about_expire_exp))
        assertTrue(compose.hasNode(string(R.string.showing_products, 2)))
        assertTrue(compose.hasNode("Milk") && compose.hasNode("Juice"))
        // Bread expires in 60 days, so it is not in the about-to-expire sheet.
        assertFalse(compose.hasNode("Bread"))
        closeSheet(string(R.string.about_expire_exp))

        openSheet(2)
        compose.waitForText(string(R.string.low_amount_exp))
        assertTrue(compose.hasNode(string(R.string.showing_products, 1)))
        assertTrue(compose.hasNode("Soap"))
        // The empty button is the export button's neighbour without a text.
        val export = compose.onNodeWithText(string(R.string.export_to)).fetchSemanticsNode()
        // The empty button has no text, so it is found as the only clickable, textless sibling of
        // the export button. single fails if there are none or several.
        val empty = export.parent!!.children.single {
            it.id != export.id && it.config.contains(SemanticsActions.OnClick) &&
                !it.config.contains(SemanticsProperties.Text)
        }
        compose.onNode(SemanticsMatcher("empty") { it.id == empty.id }).performClick()

        compose.waitForText(string(R.string.all_products_emptied), substring = true)
        compose.waitForNoText(string(R.string.low_amount_exp))
        compose.waitForText(string(R.string.x_products, 0))
        // Soap's purchase is the only one with 8 usages. It has to be stored with its empty flag
        // set.
        assertTrue(documents("purchases", PurchaseDetails::class.java).single { it.usageAmount == 8 }.empty)
    }

    @Test
    fun setExpiredMarksTheListedPurchasesAndEmptiesTheCard() {
        compose.signInThroughIntro()
        buyTwoDaysOfProducts()
        compose.waitForText(string(R.string.x_products, 2))

        openSheet(0)
        // The button text is matched as written, not through a string resource.
        compose.click("set all expired")

        compose.waitForText(string(R.string.set_expired), substring = true)
        compose.waitForNoText(string(R.string.about_expire_exp))
        compose.waitForText(string(R.string.x_products, 0))
        val expired = documents("purchases", PurchaseDetails::class.java).filter { it.expired }
        // Only the two purchases listed in the sheet change: today's milk at 1.5 and the juice at
        // 2.0. The older milk at 1.0 also expires tomorrow but stays unexpired.
        assertEquals(listOf(1.5, 2.0), expired.map { it.price }.sorted())
    }

    @Test
    fun withoutPurchasesTheFiguresAreZeroAndNoSheetOpens() {
        compose.signInThroughIntro()
        product(CoreProduct(name = "Milk", canExpire = true))

        // A product alone gives a zero total. All three cards read zero products and every View
        // button is disabled, so no sheet can open.
        compose.waitForText("0.00  $")
        assertTrue(compose.hasNode("0") && compose.hasNode("1"))
        assertEquals(3, compose.onAllNodesWithText(string(R.string.x_products, 0)).fetchSemanticsNodes().size)
        (0..2).forEach { compose.onAllNodesWithText(string(R.string.view_button))[it].assertIsNotEnabled() }
    }

    @Test
    fun withoutASignedInUserTheDashboardReportsTheAuthError() = runBlocking {
        // No sign-in happens here; waiting for the intro title only makes sure the app has
        // started. first() takes the flow's first emission, and the casts fail the test unless it
        // is an Error wrapping a DataMessageException with AUTH_ERROR.
        compose.waitForText(string(R.string.intro_1_title))
        val repository = DashboardRepositoryImpl(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())

        val response = repository.fetchDashboardState().first()

        assertEquals(
            DataMessage.AUTH_ERROR,
            ((response as Response.Error).exception as DataMessageException).dataMessage
        )
    }
}
