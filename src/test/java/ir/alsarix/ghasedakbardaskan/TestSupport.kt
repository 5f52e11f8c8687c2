package ir.alsarix.ghasedakbardaskan

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import ir.alsarix.ghasedakbardaskan.api.RetrofitClient
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in on a free local port and points the app's Retrofit at it.
 */
fun startBackend(): BackendServer {
    val backend = BackendServer.start(0)
    System.setProperty(RetrofitClient.BASE_URL_PROPERTY, backend.baseUrl())
    return backend
}

/**
 * Points the app's Retrofit at another local server (a MockWebServer's "/api/" URL).
 */
fun useServer(baseUrl: String) {
    System.setProperty(RetrofitClient.BASE_URL_PROPERTY, baseUrl)
}

/**
 * Runs the main looper until the condition holds: Retrofit's answers come from OkHttp's threads
 * and are posted to the main looper.
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}

/**
 * Runs the main looper until every request that the app sent has been answered and its callback
 * has run.
 */
fun waitForAnswers() {
    val dispatcher = (RetrofitClient.getClient("http://127.0.0.1/")!!.callFactory() as OkHttpClient).dispatcher
    waitFor { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Presses back and leaves the screen now, before any answer that is on its way is run.
 */
fun backAtOnce(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.executePendingTransactions()
}
