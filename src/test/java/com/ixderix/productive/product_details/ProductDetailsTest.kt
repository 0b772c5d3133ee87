package com.ixderix.productive.product_details

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.addProduct
import com.ixderix.productive.addPurchases
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.openTab
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.waitForNoText
import com.ixderix.productive.waitForText
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ProductiveTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ProductDetailsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val day = TimeUnit.DAYS.toMillis(1)

    /** Signs in, stores a usage-tracked product with the purchases [build] gives and opens it. */
    private fun openProduct(
        maxUsages: Int? = null,
        build: (PurchaseDetails) -> List<PurchaseDetails>
    ) {
        compose.signInThroughIntro()
        val product = CoreProduct(name = "Soap", trackUsages = true, maxUsages = maxUsages, basePrice = 2.0)
            .let { it.copy(productId = addProduct(it)) }
        addPurchases(*build(PurchaseDetails().createFromProduct(product)).toTypedArray())
        compose.openTab(1)
        compose.click("Soap")
        compose.waitForText(string(R.string.current_purchase))
    }

    private fun scrollClick(text: String) {
        compose.waitForText(text)
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** The + of the usage counter: the last button on the row under its "<usages> USAGES". */
    private fun addUsage(usages: Int) {
        val counter = compose.onNodeWithText("$usages USAGES")
            .performScrollTo().fetchSemanticsNode().boundsInRoot
        val emptied = compose.onNodeWithText("EMPTIED").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick))
            .fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in counter.bottom..emptied.top }
            .sortedBy { it.boundsInRoot.left }
        val plus = buttons.last()
        compose.onNode(SemanticsMatcher("+") { it.id == plus.id }).performClick()
        compose.waitForIdle()
    }

    private fun setMaxUsagesByHand(text: String) {
        scrollClick(string(R.string.set))
        compose.waitForText(string(R.string.save))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetText)).performTextInput(text)
        compose.click(string(R.string.save))
    }

    @Test
    fun showsStatisticsSwitchesToAnOldPurchaseAndStoresAUsage() {
        val now = System.currentTimeMillis()
        openProduct { new ->
            listOf(
                // Emptied six days after it was bought, after 8 usages.
                new.copy(purchaseDate = now - 20 * day, price = 2.0, usageAmount = 8, empty = true,
                    dateEmptied = now - 14 * day),
                new.copy(purchaseDate = now - 10 * day, price = 3.0, usageAmount = 2),
                new.copy(price = 2.5)
            )
        }

        compose.waitForText(string(R.string.total_purchases, 3))
        assertTrue(compose.hasNode(string(R.string.average_price_caps)))
        assertTrue(compose.hasNode("2.50  $"))
        // The emptied purchase lasted 6 days (7 counting both ends), with 8 usages.
        assertTrue(compose.hasNode(string(R.string.days_usages, 7, "8.00 ")))
        assertTrue(compose.hasNode(string(R.string.set_by_average, 8)))
        assertTrue(compose.hasNode(string(R.string.estimated_to_empty_on) + " " +
                DateUtils.longToDateFormat(DateUtils.addDaysToDate(now, 7))))
        assertFalse(compose.hasNode(string(R.string.enter_more_purchases_to_see_graph)))
        compose.click(string(R.string.details))
        compose.waitForText(string(R.string.showing_purchases, 3))
        Espresso.pressBack()
        compose.waitForNoText(string(R.string.old_purchases_caps))
        // The newest current purchase is shown first; the next one is the older one.
        assertTrue(compose.hasNode(string(R.string.price_con, 2.5, "$")))
        compose.onNodeWithContentDescription(string(R.string.next_purchase)).performClick()
        compose.waitForText(string(R.string.price_con, 3.0, "$"))
        compose.waitForText("2 USAGES")

        addUsage(2)
        compose.waitForText("3 USAGES")
        val stored = documents("purchases", PurchaseDetails::class.java).associateBy { it.price }
        assertEquals(3, stored.getValue(3.0).usageAmount)
        assertEquals(0, stored.getValue(2.5).usageAmount)

        scrollClick(string(R.string.i_want_to_purchase))
        compose.waitForText(string(R.string.new_purchase_products, 1))
    }

    @Test
    fun maxUsagesRefuseANonNumberAndReachingThemEmptiesThePurchase() {
        val now = System.currentTimeMillis()
        openProduct(maxUsages = 9) { new ->
            listOf(
                new.copy(purchaseDate = now - 10 * day, usageAmount = 5, empty = true, dateEmptied = now - 5 * day),
                new.copy(usageAmount = 4)
            )
        }
        compose.waitForText("9 " + string(R.string.usages_caps))

        setMaxUsagesByHand("abc")
        assertEquals(9, documents("products", CoreProduct::class.java).single().maxUsages)
        assertTrue(compose.hasNode("9 " + string(R.string.usages_caps)))

        scrollClick(string(R.string.set_by_average, 5))
        compose.waitForText("5 " + string(R.string.usages_caps))
        assertEquals(5, documents("products", CoreProduct::class.java).single().maxUsages)

        compose.waitForText("4 USAGES")
        addUsage(4)
        compose.waitForText(string(R.string.product_has_been_emptied), substring = true)
        val current = documents("purchases", PurchaseDetails::class.java).single { it.purchaseDate > now - day }
        assertEquals(5, current.usageAmount)
        assertTrue(current.empty)
        assertNotNull(current.dateEmptied)
        compose.waitForNoText(string(R.string.current_purchase))
    }

    @Test
    fun emptyingIsRefusedBeforeTheFirstUsageAndThenEmptiesThePurchase() {
        openProduct { new -> listOf(new) }
        compose.waitForText("0 USAGES")

        scrollClick("EMPTIED")
        compose.waitForText(string(R.string.wasn_t_used_yet), substring = true)
        assertFalse(documents("purchases", PurchaseDetails::class.java).single().empty)

        addUsage(0)
        compose.waitForText("1 USAGES")
        scrollClick("EMPTIED")
        compose.waitForNoText(string(R.string.current_purchase))
        val purchase = documents("purchases", PurchaseDetails::class.java).single()
        assertTrue(purchase.empty)
        assertNotNull(purchase.dateEmptied)
        assertEquals(1, purchase.usageAmount)
    }
}
