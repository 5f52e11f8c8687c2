/*
 * Drives MainActivity2 under Robolectric against a BackendServer that setUp starts and tearDown
 * stops for each test, following the advertisement flow from the fab through the type cards into a
 * two-page pager that holds a store form and a product form. The helpers build on each other:
 * openTypes stores a user id in the USER_INFO preferences, builds the activity into the controller
 * field and taps the fab; openStoreStep then taps the "محصولات" card and returns the store page's
 * view; submitStore fills that page and waits until the activity-scoped
 * FragmentsViewPagerViewModel holds a store id. Tests check results through view state, navigation
 * destinations and toasts, and by reading the backend's own HTTP endpoints back.
 */
package ir.alsarix.ghasedakbardaskan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.gson.JsonParser
import ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement.DialogCameraOrGallery
import ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement.FragmentsViewPagerViewModel
import ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement.NewProductFormFragment
import ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement.NewStoreFormFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AdvertisementTest {

    /**
     * A new server for every test, so no state carries over between tests; its baseUrl lets a test
     * read back what the app sent.
     */
    private lateinit var backend: BackendServer
    /**
     * Assigned only inside openTypes, so controller.recreate() can be used only after openTypes
     * has run.
     */
    private lateinit var controller: ActivityController<MainActivity2>

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Gives the view a fixed 1080×1920 size and position so that a RecyclerView binds rows and its
     * children can be looked up.
     */
    private fun layout(v: View) {
        v.measure(
            MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY)
        )
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Null when the NavController has no current destination, so a comparison with any id is then
     * false rather than throwing.
     */
    private fun destination(a: Activity) =
        Navigation.findNavController(a, R.id.nav_host_fragment).currentDestination?.id

    /** Main screen for that user, fab tapped: the advertisement types. */
    private fun openTypes(userId: Long = 1): MainActivity2 {
        // commit writes synchronously, so the user id is stored before the activity below is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
            .edit().putLong("user_id", userId).commit()
        controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val a = controller.get()
        a.findViewById<View>(R.id.fab).performClick()
        // The navigation may complete on a later main-thread message, so the destination is
        // awaited rather than asserted straight after the click.
        waitFor { destination(a) == R.id.advertisementRegistrationFragment }
        return a
    }

    /**
     * Keys each laid-out card by its title text; associateBy keeps the last card if two share a
     * title, and only rows bound inside the 1920-pixel layout appear.
     */
    private fun typeCards(a: Activity): Map<String, View> {
        val rv = a.findViewById<RecyclerView>(R.id.recycler_advertisement)
        layout(rv)
        return rv.children.associateBy { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    /** Every fragment under that manager, its children's children included. */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Reified F makes the type check work inside the lambdas. The method waits until some fragment
     * of that type has a view, then returns the first match in depth-first order.
     */
    private inline fun <reified F : Fragment> page(a: MainActivity2): F {
        waitFor { fragments(a.supportFragmentManager).any { it is F && it.view != null } }
        return fragments(a.supportFragmentManager).first { it is F } as F
    }

    /** The store page of the pager, reached by the "محصولات" card, for that user. */
    private fun openStoreStep(userId: Long): Pair<MainActivity2, View> {
        val a = openTypes(userId)
        // getValue throws if no card has that title, so a missing card fails here instead of as a
        // null click.
        typeCards(a).getValue("محصولات").findViewById<View>(R.id.card_container).performClick()
        waitFor { destination(a) == R.id.newAdvetisementFragment }
        return a to page<NewStoreFormFragment>(a).requireView()
    }

    /**
     * Uses the ViewModel scoped to the activity; the value is null while no store id has been set,
     * which the refused-store test relies on.
     */
    private fun storeIdOf(a: MainActivity2) =
        ViewModelProvider(a)[FragmentsViewPagerViewModel::class.java].storeId.value

    private fun submitStore(a: MainActivity2, v: View, name: String): Long {
        // "Yes" has to be chosen first: the toggle test below shows that choosing it clears the
        // name field and keeps submit disabled until text is entered.
        v.findViewById<View>(R.id.radio_yes).performClick()
        v.findViewById<EditText>(R.id.edt_inter_store).setText(name)
        v.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { storeIdOf(a) != null }
        // The !! relies on the wait having seen a non-null id.
        return storeIdOf(a)!!
    }

    @Test
    fun fabListsTypesAndOnlyProductsCardOpensPager() {
        val a = openTypes()
        assertEquals("ثبت آگهی", a.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The fab is hidden while the types screen is shown; MainScreenTest checks that it is
        // visible again after going back.
        assertEquals(View.GONE, a.findViewById<View>(R.id.fab).visibility)
        val cards = typeCards(a)
        assertEquals(listOf("محصولات", "خدمات", "مبادلات"), cards.keys.toList())
        assertEquals("آگهی ارائه خدمات",
            cards.getValue("خدمات").findViewById<TextView>(R.id.description).text.toString())
        // Card images arrive asynchronously, so the test waits until every card's photo has a
        // drawable.
        waitFor { cards.values.all { it.findViewById<ImageView>(R.id.photo).drawable != null } }

        cards.getValue("خدمات").findViewById<View>(R.id.card_container).performClick()
        // After the main looper is idle, the services card has still not navigated away, which
        // shows that only the products card opens the pager.
        shadowOf(a.mainLooper).idle()
        assertEquals(R.id.advertisementRegistrationFragment, destination(a))

        cards.getValue("محصولات").findViewById<View>(R.id.card_container).performClick()
        waitFor { destination(a) == R.id.newAdvetisementFragment }
        val pager = a.findViewById<ViewPager2>(R.id.viewpager)
        // Two pages, store first and product second, and the pager starts on the store page.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        page<NewStoreFormFragment>(a)

        // the pages belong to the pager's screen: back, in again and a recreated activity keep one
        a.onBackPressedDispatcher.onBackPressed()
        shadowOf(a.mainLooper).idle()
        typeCards(a).getValue("محصولات").findViewById<View>(R.id.card_container).performClick()
        waitFor { destination(a) == R.id.newAdvetisementFragment }
        // recreate() destroys the activity and builds a new instance, so the later checks use
        // `recreated`, not `a`.
        val recreated = controller.recreate().get()
        page<NewStoreFormFragment>(recreated)
        // Counts across the whole fragment tree; a second store page would mean that the pager's
        // fragments were added again after recreation.
        assertEquals(1, fragments(recreated.supportFragmentManager).count { it is NewStoreFormFragment })
    }

    @Test
    fun storeStepListsStoresTogglesNameAndHandsCreatedStoreToProductPage() {
        val (a, v) = openStoreStep(1)
        // the page turns back the pager's turn, so it reads the right way round
        assertEquals(0f, (a.findViewById<ViewPager2>(R.id.viewpager).rotationY + v.rotationY) % 360f, 0f)
        val container = v.findViewById<ViewGroup>(R.id.container_choose_store)
        // The first child of the container is the radio group; waiting for more than one child
        // means the store list has been loaded.
        waitFor { container.childCount > 1 }
        val radios = (container.getChildAt(0) as ViewGroup).children
            .map { it as RadioButton }.toList()
        assertEquals(listOf("موبایل رضا", "لوازم خانگی نور"), radios.map { it.text.toString() })
        // The radios should use the font loaded from the iran_sans.ttf asset.
        val font = Typeface.createFromAsset(a.assets, "iran_sans.ttf")
        assertTrue(radios.all { it.typeface == font })
        assertEquals(View.GONE, v.findViewById<View>(R.id.txt_you_not_store).visibility)

        val name = v.findViewById<EditText>(R.id.edt_inter_store)
        val submit = v.findViewById<Button>(R.id.btn_submit)
        assertFalse(submit.isEnabled)
        // "No" fills in a fixed name and enables submit without any typing.
        v.findViewById<View>(R.id.radio_no).performClick()
        assertEquals("بدون فروشگاه", name.text.toString())
        assertTrue(submit.isEnabled)
        // Switching back to "yes" shows the field, clears the filled-in name and disables submit
        // again.
        v.findViewById<View>(R.id.radio_yes).performClick()
        assertEquals(View.VISIBLE, name.visibility)
        assertEquals("", name.text.toString())
        assertFalse(submit.isEnabled)

        val id = submitStore(a, v, "فروشگاه تست")
        // The toast text is exactly the new store id.
        assertEquals("$id", ShadowToast.getTextOfLatestToast())
        // Accepting a store moves the pager to the product page.
        assertEquals(1, a.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        // Reads user 1's stores from the backend to confirm that the name was saved there and not
        // only on screen.
        assertTrue(URL(backend.baseUrl() + "user_store/1").readText().contains("فروشگاه تست"))
        page<NewProductFormFragment>(a)
    }

    @Test
    fun storeStepWithoutStoresShowsNoStoreText() {
        val (_, v) = openStoreStep(2)
        val noStore = v.findViewById<View>(R.id.txt_you_not_store)
        waitFor { noStore.visibility == View.VISIBLE }
        assertTrue(v.findViewById<ViewGroup>(R.id.container_choose_store).children
            .none { it is ViewGroup && it.children.any { c -> c is RadioButton } })
    }

    @Test
    fun refusedStoreStaysOnStoreStepAndLateAnswerAfterLeavingIsDropped() {
        // The backend refuses user 99, which shows as the toast awaited below.
        val (a, v) = openStoreStep(99)
        v.findViewById<View>(R.id.radio_yes).performClick()
        v.findViewById<EditText>(R.id.edt_inter_store).setText("فروشگاه من")
        v.findViewById<Button>(R.id.btn_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("کاربر پیدا نشد") == true }
        // The refused store leaves the id unset and the pager on page 0.
        assertEquals(null, storeIdOf(a))
        assertEquals(0, a.findViewById<ViewPager2>(R.id.viewpager).currentItem)

        // A second submit is sent, and then the screen is left at once, so its answer arrives
        // after the page has gone; waitForAnswers lets that answer land, and the test passes if
        // nothing navigates or throws.
        v.findViewById<Button>(R.id.btn_submit).performClick()
        backAtOnce(a)
        waitForAnswers()
        assertEquals(R.id.advertisementRegistrationFragment, destination(a))
    }

    @Test
    fun productStepShowsCameraPhotoAndSendsProductWithStoreFromStoreStep() {
        val (a, sv) = openStoreStep(1)
        val storeId = submitStore(a, sv, "فروشگاه عکس")
        val form = page<NewProductFormFragment>(a)
        val v = form.requireView()

        // The second image slot; tapping it opens the camera-or-gallery dialog in the form's child
        // fragment manager.
        val slot = v.findViewById<ImageView>(R.id.image_two)
        slot.performClick()
        shadowOf(a.mainLooper).idle()
        val dialog = form.childFragmentManager.findFragmentByTag(DialogCameraOrGallery.TAG) as DialogCameraOrGallery
        // no capture without the camera permission
        dialog.requireView().findViewById<View>(R.id.choose_camera).performClick()
        // generateSequence drains every started activity until null, proving that no capture
        // intent was started while the permission was missing.
        assertTrue(generateSequence { shadowOf(a).nextStartedActivityForResult }
            .none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        dialog.requireView().findViewById<View>(R.id.choose_camera).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // An odd 7×5 size, so the shown bitmap's size shows that the returned photo is displayed
        // and not some placeholder.
        val photo = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)
        // Returns the photo under the "data" extra, where an ACTION_IMAGE_CAPTURE result without
        // an output URI puts its thumbnail.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        shadowOf(a.mainLooper).idle()
        val shown = (slot.drawable as BitmapDrawable).bitmap
        assertNotNull(shown)
        assertEquals(7 to 5, shown.width to shown.height)

        v.findViewById<EditText>(R.id.edt_title_advertisement).setText("دوچرخه کوهستان")
        v.findViewById<EditText>(R.id.edt_info_product).setText("تقریبا نو")
        v.findViewById<EditText>(R.id.edt_price).setText("3200000")
        v.findViewById<Button>(R.id.btn_submit).performClick()
        // The product was sent once a toast ending with the product title appears.
        waitFor { ShadowToast.getTextOfLatestToast()?.endsWith("دوچرخه کوهستان") == true }

        // single() fails if the backend holds zero products, or more than one, with that title.
        val sent = JsonParser.parseString(URL(backend.baseUrl() + "product").readText()).asJsonArray
            .map { it.asJsonObject }.single { it["title"].asString == "دوچرخه کوهستان" }
        // The product must refer to the store created on the store step of the same pager.
        assertEquals(storeId, sent["store"].asJsonObject["id"].asLong)
        assertEquals("تقریبا نو", sent["description"].asString)
        // The price is compared as a double with zero tolerance.
        assertEquals(3200000.0, sent["new_price"].asDouble, 0.0)
    }
}
