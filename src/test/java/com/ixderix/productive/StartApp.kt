/*
 * Runs the real launcher activity under Robolectric with native graphics, so both the semantics
 * tree and a drawn picture of the window can be read. The empty compose rule launches nothing
 * itself and attaches to the activity that ActivityScenario starts.
 */
package com.ixderix.productive

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: `mvn test -Dtest=StartApp` launches the app through its launcher intent, lets the
 * splash finish, prints the text of the screen it shows and saves target/screenshot.png.
 */
@RunWith(ProductiveTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The !! fails the test if the package has no launcher activity. NEW_TASK is needed
        // because the activity is started from the application context.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // use closes the scenario when the block ends. The main clock is advanced past the splash
        // in virtual time, then waitForIdle lets the screen settle.
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            compose.mainClock.advanceTimeBy(SPLASH_MILLIS)
            compose.waitForIdle()
            println("---- screen ----")
            println(screenText(compose.onRoot().fetchSemanticsNode()).joinToString("\n"))
            File("target").mkdirs()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's measured size; createBitmap throws if either
                // dimension is zero.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/screenshot.png").outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }
            println("---- saved target/screenshot.png ----")
        }
    }

    /**
     * Depth-first walk: a node's own texts come before those of its children, in child order.
     */
    private fun screenText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { screenText(it) }

    companion object {
        const val SPLASH_MILLIS = 5_000L
    }
}
