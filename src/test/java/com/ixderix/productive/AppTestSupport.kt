package com.ixderix.productive

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.data.repository.AddProductRepositoryImpl
import com.ixderix.productive.auth.data.model.User
import com.ixderix.productive.core.util.Response
import com.ixderix.productive.purchases.data.model.PurchaseDetails
import com.ixderix.productive.purchases.data.repository.PurchaseRepositoryImpl
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/** Shared steps of the app's tests, all through the app's own screens and classes. */

fun string(id: Int, vararg args: Any): String =
    ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

/**
 * Returns as soon as any node has the text, matched exactly unless [substring] is set.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) =
    try {
        waitUntil(timeoutMillis) {
            onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
        // The dump of the semantics tree shows what was on the screen instead of the expected
        // text.
        throw AssertionError("No \"$text\" on the screen:\n" + onRoot().printToString(), e)
    }

fun ComposeTestRule.waitForNoText(text: String, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

fun ComposeTestRule.hasNode(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

/**
 * Waits first because onNodeWithText fails at once when the node is not there yet. It also fails
 * when more than one node has the text.
 */
fun ComposeTestRule.click(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}

/**
 * The first run: splash, Intro (skipped to its last page), Google sign-in, Home. The onboarding
 * overlay that follows is closed with "skip tutorial" unless [keepOnboarding].
 */
fun ComposeTestRule.signInThroughIntro(keepOnboarding: Boolean = false) {
    waitForText(string(R.string.intro_1_title))
    click(string(R.string.skip))
    click(string(R.string.sign_in_with_google))
    waitForText(string(R.string.sign_in_success), substring = true)
    if (!keepOnboarding) {
        click(string(R.string.skip_tutorial))
        waitForNoText(string(R.string.welcome_to_product_ive))
    }
}

/**
 * Opens a bottom bar tab: 0 Home, 1 Products, 2 Settings. Only the selected tab shows its label,
 * so the others are found beside it.
 */
fun ComposeTestRule.openTab(tab: Int) {
    // Whichever label is on the screen marks the selected tab. first() throws if none of the three
    // is shown.
    val selected = listOf(R.string.home, R.string.my_products, R.string.settings)
        .map { string(it) }
        .first { hasNode(it) }
    val selectedNode = onNodeWithText(selected).fetchSemanticsNode()
    val row = selectedNode.boundsInRoot.center.y
    // The tabs are the role-bearing siblings of the selected label whose centre lies on its row,
    // ordered left to right. [tab] indexes that order.
    val target = selectedNode.parent!!.children
        .filter { it.config.contains(SemanticsProperties.Role) && it.boundsInRoot.center.y == row }
        .sortedBy { it.boundsInRoot.left }[tab]
    // Matched by semantics id, since the unselected tabs carry no text to match on.
    onNode(SemanticsMatcher("tab $tab") { it.id == target.id }).performClick()
    waitForIdle()
}

/**
 * Throws when nobody is signed in.
 */
fun uid(): String = FirebaseAuth.getInstance().uid!!

/** The signed-in user's document, or null when there is none. */
fun userDocument(): User? = runBlocking {
    FirebaseFirestore.getInstance().collection("users").document(uid()).get().await()
        .toObject(User::class.java)
}

/** Only a test's own call makes the user premium. */
fun makePremium() = runBlocking {
    // A Firestore update fails on a missing document, so this needs a completed sign-in first.
    FirebaseFirestore.getInstance().collection("users").document(uid()).update("premium", true).await()
}

/** A product stored through the app's own repository; returns its id. */
fun addProduct(product: CoreProduct): String = runBlocking {
    // The cast throws if the repository returns anything but Success, which fails the test at this
    // call.
    val repository = AddProductRepositoryImpl(
        FirebaseFirestore.getInstance(), FirebaseStorage.getInstance(), FirebaseAuth.getInstance()
    )
    (repository.addCoreProduct(product) as Response.Success).data
}

/** Purchases stored through the app's own repository, each built as the Purchase screen does. */
fun addPurchases(vararg purchases: PurchaseDetails) = runBlocking {
    val repository = PurchaseRepositoryImpl(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
    // check throws IllegalStateException on any non-Success response.
    check(repository.insertNewPurchases(purchases.toList()) is Response.Success)
}

/** All documents of a collection, as the given class. */
fun <T> documents(collection: String, type: Class<T>): List<T> = runBlocking {
    // Only the documents whose userId is the signed-in uid are returned.
    FirebaseFirestore.getInstance().collection(collection).whereEqualTo("userId", uid()).get().await()
        .toObjects(type)
}
