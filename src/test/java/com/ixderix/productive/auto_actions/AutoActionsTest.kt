/*
 * Exercises automatic actions end to end. Usage-tracked products with a current purchase are
 * written straight to the store, picked on the products tab and given an action through the action
 * sheet. The stored "actions" documents and the Home list are then checked. The tests cover
 * premium gating of the selection bar, a weekly action for two products, deleting an action from
 * Home, and the sheet refusing a missing or zero amount or a weekly period without days. The
 * helpers share the compose rule, so openActionSheet needs products already held and tapDays needs
 * the sheet on the weekly period.
 */
package com.ixderix.productive.auto_actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.input.ImeAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.addProduct
import com.ixderix.productive.addPurchases
import com.ixderix.productive.auto_actions.data.model.AutomaticAction
import com.ixderix.productive.auto_actions.data.model.TimePeriod
import com.ixderix.productive.auto_actions.data.repository.AutoActionsRepositoryImpl
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.makePremium
import com.ixderix.productive.openTab
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.view_products.hold
import com.ixderix.productive.view_products.presentation.ui.selection.SelectionType
import com.ixderix.productive.view_products.selectionBar
import com.ixderix.productive.view_products.tap
import com.ixderix.productive.view_products.tapBar
import com.ixderix.productive.waitForNoText
import com.ixderix.productive.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(ProductiveTestRunner::class)
class AutoActionsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Finds the usages amount as the editable field whose keyboard action is Next. onNode fails if
     * more than one node in the open sheet matches.
     */
    private val usagesField = hasSetTextAction() and hasImeAction(ImeAction.Next)

    /** A usage-tracked product with a current purchase, which an action can take. */
    private fun usedProduct(name: String): String {
        // The purchase is dated now and starts with 0 usages. The returned product id is what a
        // saved action must list in productsIds.
        val id = addProduct(CoreProduct(name = name, trackUsages = true))
        addPurchases(PurchaseDetails(productId = id, purchaseDate = System.currentTimeMillis(), usageAmount = 0))
        return id
    }

    private fun actions() = documents("actions", AutomaticAction::class.java)

    /** Opens the automatic-action sheet for the picked products. */
    private fun openActionSheet() {
        compose.tapBar(SelectionType.AUTO_ACTION)
        compose.tapBar(null)
        // The sheet counts as open only once its explanation text is shown. saveRefused checks
        // that same text to see that the sheet stayed open.
        compose.waitForText(string(R.string.auto_action_exp))
    }

    /** Taps the day toggles, 1 Sunday to 7 Saturday. */
    private fun tapDays(vararg days: Int) = days.forEach { day ->
        val toggles = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))
            .fetchSemanticsNodes().sortedBy { it.boundsInRoot.left }
        // The toggles carry no text, so each one is matched by semantics id. They are fetched
        // again for every day after the previous click settled, and sorted by left edge so day 1
        // is the leftmost. For example, tapDays(2, 4) taps the second and fourth toggles, later
        // shown as Monday and Wednesday.
        compose.onNode(SemanticsMatcher("day $day") { it.id == toggles[day - 1].id }).performClick()
        compose.waitForIdle()
    }

    private fun saveRefused() {
        // A refused save keeps the sheet open and writes no action document, so the collection
        // stays empty.
        compose.click(string(R.string.save))
        assertTrue(compose.hasNode(string(R.string.auto_action_exp)))
        assertTrue(actions().isEmpty())
    }

    @Test
    fun premiumUserCreatesAnActionForTwoProductsAndSeesItOnHome() {
        compose.signInThroughIntro()
        val soap = usedProduct("Soap")
        val salt = usedProduct("Salt")

        // A free user has neither the automatic-action selection nor the actions on Home.
        assertFalse(compose.hasNode(string(R.string.automatic_actions_caps), substring = true))
        compose.openTab(1)
        compose.hold("Soap")
        // Holding a product as a free user shows six selection-bar entries. After makePremium the
        // bar has to grow to seven, which is polled for up to 10 seconds because the change
        // reaches the screen only later.
        assertEquals(6, compose.selectionBar().size)
        makePremium()
        compose.waitUntil(10_000) { compose.selectionBar().size == 7 }
        compose.tap("Salt")
        openActionSheet()
        // Two usages, weekly, on days 2 and 4 are entered before saving. The sheet has to close
        // after the success message.
        compose.onNode(usagesField).performTextReplacement("2")
        compose.click(string(R.string.time_period))
        compose.click(string(R.string.weekly))
        tapDays(2, 4)
        compose.click(string(R.string.save))
        compose.waitForText(string(R.string.added_successfully), substring = true)
        compose.waitForNoText(string(R.string.auto_action_exp))

        // single() fails unless exactly one action was written. The product ids follow the order
        // in which the products were picked, Soap held first and Salt tapped second.
        val action = actions().single()
        assertEquals(listOf(soap, salt), action.productsIds)
        assertEquals(TimePeriod.WEEKLY, action.timePeriod)
        assertEquals(listOf(2, 4), action.daysOfWeek)
        assertEquals(2, action.usagesAmount)
        // The saved action must carry a non-empty generated id.
        assertTrue(action.autoActionId.isNotEmpty())

        compose.openTab(0)
        // Home's header counts the actions, here "1 " before the caps label. The item text joins
        // the same resources: every, week on, Monday, Wednesday, add, 2 usages, to, Soap, Salt.
        compose.waitForText("1 " + string(R.string.automatic_actions_caps))
        compose.click(string(R.string.show_caps))
        compose.waitForText(
            string(R.string.every) + string(R.string.week_on) + string(R.string.monday) + ", " +
                string(R.string.wednesday) + string(R.string.add) + " " + string(R.string.num_usages, 2) + " " +
                string(R.string.to) + " Soap, Salt"
        )
        // A new action has not run yet, so its last-run line shows the not-initialized text.
        compose.waitForText(string(R.string.last_time_actioned, string(R.string.not_initialized_yet)))
    }

    @Test
    fun removingAnActionOnHomeDeletesIt() {
        compose.signInThroughIntro()
        makePremium()
        val soap = usedProduct("Soap")
        // Writes the action straight through the repository instead of the sheet. runBlocking
        // waits for the suspend call before the UI is checked. With no period given, the item
        // reads "every day" on Home.
        runBlocking {
            AutoActionsRepositoryImpl(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
                .addAutoAction(AutomaticAction(productsIds = listOf(soap), usagesAmount = 3))
        }

        compose.waitForText("1 " + string(R.string.automatic_actions_caps))
        compose.click(string(R.string.show_caps))
        val item = string(R.string.every) + string(R.string.day) + string(R.string.add) + " " +
            string(R.string.num_usages, 3) + " " + string(R.string.to) + " Soap"
        compose.waitForText(item)
        // The item's delete button is the button beside its text.
        val delete = compose.onNodeWithText(item).fetchSemanticsNode().parent!!.children
            .single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        compose.onNode(SemanticsMatcher("delete") { it.id == delete.id }).performClick()

        compose.waitForNoText(item)
        // With no action left, Home shows the hint to add actions from the products screen, and
        // the collection is empty.
        compose.waitForText(string(R.string.add_automatic_actions_after_selecting_products_in_your_products_screen))
        assertTrue(actions().isEmpty())
    }

    @Test
    fun anActionNeedsAnAmountAndWeeklyDaysAndAllDaysMakeItDaily() {
        compose.signInThroughIntro()
        makePremium()
        usedProduct("Soap")
        compose.openTab(1)
        compose.hold("Soap")
        openActionSheet()

        // No amount, then a zero amount, then weekly with no day: each is refused.
        compose.click(string(R.string.time_period))
        // Daily is picked first so that only the amount is missing. The later weekly choice with
        // amount 3 leaves the missing days as the only reason for refusal.
        compose.click(string(R.string.daily))
        saveRefused()
        compose.onNode(usagesField).performTextReplacement("0")
        saveRefused()
        compose.onNode(usagesField).performTextReplacement("3")
        // The period field shows its current value, so daily is clicked to open the choice again
        // before weekly is picked.
        compose.click(string(R.string.daily))
        compose.click(string(R.string.weekly))
        saveRefused()

        // All seven days turn the action into a daily one.
        tapDays(1, 2, 3, 4, 5, 6, 7)
        // Once all seven days are on, the field reads daily again. The saved action stores an
        // empty days list and keeps the amount of 3.
        compose.waitForText(string(R.string.daily))
        compose.click(string(R.string.save))
        compose.waitForText(string(R.string.added_successfully), substring = true)
        val action = actions().single()
        assertEquals(TimePeriod.DAILY, action.timePeriod)
        assertEquals(emptyList<Int>(), action.daysOfWeek)
        assertEquals(3, action.usagesAmount)
    }
}
