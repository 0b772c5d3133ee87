package com.ixderix.productive.view_products

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.data.repository.AddProductRepositoryImpl
import com.ixderix.productive.addProduct
import com.ixderix.productive.addPurchases
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.data.repository.AutoActionsRepositoryImpl
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.core.util.DateUtils
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.openTab
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import com.ixderix.productive.waitForNoText
import com.ixderix.productive.waitForText
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Selection steps on the Products screen, shared with the automatic-actions tests. */
internal fun ComposeTestRule.hold(name: String) {
    // Waits first, as the product may not be listed yet when this is called.
    waitForText(name)
    onNodeWithText(name).performTouchInput { longClick() }
    // Lets selection mode appear before the next step.
    waitForIdle()
}

internal fun ComposeTestRule.tap(name: String) {
    onNodeWithText(name).performClick()
    waitForIdle()
}

/**
 * The selection bar's buttons: back, the shown actions in their order, confirm. Its icons have no
 * text, so it is found as the top row of buttons.
 */
internal fun ComposeTestRule.selectionBar(): List<SemanticsNode> {
    val buttons = onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .fetchSemanticsNodes()
    // Buttons of the top row share the same centre y exactly; back is leftmost and confirm
    // rightmost.
    val top = buttons.minOf { it.boundsInRoot.center.y }
    return buttons.filter { it.boundsInRoot.center.y == top }.sortedBy { it.boundsInRoot.left }
}

/** Taps the selection bar's button for [type], or its confirm button when null. */
internal fun ComposeTestRule.tapBar(type: SelectionType?) {
    val row = selectionBar()
    // Seven buttons show every type; six, all but AUTO_ACTION; fewer, only general types without
    // AUTO_ACTION, in SelectionType's order.
    val shown = SelectionType.entries
        .filter { row.size == 7 || it != SelectionType.AUTO_ACTION }
        .filter { row.size >= 6 || it.general }
    // Index 0 is back, so actions start at 1; a type not shown gives indexOf -1 and taps back.
    val target = if (type == null) row.last() else row[1 + shown.indexOf(type)]
    // Found again by semantics id, since the icons have no text to match.
    onNode(SemanticsMatcher("selection bar button") { it.id == target.id }).performClick()
    waitForIdle()
}

