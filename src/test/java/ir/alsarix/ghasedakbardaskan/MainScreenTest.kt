/*
 * Checks MainActivity2's home screen: the start destination, toolbar, fab, image slider and three
 * category lists, with taps and error handling. Most tests use the local backend started in setUp;
 * one test points the app through useServer at a MockWebServer that answers by path. lists()
 * returns the product, trade and service recyclers in that order, and the error test's paths
 * /api/category/1, 2 and 3 line up with that order, and rows() lays a list out to read the item
 * view at each adapter position.
 */
package ir.alsarix.ghasedakbardaskan

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.smarteist.autoimageslider.SliderView
import ir.alsarix.ghasedakbardaskan.adapters.ListHomePageAdapter
import ir.alsarix.ghasedakbardaskan.util.GlideApp
import ir.alsarix.ghasedakbardaskan.util.GlideRequests
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Nullable, with safe calls in tearDown, because the mock server is created only by the test
     * that needs it.
     */
    private var backend: BackendServer? = null
    private var server: MockWebServer? = null

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        backend?.stop()
        server?.shutdown()
    }

    /**
     * Each call builds a new activity and takes it through setup.
     */
    private fun start() = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    private fun MainActivity2.nav() = Navigation.findNavController(this, R.id.nav_host_fragment)

    private fun MainActivity2.lists() = listOf(
        R.id.recycler_list_products, R.id.recycler_list_trades, R.id.recycler_list_services
    ).map { findViewById<RecyclerView>(it) }

    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The !! fails if a position is not bound inside the 1080×1920 layout.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun mainScreenStartsAtHomeAndFabOpensAdvertisementTypes() {
        val activity = start()
        assertEquals(R.id.navigation_home, activity.nav().currentDestination!!.id)
        // The title view sits directly inside the toolbar.
        assertEquals(R.id.toolbar, (activity.findViewById<View>(R.id.toolbar_title).parent as View).id)
        val fab = activity.findViewById<FloatingActionButton>(R.id.fab)
        assertEquals(View.VISIBLE, fab.visibility)

        fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.advertisementRegistrationFragment, activity.nav().currentDestination!!.id)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_home, activity.nav().currentDestination!!.id)
        assertEquals(View.VISIBLE, fab.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeShowsTitleCyclingSliderAndEachParentsCategories() {
        // A token is stored so the test can show that it never appears as a toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenPref", Context.MODE_PRIVATE)
            .edit().putString("token", "tok-5f1e").commit()
        val activity = start()
        assertEquals("خانه", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        val slider = activity.findViewById<SliderView>(R.id.imageSlider)
        // Six slides; four seconds of idle main looper time move the slider on by exactly one
        // page.
        assertEquals(6, slider.sliderAdapter.count)
        assertEquals(0, slider.currentPagePosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, slider.currentPagePosition)

        val lists = activity.lists()
        waitFor { lists.all { it.adapter != null } }
        val expected = listOf(
            listOf("موبایل و تبلت", "لوازم خانگی", "پوشاک", "لوازم ورزشی"),
            listOf("نانوایی", "رستوران", "داروخانه"),
            listOf("تعمیرات", "حمل و نقل", "آموزش", "آرایش و زیبایی"))
        lists.zip(expected).forEach { (rv, titles) ->
            assertTrue(rv.adapter is ListHomePageAdapter)
            val lm = rv.layoutManager as LinearLayoutManager
            assertEquals(RecyclerView.HORIZONTAL, lm.orientation)
            // The lists are laid out in reverse, but rows() reads by adapter position, so the
            // titles compare in data order.
            assertTrue(lm.reverseLayout)
            assertEquals(titles, rows(rv).map { it.findViewById<TextView>(R.id.title).text.toString() })
        }
        // GlideApp.with returns the generated GlideRequests type.
        assertEquals(GlideRequests::class.java, GlideApp.with(activity).javaClass)
        // the first category's icon arrives from the backend as its placeholder colour
        val icon = rows(lists[0])[0].findViewById<ImageView>(R.id.image_category)
        waitFor { icon.drawable is BitmapDrawable }
        assertEquals(0xFFD9D036.toInt(), (icon.drawable as BitmapDrawable).bitmap.getPixel(1, 1))

        rows(lists[0])[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first category shows a toast with the text "4" and opens the stores
        // destination.
        assertTrue(ShadowToast.showedToast("4"))
        assertEquals(R.id.storesFragment, activity.nav().currentDestination!!.id)
        assertFalse(ShadowToast.showedToast("tok-5f1e"))
    }

    @Test
    fun categoryErrorsShowToastsAndLeaveOnlyTheirListEmpty() {
        val message = "نشست شما منقضی شده است"
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.path) {
                    "/api/category/1" -> MockResponse().setResponseCode(401)
                        .setBody("""{"message":"$message"}""")
                    "/api/category/2" -> MockResponse().setResponseCode(422)
                        .setBody("""{"errors":{"parent_id":["invalid"]}}""")
                    else -> MockResponse().setBody("""[{"id":11,"title":"تعمیرات","parent_id":3}]""")
                }
            }
            // Inside apply this resolves to MockWebServer.start(), not the test's start(), so the
            // server is listening before its URL is read.
            start()
        }
        // url("/api/") gives a base URL ending in a slash.
        useServer(server!!.url("/api/").toString())
        val activity = start()
        val (products, trades, services) = activity.lists()
        // one toast for each error
        waitFor { services.adapter != null && ShadowToast.shownToastCount() == 2 }

        assertTrue(ShadowToast.showedToast(message))
        // The 401 and 422 answers leave their lists without an adapter, while the services list
        // still gets its single category.
        assertNull(products.adapter)
        assertNull(trades.adapter)
        assertEquals(1, services.adapter!!.itemCount)

        // answers that arrive after home has closed are dropped
        Robolectric.buildActivity(MainActivity2::class.java).setup().pause().stop().destroy()
        waitForAnswers()
    }
}
