/*
 * Robolectric tests of adding a product, driven through MainActivity's real screens after
 * signInThroughIntro and checked by reading the signed-in user's Firestore documents. Picking a
 * picture is answered by returnResult with a made-up Intent. photo() draws a red ring on white, so
 * background removal can be checked by the colours of single pixels. Buttons that show only an
 * icon are found by their size and position.
 */
package com.ixderix.productive.add_product

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.ixderix.productive.ProductiveTestRunner
import com.ixderix.productive.R
import com.ixderix.productive.add_product.data.model.CoreProduct
import com.ixderix.productive.add_product.data.repository.BackgroundRemoverRepositoryImpl
import com.ixderix.productive.addProduct
import com.ixderix.productive.click
import com.ixderix.productive.core.MainActivity
import com.ixderix.productive.documents
import com.ixderix.productive.hasNode
import com.ixderix.productive.image_processing.domain.model.QuantityType
import com.ixderix.productive.makePremium
import com.ixderix.productive.signInThroughIntro
import com.ixderix.productive.string
import com.ixderix.productive.uid
import com.ixderix.productive.waitForNoText
import com.ixderix.productive.waitForText
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(ProductiveTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddProductTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun addsAProductWithACameraPhotoAndGoesOnToItsPurchase() {
        compose.signInThroughIntro()
        compose.clickAddButton()
        compose.waitForText(string(R.string.adding_new_product))

        compose.clickImageButton()
        compose.click(string(R.string.take_photo_option))
        compose.returnResult(Intent().putExtra("data", photo()))
        // The form is touched only once the add button is enabled after the picture returns; the
        // wait fails after 10 s.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(string(R.string.add_new_product)) and isEnabled())
                .fetchSemanticsNodes().isNotEmpty()
        }

        compose.fillForm("Flour", QuantityType.Weight, "500", "12.5")
        // The test expects the first checkbox to set canExpire while trackUsages stays false, as
        // asserted below.
        compose.checkbox(0).performClick()
        compose.clickBelow(string(R.string.add_new_product))

        compose.waitForText(string(R.string.added_successfully), substring = true)
        compose.waitForText(string(R.string.new_purchase_products, 1))
        compose.waitForText("Flour")
        // single() also fails unless exactly one product document belongs to this user.
        val product = documents("products", CoreProduct::class.java).single()
        assertEquals(uid(), product.userId)
        assertTrue(product.productId.isNotEmpty())
        assertEquals("Flour", product.name)
        assertEquals(QuantityType.Weight, product.quantityType)
        // The text 500 must be stored as the integer 500, and 12.5 as the price, compared with no
        // tolerance.
        assertEquals(500, product.quantityAmount)
        assertEquals(12.5, product.basePrice, 0.0)
        assertTrue(product.canExpire)
        assertFalse(product.trackUsages)
        // imageUrl is read as a local file path here, and the image must decode from those bytes.
        val image = File(Uri.parse(product.imageUrl).path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Worked mapping: the 160 x 100 photo scaled by 2.5 fills x 0..400 and y 75..325. Pixel
        // (0, 200) is photo (0, 50), plain background, so it is transparent. Pixel (130, 200) is
        // photo (52, 50), inside the ring and outside its hole, so it is red.
        assertEquals(400, image.width)
        assertEquals(Color.TRANSPARENT, image.getPixel(0, 200))
        assertEquals(Color.RED, image.getPixel(130, 200))
    }

    @Test
    fun aFullResolutionGalleryPhotoBecomesTheProductImage() {
        compose.signInThroughIntro()
        compose.clickAddButton()
        compose.waitForText(string(R.string.adding_new_product))
        val file = File(compose.activity.cacheDir, "gallery.png")
        // 4800 x 3000 is the same picture scaled by 30 with filtering off, so the ring stays pure
        // red and white. The same pixels as in the camera test are then asserted on the stored
        // image.
        file.outputStream().use { Bitmap.createScaledBitmap(photo(), 4800, 3000, false).compress(Bitmap.CompressFormat.PNG, 100, it) }

        compose.clickImageButton()
        compose.click(string(R.string.gallery_option))
        compose.returnResult(Intent().setData(Uri.fromFile(file)))
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(string(R.string.add_new_product)) and isEnabled())
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.fillForm("Soap", QuantityType.Number, "3", "2")
        compose.clickBelow(string(R.string.add_new_product))

        compose.waitForText(string(R.string.added_successfully), substring = true)
        val product = documents("products", CoreProduct::class.java).single()
        val image = File(Uri.parse(product.imageUrl).path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(Color.TRANSPARENT, image.getPixel(0, 200))
        assertEquals(Color.RED, image.getPixel(130, 200))
    }

    @Test
    fun inputErrorsAndAMissingPhotoSaveNothing() {
        compose.signInThroughIntro()
        compose.clickAddButton()
        compose.waitForText(string(R.string.adding_new_product))
        compose.clickBelow(string(R.string.add_new_product))
        compose.waitForText(string(R.string.name_error))
        compose.waitForText(string(R.string.quantity_error))

        // Name, quantity and price right but no photo: the form stays and still nothing is saved.
        compose.fillForm("Flour", QuantityType.Number, "6", "3")
        compose.clickBelow(string(R.string.add_new_product))
        compose.waitForNoText(string(R.string.name_error))
        compose.waitForNoText(string(R.string.quantity_error))

        // The form stays open and no product document exists, so without a picture nothing is
        // stored.
        assertTrue(compose.hasNode(string(R.string.adding_new_product)))
        assertTrue(documents("products", CoreProduct::class.java).isEmpty())
    }

    @Test
    fun theFreeVersionStopsAtFiveProductsAndPremiumPassesIt() {
        compose.signInThroughIntro()
        // Four products are written directly through the repository, and with four the form still
        // opens.
        repeat(4) { addProduct(CoreProduct(name = "Product $it")) }
        compose.clickAddButton()
        compose.waitForText(string(R.string.adding_new_product))
        // Back is dispatched on the UI thread to leave the form before the fifth product is
        // stored.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForNoText(string(R.string.adding_new_product))

        addProduct(CoreProduct(name = "Product 5"))
        compose.clickAddButton()
        // With five stored products, the add button shows the maximum-products dialog instead of
        // the form.
        compose.waitForText(string(R.string.maximum_products_reached))
        compose.click(string(R.string.okay_alert))
        assertFalse(compose.hasNode(string(R.string.adding_new_product)))

        // Setting premium on the user's document lets the same button open the form again while
        // five products are stored.
        makePremium()
        compose.clickAddButton()
        compose.waitForText(string(R.string.adding_new_product))
    }

    @Test
    fun theBackgroundRemoverClearsTheBorderAreaAndKeepsTheSubject() = runBlocking {
        // The remover is called directly, without the UI, on the 160 x 100 photo with a target
        // size of 400.
        val result = BackgroundRemoverRepositoryImpl(ApplicationProvider.getApplicationContext())
            .removeBackground(photo(), 400)

        assertEquals(400, result.width)
        assertEquals(400, result.height)
        // The photo is 160 x 100, so it fills x 0..400, y 75..325 of the square.
        assertEquals(Color.TRANSPARENT, result.getPixel(0, 0))
        // Pixel (10, 200) is photo (4, 50) and (390, 100) is photo (156, 10); both are plain
        // background, so both are transparent. Pixel (130, 200) is photo (52, 50) on the ring, so
        // it is red.
        assertEquals(Color.TRANSPARENT, result.getPixel(10, 200))
        assertEquals(Color.TRANSPARENT, result.getPixel(390, 100))
        assertEquals(Color.RED, result.getPixel(130, 200))
        // The white inside the red ring does not reach the edges, so it is part of the subject.
        assertEquals(Color.WHITE, result.getPixel(200, 200))
    }

    /** A 160 x 100 photo: a plain white background and a red ring (40..120 x 20..80) with a white middle. */
    private fun photo(): Bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        for (x in 40 until 120) for (y in 20 until 80) {
            // Red covers x 40..119 and y 20..79, except the hole at x 70..89 and y 40..59. For
            // example, (50, 30) is red and (80, 50) stays white.
            if (x !in 70 until 90 || y !in 40 until 60) setPixel(x, y, Color.RED)
        }
    }

    private fun AndroidComposeTestRule<*, MainActivity>.clickNode(node: SemanticsNode) {
        onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        waitForIdle()
    }

    private fun AndroidComposeTestRule<*, MainActivity>.buttons(): List<SemanticsNode> =
        onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes()

    /** The add button (AppFab) shows only an icon: the square button furthest right. */
    private fun AndroidComposeTestRule<*, MainActivity>.clickAddButton() {
        waitForIdle()
        // Keeps the square buttons that have no text and takes the one whose right edge is
        // largest; maxBy throws if none qualify.
        clickNode(
            buttons().filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.size.width == it.size.height }
                .maxBy { it.boundsInRoot.right }
        )
    }

    /** The photo button shows only an icon: the button above the image-processing note. */
    private fun AndroidComposeTestRule<*, MainActivity>.clickImageButton() {
        // single() requires exactly one note; the chosen button is the lowest one whose bottom is
        // at or above the note's top.
        val note = onAllNodes(hasText(string(R.string.img_proc_exp))).fetchSemanticsNodes().single()
        clickNode(buttons().filter { it.boundsInRoot.bottom <= note.boundsInRoot.top }.maxBy { it.boundsInRoot.top })
    }

    /** A button below the fold of the scrolled form, clicked once no snackbar covers it. */
    private fun AndroidComposeTestRule<*, MainActivity>.clickBelow(text: String) {
        // A node with the LiveRegion key counts as a shown snackbar; the wait throws after 10 s if
        // one stays.
        waitUntil(10_000) {
            onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion)).fetchSemanticsNodes().isEmpty()
        }
        // performScrollTo first brings the button into the scrolled form's view; onNodeWithText
        // fails unless exactly one node has the text.
        onNodeWithText(text).performScrollTo().performClick()
        waitForIdle()
    }

    /** Name, quantity type and amount, and base price: the form's three text fields and its type menu. */
    private fun AndroidComposeTestRule<*, MainActivity>.fillForm(name: String, type: QuantityType, amount: String, price: String) {
        // Relies on field order: index 0 is the name, 1 the amount and 2 the price. The type menu
        // is opened by its label, and the option is clicked by the text that
        // QuantityType.toString() gives.
        val fields = onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(name)
        click(string(R.string.type))
        click(type.toString())
        fields[1].performTextReplacement(amount)
        fields[2].performTextReplacement(price)
    }

    private fun AndroidComposeTestRule<*, MainActivity>.checkbox(index: Int) =
        onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))[index]

    /** The host's part: the picture handed back for the activity the dialog started. */
    private fun AndroidComposeTestRule<*, MainActivity>.returnResult(data: Intent) {
        // The shadow calls run on the UI thread. They take the next activity started for result
        // and deliver RESULT_OK with data to it, as a real picker would answer.
        runOnUiThread {
            val shadow = shadowOf(activity)
            val started = shadow.nextStartedActivityForResult
            shadow.receiveResult(started.intent, Activity.RESULT_OK, data)
        }
        waitForIdle()
    }
}
