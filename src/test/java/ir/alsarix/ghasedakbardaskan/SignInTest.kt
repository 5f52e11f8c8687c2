/*
 * Robolectric tests that drive sign-in from LoginActivity through ValidationCodeActivity and
 * RegisterActivity to MainActivity2. They run against a local HTTP backend, or against a
 * MockWebServer or an unused port when a failure is wanted. Each test gets a fresh backend from
 * setUp. The helpers move from one screen to the next by rebuilding the next activity from the
 * intent the previous one started, with the mobile number carried in the extra. Answers arrive on
 * other threads, so every check after a request first pumps the main looper through waitFor, and
 * the tests read a submit button's isEnabled as its busy state.
 */
package ir.alsarix.ghasedakbardaskan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import ir.alsarix.ghasedakbardaskan.ui.accounts.LoginActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Started before each test and stopped after it; startBackend also points the app's Retrofit
     * base URL at it.
     */
    private lateinit var backend: BackendServer
    /**
     * Intent extra key under which each screen passes the mobile number to the next.
     */
    private val extra = "ir.alsarix.ghasedakbardaskan.MESSAGE"
    /**
     * The backend's data is expected to give this number user id 2, as the first test asserts.
     */
    private val number = "09120000002"

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds the activity and runs it through create, start and resume; the mobile extra is added
     * only when one is given, so screens can also start without it.
     */
    private inline fun <reified T : Activity> launch(mobile: String? = null): T =
        Robolectric.buildActivity(T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java)
            .apply { mobile?.let { putExtra(extra, it) } }).setup().get()

    /**
     * Polls the main looper until the activity has started another one. The shadow hands out each
     * started intent only once, so the intent is kept inside the loop rather than read again
     * afterwards.
     */
    private fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /**
     * Types the number and submits; the request runs asynchronously, so the caller gets the screen
     * back while the answer is still pending.
     */
    private fun login(mobile: String): LoginActivity = launch<LoginActivity>().apply {
        findViewById<android.widget.EditText>(R.id.edt_inter_mobile).setText(mobile)
        btnSubmit.performClick()
    }

    /**
     * Opens the validation screen from the very intent the login screen started, so it has the
     * same extras as in the app.
     */
    private fun validationAfterLogin(): ValidationCodeActivity =
        Robolectric.buildActivity(ValidationCodeActivity::class.java, nextStarted(login(number))).setup().get()

    /**
     * The id stored after a successful answer; -1 means none was stored.
     */
    private fun userId(): Long = RuntimeEnvironment.getApplication()
        .getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getLong("user_id", -1)

    /**
     * Fills a valid profile with matching passwords; callers may overwrite a field afterwards to
     * make it invalid.
     */
    private fun fillProfile(activity: RegisterActivity) = with(activity) {
        findViewById<android.widget.EditText>(R.id.edt_first_name).setText("سارا")
        findViewById<android.widget.EditText>(R.id.edt_last_name).setText("احمدی")
        findViewById<android.widget.EditText>(R.id.edt_password).setText("secret1")
        findViewById<android.widget.EditText>(R.id.edt_confirm_password).setText("secret1")
    }

    @Test
    fun signInStoresUserIdAndOpensValidationWithNumber() {
        val activity = login(number)
        // Checked before any looper run, so the request cannot have been answered yet.
        assertFalse("button busy while sending", activity.btnSubmit.isEnabled)
        val intent = nextStarted(activity)
        assertEquals(ValidationCodeActivity::class.java.name, intent.component!!.className)
        assertEquals(number, intent.getStringExtra(extra))
        assertEquals(2L, userId())
        assertTrue(backend.lastOtp(number) != null)
    }

    @Test
    fun signInRejectsEmptyAndShortNumbersWithoutSending() {
        val activity = launch<LoginActivity>()
        val field = activity.findViewById<android.widget.EditText>(R.id.edt_inter_mobile)
        activity.btnSubmit.performClick()
        assertEquals("لطفا شماره تلفن خود را وارد کنید", field.error.toString())
        // One digit fewer than number, and the screen is expected to refuse it.
        field.setText("0912000000")
        activity.btnSubmit.performClick()
        assertEquals("شماره تلفن صحیح نیست", field.error.toString())
        // Runs a second of main-looper time before checking that the button stayed enabled and
        // that nothing was started or sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.btnSubmit.isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(backend.lastOtp("0912000000"))
    }

    @Test
    fun signInNetworkFailureOrErrorAnswerShowsMessageAndRestoresButton() {
        // Opens and closes a socket to find a free port, so nothing listens there and the request
        // fails to connect; the toast is expected to name that address.
        val port = ServerSocket(0).use { it.localPort }
        useServer("http://127.0.0.1:$port/api/")
        val activity = login(number)
        assertFalse(activity.btnSubmit.isEnabled)
        waitFor { activity.btnSubmit.isEnabled }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:$port"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(-1L, userId())

        // Second half, on the same screen: a server that answers 500 must be handled like the
        // network failure, with no next screen and no stored id.
        val server = MockWebServer()
        try {
            server.enqueue(MockResponse().setResponseCode(500))
            server.start()
            useServer(server.url("/api/").toString())
            activity.btnSubmit.performClick()
            assertFalse(activity.btnSubmit.isEnabled)
            waitFor { activity.btnSubmit.isEnabled }
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(-1L, userId())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun rightCodeOpensRegisterWithNumber() {
        val validation = validationAfterLogin()
        assertEquals(number, validation.binding.txtNumber.text.toString())
        // The right code is read from the backend, which records the last code it sent to each
        // number.
        validation.binding.edtVerificationCode.setText(backend.lastOtp(number))
        validation.btnSubmit.performClick()
        val intent = nextStarted(validation)
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        assertEquals(number, intent.getStringExtra(extra))
    }

    @Test
    fun timerCountsDownFromSixtyThenOffersResend() {
        // "0:60" at the start, "0:59" after 1 s, "0:05" after 55 s in all with resend still
        // hidden; at 60 s the timer hides and the resend link shows.
        val b = launch<ValidationCodeActivity>(number).binding
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals("0:60", b.txtTimer.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("0:59", b.txtTimer.text.toString())
        looper.idleFor(Duration.ofSeconds(54))
        assertEquals("0:05", b.txtTimer.text.toString())
        assertEquals(View.GONE, b.txtResendCode.visibility)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, b.txtTimer.visibility)
        assertEquals(View.VISIBLE, b.txtResendCode.visibility)
    }

    @Test
    fun wrongCodeIsRefusedAndRestoresButton() {
        val validation = validationAfterLogin()
        validation.binding.edtVerificationCode.setText("1")
        // Putting the button in its busy state before the click means isEnabled turns true only
        // when revertAnimation runs after the refused answer, whether or not the click handler
        // starts the animation itself.
        validation.btnSubmit.startAnimation()
        validation.btnSubmit.performClick()
        waitFor { validation.btnSubmit.isEnabled }
        assertNull(shadowOf(validation).nextStartedActivity)
    }

    @Test
    fun profileIsCompletedAndOpensMain() {
        val register = launch<RegisterActivity>(number)
        fillProfile(register)
        register.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(MainActivity2::class.java.name, nextStarted(register).component!!.className)
    }

    @Test
    fun profileSendsGenderOfCheckedRadioAndErrorRestoresButton() {
        val server = MockWebServer()
        try {
            // Answers are served in order: the valid profile sent first gets this success, and the
            // female one sent later gets the 422.
            server.enqueue(MockResponse().setBody("""{"status":"ok","user_id":2}"""))
            server.enqueue(MockResponse().setResponseCode(422).setBody("""{"message":"invalid"}"""))
            server.start()
            useServer(server.url("/api/").toString())
            val register = launch<RegisterActivity>(number)
            val button = register.findViewById<br.com.simplepass.loadingbutton.customViews.CircularProgressButton>(R.id.btn_submit)
            fillProfile(register)
            register.findViewById<android.widget.EditText>(R.id.edt_password).setText("secret0")
            // The passwords differ, so the screen refuses before sending; the first request taken
            // below is therefore the valid one.
            button.performClick()
            assertEquals("تکرار رمز عبور با رمز عبور یکسان نیست",
                register.findViewById<android.widget.EditText>(R.id.edt_confirm_password).error.toString())
            fillProfile(register)
            button.performClick()
            val male = server.takeRequest().body.readUtf8()
            // The body is form-encoded: the first name appears percent-encoded as UTF-8, and
            // gender is the last field, 0 with the default radio selection.
            assertTrue(male, male.contains("mobile=$number") && male.contains("password=secret1") &&
                male.contains("first_name=%D8%B3") && male.endsWith("gender=0"))
            // Consumes the MainActivity2 intent so that the later null check sees only what
            // follows the 422.
            nextStarted(register)

            register.findViewById<android.widget.RadioButton>(R.id.radio_female).isChecked = true
            // Same busy-state setup as in the wrong-code test, so the waitFor below passes only
            // after the error answer.
            button.startAnimation()
            button.performClick()
            assertTrue(server.takeRequest().body.readUtf8().endsWith("gender=1"))
            waitFor { button.isEnabled }
            assertNull(shadowOf(register).nextStartedActivity)
        } finally {
            server.shutdown()
        }
    }
}
