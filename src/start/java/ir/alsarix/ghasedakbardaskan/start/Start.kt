/*
 * Runs the app's login flow on this machine without a device. main starts a BackendServer, puts
 * its base URL into the system property that RetrofitClient reads, runs Screen through JUnit in
 * the same JVM and exits with 0 or 1. Screen opens LoginActivity under Robolectric and lets
 * standard input drive it one command at a time, printing the visible texts and saving a picture
 * after each step. When a step starts another activity, that activity takes over.
 */
package ir.alsarix.ghasedakbardaskan.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import ir.alsarix.ghasedakbardaskan.api.RetrofitClient
import ir.alsarix.ghasedakbardaskan.ui.accounts.LoginActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start: runs the backend stand-in on this machine, points the app at it and opens
 * the launcher activity under Robolectric, as the manifest declares it.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendServer.start(0)
        // Set before the test runs, so the first Retrofit that getClient builds already points at
        // this server.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, backend.baseUrl())
        val result = JUnitCore.runClasses(Screen::class.java)
        result.failures.forEach { println(it.trace) }
        backend.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Shows the screen: prints the activity and its visible texts and saves target/screen.png. Lines
 * on standard input then act on it as a user would: "type <view id> <text>", "click <view id>",
 * "wait <seconds>"; the screen is shown again after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Screen {
    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        show(activity)
        val input = System.`in`.bufferedReader()
        while (true) {
            // Splitting into at most three parts keeps spaces in typed text: "type edt_first_name
            // a b" gives the id name edt_first_name and the text "a b". End of input ends the
            // loop.
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            val view = if (words.size > 1) activity.findViewById<View>(
                activity.resources.getIdentifier(words[1], "id", activity.packageName)
            ) else null
            // A click on a name that matches no view does nothing; wait advances the main looper's
            // clock by that many seconds and runs the tasks due in that span.
            when (words[0]) {
                "type" -> (view as TextView).text = words.getOrElse(2) { "" }
                "click" -> view?.performClick()
                "wait" -> shadowOf(Looper.getMainLooper())
                    .idleFor(Duration.ofSeconds(words[1].toLong()))
                else -> println("? type <view id> <text> | click <view id> | wait <seconds>")
            }
            // Lets the network answer arrive on the main thread.
            repeat(40) {
                // Forty rounds of 25 ms give about one second of real time for a reply from the
                // network thread to be posted, and each idle runs whatever has reached the main
                // looper.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
            // An activity started by this step is built from its recorded intent and becomes the
            // one acted on and shown.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            show(activity)
        }
    }

    /**
     * Holds the last toast printed; it is compared by identity, so each toast is printed once.
     */
    private var lastToast: Any? = null

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        ShadowToast.getLatestToast()?.let {
            if (it !== lastToast) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
            lastToast = it
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("   (saved target/screen.png)")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // This check comes before the TextView check, since an EditText is also a TextView. A
        // field shows its text in brackets, or its hint when empty, followed by any error after "
        // ! ", for example "[Mobile] ! Required".
        view is EditText ->
            listOf("[${view.text.ifEmpty { view.hint ?: "" }}]" + (view.error?.let { " ! $it" } ?: ""))
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