@RunWith(ProductiveTestRunner::class)
class ProductsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * 86,400,000 ms.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * maxUsages is 10, so a purchase with 3 usages shows 7 left.
     */
    private fun product(name: String, trackUsages: Boolean = true, imageUrl: String = "") =
        addProduct(CoreProduct(name = name, trackUsages = trackUsages, maxUsages = 10, basePrice = 2.0, imageUrl = imageUrl))

    private fun purchase(productId: String, usages: Int?, daysAgo: Int = 1, price: Double = 2.0) =
        PurchaseDetails(
            productId = productId, purchaseDate = System.currentTimeMillis() - daysAgo * day,
            price = price, usageAmount = usages
        )

    private fun purchasesOf(productId: String) =
        documents("purchases", PurchaseDetails::class.java).filter { it.productId == productId }

    /** The selection ended: the hint is back and no action is chosen. */
    private fun ComposeTestRule.waitForNoSelection() {
        waitForText(string(R.string.hold_product_to_use_quick_actions))
        // All four action titles must be gone, not just the hint back.
        listOf(R.string.add_to_new_purchase, R.string.add_usage_to_product, R.string.empty_product, R.string.delete_product)
            .forEach { waitForNoText(string(it)) }
    }

    @Test
    fun listShowsEachProductWithItsLatestPurchaseAndFollowsWrites() {
        compose.signInThroughIntro()
        compose.openTab(1)
        compose.waitForText(string(R.string.your_products_will_be_displayed_here))

        val soap = product("Soap")
        // The older purchase has other usages, date and price, so the screen must pick the latest:
        // 10 - 3 = 7 left at 3.5.
        val older = purchase(soap, usages = 9, daysAgo = 40, price = 1.0)
        val latest = purchase(soap, usages = 3, daysAgo = 2, price = 3.5)
        addPurchases(older, latest)
        // No purchase at all: shown as not purchased yet.
        product("Salt")
        // Milk expires in 3 days and Eggs is marked expired; null usages leave no usage count.
        addPurchases(
            purchase(product("Milk"), usages = null).copy(expirationDate = System.currentTimeMillis() + 3 * day),
            purchase(product("Eggs"), usages = null).copy(expired = true)
        )

        compose.waitForText("Soap")
        compose.waitForText(string(R.string.purchased_on) + DateUtils.longToDateFormat(latest.purchaseDate))
        compose.waitForText(string(R.string.usages_left, 7))
        compose.waitForText("3.5 $")
        compose.waitForText(string(R.string.haven_t_purchased_yet))
        compose.waitForText(string(R.string.expires_in_days, "3"))
        compose.waitForText(string(R.string.purchase_expired))
        assertFalse(compose.hasNode(string(R.string.your_products_will_be_displayed_here)))

        // A later write shows without leaving the screen.
        addPurchases(purchase(soap, usages = 0, daysAgo = 0))
        // Today's purchase with 0 usages becomes the latest one.
        compose.waitForText(string(R.string.wasn_t_used))

        // The list is shared as plain text through the share sheet.
        compose.tap(string(R.string.export_to))
        // The share sheet is a chooser, so the sent intent sits in its EXTRA_INTENT.
        val shared = shadowOf(compose.activity).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", shared.type)
        // Each product is a "- name" line; Salt is listed though it has no purchase.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("- Salt\n"))

        // Tapping a product opens its details.
        compose.tap("Salt")
        // The hint being gone shows the screen moved to the details.
        compose.waitForNoText(string(R.string.hold_product_to_use_quick_actions))
        compose.waitForText("Salt")
    }

    @Test
    fun addUsageAddsOneToTheCurrentPurchaseOfEachPickedProduct() {
        compose.signInThroughIntro()
        val soap = product("Soap")
        val salt = product("Salt")
        // Soap has an older purchase at 0 and a current one at 2; only the current one must rise,
        // to 3, and Salt goes from 4 to 5.
        addPurchases(purchase(soap, usages = 0, daysAgo = 5), purchase(soap, usages = 2), purchase(salt, usages = 4))
        compose.openTab(1)

        compose.hold("Soap")
        compose.tap("Salt")
        compose.tapBar(SelectionType.USAGES)
        compose.waitForText(string(R.string.add_usage_to_product))
        compose.tapBar(null)

        // The message holds more than this string, so it is matched as a substring.
        compose.waitForText(string(R.string.added_usages), substring = true)
        compose.waitForNoSelection()
        // Sorted by date: older 0, current 3.
        assertEquals(listOf(0, 3), purchasesOf(soap).sortedBy { it.purchaseDate }.map { it.usageAmount })
        assertEquals(listOf(5), purchasesOf(salt).map { it.usageAmount })
        // Soap: 10 - 3 = 7 left.
        compose.waitForText(string(R.string.usages_left, 7))
    }

    @Test
    fun emptyEmptiesUsedPurchasesOrSaysNoneIsRelevant() {
        compose.signInThroughIntro()
        val soap = product("Soap")
        val salt = product("Salt")
        addPurchases(purchase(soap, usages = 3), purchase(salt, usages = 0))
        compose.openTab(1)

        // Nothing relevant: Salt was never used.
        compose.hold("Salt")
        // Salt's only purchase has 0 usages.
        compose.tapBar(SelectionType.EMPTY)
        compose.tapBar(null)
        compose.waitForText(string(R.string.none_relevant), substring = true)
        compose.waitForNoSelection()
        // Its purchase is left as it was.
        assertFalse(purchasesOf(salt).single().empty)

        compose.hold("Soap")
        compose.tapBar(SelectionType.EMPTY)
        compose.tapBar(null)
        compose.waitForText(string(R.string.all_products_emptied), substring = true)
        compose.waitForNoSelection()
        val emptied = purchasesOf(soap).single()
        assertTrue(emptied.empty)
        assertNotNull(emptied.dateEmptied)
        compose.waitForText(string(R.string.emptied_on, DateUtils.longToDateFormat(emptied.dateEmptied!!)))
    }

    @Test
    fun deleteRemovesProductsWithTheirPurchasesActionsAndImages() {
        compose.signInThroughIntro()
        // The image goes through the app's repository so the product points to a stored file.
        val image = runBlocking {
            val repository = AddProductRepositoryImpl(
                FirebaseFirestore.getInstance(), FirebaseStorage.getInstance(), FirebaseAuth.getInstance()
            )
            (repository.addImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) as Response.Success).data
        }
        // The URL is a file URI, so the stored file itself can be checked.
        val imageFile = File(Uri.parse(image).path!!)
        assertTrue(imageFile.exists())
        val soap = product("Soap", imageUrl = image)
        val salt = product("Salt")
        addPurchases(purchase(soap, usages = 1, daysAgo = 3), purchase(soap, usages = 2), purchase(salt, usages = 1))
        runBlocking {
            val actions = AutoActionsRepositoryImpl(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
            // This action names only Soap; the next names Soap and Salt.
            actions.addAutoAction(AutomaticAction(productsIds = listOf(soap), usagesAmount = 1))
            actions.addAutoAction(AutomaticAction(productsIds = listOf(soap, salt), usagesAmount = 2))
        }
        compose.openTab(1)

        compose.hold("Soap")
        compose.tapBar(SelectionType.DELETION)
        compose.tapBar(null)

        compose.waitForText(string(R.string.deleted_products), substring = true)
        compose.waitForNoText("Soap")
        compose.waitForNoSelection()
        assertTrue(documents("products", CoreProduct::class.java).none { it.productId == soap })
        assertTrue(purchasesOf(soap).isEmpty())
        // Salt's purchase is not touched.
        assertEquals(1, purchasesOf(salt).size)
        // The action left with no product is deleted; the other keeps its remaining product.
        assertEquals(
            listOf(listOf(salt)),
            documents("actions", AutomaticAction::class.java).map { it.productsIds }
        )
        assertFalse(imageFile.exists())
    }

    @Test
    fun purchaseOpensThePurchaseScreenWithThePickedProducts() {
        compose.signInThroughIntro()
        product("Soap")
        // A product that doesn't track usages can still be picked for a purchase.
        product("Salt", trackUsages = false)
        product("Tea")
        compose.openTab(1)

        compose.hold("Soap")
        compose.tap("Salt")
        compose.tapBar(SelectionType.PURCHASE)
        compose.tapBar(null)

        // Two products picked; Tea is left out.
        compose.waitForText(string(R.string.new_purchase_products, 2))
    }

    @Test
    fun selectionIsCancelledByBackOrByTheSameActionAndNeedsAnAction() {
        compose.signInThroughIntro()
        val soap = product("Soap")
        addPurchases(purchase(soap, usages = 2))
        compose.openTab(1)

        // Confirming with no action chosen does nothing.
        compose.hold("Soap")
        // With no action chosen, confirm does nothing and the hint stays away.
        compose.tapBar(null)
        assertFalse(compose.hasNode(string(R.string.hold_product_to_use_quick_actions)))

        // Choosing the same action again cancels the selection.
        compose.tapBar(SelectionType.USAGES)
        compose.waitForText(string(R.string.add_usage_to_product))
        // Tapping the chosen action again cancels the selection.
        compose.tapBar(SelectionType.USAGES)
        compose.waitForNoSelection()

        // Back cancels it too, and stays on the products screen.
        compose.hold("Soap")
        compose.tapBar(SelectionType.USAGES)
        // Sent on the main thread through the activity's dispatcher, as a system back would be.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForNoSelection()
        assertTrue(compose.hasNode("Soap"))
        // No cancelled selection added a usage: still 2.
        assertEquals(listOf(2), purchasesOf(soap).map { it.usageAmount })
    }
}
