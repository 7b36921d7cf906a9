package com.seltetix.driver

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way a launcher would (Application from the manifest, then the activity
 * that has MAIN/LAUNCHER), prints the texts on the Compose screen and writes target/launcher/screen.png.
 * The stand-ins load their seed (src/main/assets/seed.json) when the app first reaches Firebase; the routing stand-in
 * starts first, and the route requests it answered are printed.
 * Not a test: the name matches none of Surefire's default includes, so `mvn verify` skips it. Run it with
 *   mvn -q test -Dtest=AppLauncher [-Dlauncher.route=wallet]
 * where the route goes in as the app's own `extra_open_route` extra.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        // Host step: Robolectric runs DriverApp.onCreate before this body, so its one-time fresh-install sign-out
        // has already run; the stand-ins go back to the seed (its signed-in driver) and the first-launch setup counts
        // as done, as on a second start.
        if (System.getProperty("launcher.fresh") != "true") {
            firebase.local.LocalBackend.reset()
            app.getSharedPreferences("driver_prefs", 0).edit().putBoolean("driver.firstLaunchSetup.completed", true).commit()
        }
        // Host step: the routing stand-in starts on a free loopback port, and the app's routing settings point at it.
        routing.local.LocalRouting.start()
        println("routing stand-in: http://127.0.0.1:${routing.local.LocalRouting.port}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        System.getProperty("launcher.route")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("extra_open_route", it) }
        println("launcher activity: ${intent.component?.className} route: ${intent.getStringExtra("extra_open_route")}")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            compose.waitForIdle()
            // Host step: Robolectric's main-looper clock and the compose clock stand still between tasks; they go on two
            // seconds (in real time steps), so the route previews' 300 ms wait ends and their requests reach the routing stand-in.
            repeat(20) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
            compose.waitForIdle()
            val out = File(System.getProperty("launcher.out", "target/launcher")).apply { mkdirs() }

            val texts = mutableListOf<String>()
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
                n.children.forEach(::walk)
            }
            walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            println("routing requests:")
            routing.local.LocalRouting.requests.forEach { println("  GET $it") }
            println("visible texts:")
            texts.forEach { println("  $it") }
            File(out, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            File(out, "semantics.txt").writeText(compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))

            // 1) Compose's own capture (PixelCopy of the window; Robolectric implements it in NATIVE mode)
            val png = File(out, "screen.png")
            runCatching {
                val bmp = compose.onRoot().captureToImage().asAndroidBitmap()
                png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot (captureToImage): $png ${bmp.width}x${bmp.height}")
            }.onFailure { println("captureToImage failed: $it") }
            // 2) plain View drawing of the decor view into a software canvas
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bmp))
                File(out, "screen-viewdraw.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot (View.draw): ${File(out, "screen-viewdraw.png")} ${bmp.width}x${bmp.height}")
            }
        }
    }
}
