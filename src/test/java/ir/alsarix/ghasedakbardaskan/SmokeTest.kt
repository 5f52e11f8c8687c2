package ir.alsarix.ghasedakbardaskan

import ir.alsarix.ghasedakbardaskan.ui.accounts.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        println("OK " + a.title)
        val m = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        println("OK2 " + m.findViewById<android.widget.TextView>(R.id.toolbar_title).text)
    }
}
