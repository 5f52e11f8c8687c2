/*
 * Opens the products screen from home with a token stored and the local backend serving five
 * products, then checks order, search, price chips, server reloads, a failed load, late answers
 * and taps. setUp waits for five adapter items, so every test starts from a loaded list. column
 * lays the list out 20000 pixels tall so that every row is a child, and reads one TextView per row
 * in child order. addProduct posts straight to the backend, so chip 3 and the pull-to-refresh have
 * new data to fetch, and touch synthesises a press of a chosen length on a row.
 */
package ir.alsarix.ghasedakbardaskan

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.chip.ChipGroup
import com.smarteist.autoimageslider.SliderView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

// A tall screen keeps the touched rows in place when the window lays the list out again.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity2
    private lateinit var nav: NavController

    private val phone = "گوشی سامسونگ A52"
    private val headphones = "هدفون بی\u200cسیم Sony"
    private val cable = "کابل شارژ تایپ سی"
    private val vacuum = "جاروبرقی پارس خزر"
    private val samovar = "سماور برقی ۴ لیتری"
    /**
     * Stored before launch; the first test checks that it is never shown as a toast.
     */
    private val token = "tok-5f1e"

    @Before
    fun setUp() {
        backend = startBackend()
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenPref", Context.MODE_PRIVATE)
            .edit().putString("token", token).commit()
        activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(R.id.action_navigation_home_to_storesFragment)
        // Each test starts with all five products in the adapter.
        waitFor { (recycler().adapter?.itemCount ?: 0) == 5 }
    }

    @After
    fun tearDown() = backend.stop()

    private fun recycler() = activity.findViewById<RecyclerView>(R.id.recycler_products)

    private fun laidOut(): RecyclerView = recycler().apply {
        // Before the first layout the width is 0, so 1080 is used.
        val w = if (width > 0) width else 1080
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, 20000)
    }

    private fun column(id: Int): List<String> = laidOut().let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * Chip numbers are 1-based, so chip(1) clicks child 0 of the group.
     */
    private fun chip(id: Int) = activity.findViewById<ChipGroup>(R.id.chipGroupSort).getChildAt(id - 1).performClick()

    private fun addProduct(title: String) {
        // store "2" ties the new product to an existing store; use closes the response, and check
        // throws if the post failed.
        val body = FormBody.Builder().add("title", title).add("description", "تازه")
            .add("new_price", "990000").add("store", "2").build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "service_name").post(body).build())
            .execute().use { check(it.isSuccessful) }
    }

    private fun touch(rv: RecyclerView, row: Int, holdMillis: Long) {
        val child = rv.getChildAt(row)
        // The centre of the row, so the touch lands on that row.
        val x = (child.left + child.right) / 2f
        val y = (child.top + child.bottom) / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        // Keeps the original down time so that the up ends the same gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listIsNewestFirstUnderTitleAndSearchMatchesCaseAndPersianDigits() {
        assertEquals("محصولات", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Newest first: the last product in the backend's data comes first.
        assertEquals(listOf(samovar, vacuum, cable, headphones, phone), column(R.id.title))
        assertEquals("2650000", column(R.id.new_price)[0])
        assertFalse(ShadowToast.showedToast(token))

        val search = activity.findViewById<EditText>(R.id.edit_search)
        // Upper-case "SONY" still finds the headphones, so matching ignores case.
        search.setText("SONY")
        assertEquals(listOf(headphones), column(R.id.title))
        // Persian digits find "A52", so search treats them like Latin digits.
        search.setText("۵۲")
        assertEquals(listOf(phone), column(R.id.title))
        search.setText("")
        assertEquals(5, column(R.id.title).size)
    }

    @Test
    fun priceChipsSortAndChipThreeAndPullReloadFromServer() {
        chip(1)
        // Chip 1 sorts by price, ascending.
        assertEquals(listOf("150000", "1750000", "2650000", "4300000", "8500000"), column(R.id.new_price))
        chip(2)
        // Chip 2 gives this fixed order.
        assertEquals(listOf(phone, vacuum, samovar, headphones, cable), column(R.id.title))
        val search = activity.findViewById<EditText>(R.id.edit_search)
        // Search still works on the sorted list, and clearing it brings back all five.
        search.setText("هدفون")
        assertEquals(listOf(headphones), column(R.id.title))
        search.setText("")
        assertEquals(5, column(R.id.title).size)

        addProduct("دوچرخه کوهستان")
        // Chip 3 reloads from the server, so the product added above appears, and newest first.
        chip(3)
        waitFor { recycler().adapter!!.itemCount == 6 }
        assertEquals(listOf("دوچرخه کوهستان", samovar, vacuum, cable, headphones, phone), column(R.id.title))

        addProduct("میز تحریر")
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Reads SwipeRefreshLayout's private mListener through reflection and calls onRefresh, as
        // a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        waitFor { recycler().adapter!!.itemCount == 7 }
        assertEquals("میز تحریر", column(R.id.title)[0])
    }

    @Test
    fun failedLoadStopsSpinnerWithMessageAndSearchOrChipBeforeProductsShowNone() {
        // Takes a free port and closes it again, so nothing listens there and each request fails
        // to connect.
        val port = ServerSocket(0).use { it.localPort }
        useServer("http://127.0.0.1:$port/api/")
        // Going back and in again makes the screen load from the new base URL.
        activity.onBackPressedDispatcher.onBackPressed()
        nav.navigate(R.id.action_navigation_home_to_storesFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Search and a chip are used before any product has arrived; the list must stay empty.
        activity.findViewById<EditText>(R.id.edit_search).setText("Sony")
        chip(1)
        val spinner = activity.findViewById<View>(R.id.progress_bar)
        waitFor { spinner.visibility == View.GONE }
        // The failure toast names the host and port.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:$port"))
        assertEquals(0, recycler().adapter!!.itemCount)
    }

    @Test
    fun answerArrivingAfterLeavingProductsIsDropped() {
        // Chip 3 starts a reload, and leaving at once makes its answer arrive after the screen has
        // closed.
        chip(3)
        backAtOnce(activity)
        waitForAnswers()
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
    }

    @Test
    fun longPressToastsAndTapOpensDetailsOfThatProduct() {
        // A press longer than the long-press timeout toasts the row position and stays on the
        // list.
        touch(laidOut(), 2, ViewConfiguration.getLongPressTimeout() + 100L)
        assertEquals("long clicked => 2", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.storesFragment, nav.currentDestination!!.id)

        // A 50 ms tap on row 1 opens the vacuum, the second item in newest-first order.
        touch(laidOut(), 1, 50)
        assertEquals(R.id.productDetailsFragment, nav.currentDestination!!.id)
        assertEquals(vacuum, activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        waitFor { activity.findViewById<TextView>(R.id.txt_product_desc).text.isNotEmpty() }
        assertEquals("جاروبرقی ۲۰۰۰ وات، کم\u200cکار و تمیز.",
            activity.findViewById<TextView>(R.id.txt_product_desc).text.toString())
        assertEquals(1, activity.findViewById<SliderView>(R.id.imageSlider).sliderAdapter.count)
    }

    @Test
    fun tapAfterSearchOpensTheSearchedProduct() {
        activity.findViewById<EditText>(R.id.edit_search).setText("هدفون")
        assertEquals(listOf(headphones), column(R.id.title))
        // After the search, row 0 is the headphones, and the tap must open them, not the first
        // item of the unfiltered list.
        touch(laidOut(), 0, 50)
        assertEquals(headphones, activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        waitFor { activity.findViewById<TextView>(R.id.txt_product_desc).text.isNotEmpty() }
        assertEquals("هدفون نو با گارانتی یک ساله.",
            activity.findViewById<TextView>(R.id.txt_product_desc).text.toString())
    }
}
