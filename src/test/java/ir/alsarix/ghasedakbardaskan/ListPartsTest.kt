/*
 * Tests list-related building blocks on a bare AppCompatActivity, with no backend. One test
 * inflates each generated view binding through reflection and checks its view fields; the others
 * hand fixed lists to CommentsAdapter and FiltersProductsAdapter inside a RecyclerView that
 * recycler() sets as the activity's content and layOut sizes to 480×400. Scrolls and synthetic
 * touch events, sent through touch(), drive the load-more callback and RecyclerItemClickListener.
 */
package ir.alsarix.ghasedakbardaskan

import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ir.alsarix.ghasedakbardaskan.adapters.CommentsAdapter
import ir.alsarix.ghasedakbardaskan.adapters.FiltersProductsAdapter
import ir.alsarix.ghasedakbardaskan.adapters.ItemClickListener
import ir.alsarix.ghasedakbardaskan.databinding.*
import ir.alsarix.ghasedakbardaskan.entities.Comment
import ir.alsarix.ghasedakbardaskan.entities.FilterProduct
import ir.alsarix.ghasedakbardaskan.entities.User
import ir.alsarix.ghasedakbardaskan.util.OnLoadMoreListener
import ir.alsarix.ghasedakbardaskan.util.RecyclerItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Modifier
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListPartsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyViewBindingInflatesItsLayoutWithItsViews() {
        val bindings = listOf(
            ActivityLoginBinding::class.java, ActivityRegisterBinding::class.java,
            ActivityValidationCodeBinding::class.java, BottomSheetDialogLayoutBinding::class.java,
            CustomItemMenuBinding::class.java, DialogCameraGalleryBinding::class.java,
            FilterProductRowBinding::class.java, FragmentHomeBinding::class.java,
            FragmentHomeOldBinding::class.java, FragmentNewProductFormBinding::class.java,
            FragmentNewStoreFormBinding::class.java, ImageSliderLayoutItemBinding::class.java,
            ItemListHomePageBinding::class.java, ItemViewpagerBinding::class.java,
            ListCommentBinding::class.java, NewAdvetisementFragmentBinding::class.java,
            ProductDetailsFragmentBinding::class.java, ProductRowBinding::class.java,
            ProductsFragmentBinding::class.java
        )
        for (type in bindings) {
            // inflate(LayoutInflater) is static on each binding class, so it is invoked with a
            // null receiver.
            val binding = type.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater) as ViewBinding
            // The public non-static fields are the view references and the root; static members
            // are skipped.
            val views = type.fields.filter { !Modifier.isStatic(it.modifiers) }
            for (field in views) {
                val view = field.get(binding) as View?
                assertNotNull("${type.simpleName}.${field.name}", view)
                // Each view must be the root itself or sit in the root's tree, because for a
                // detached tree rootView is its topmost ancestor.
                assertTrue(field.name, view === binding.root || view!!.rootView === binding.root)
            }
        }
    }

    @Test
    fun commentsAdapterShowsCommentsAndLoadsMoreOncePerBatch() {
        val user = User(1, "u", "رضا", "محمدی", "")
        // Thirty comments make the list much taller than the 400-pixel window, so there is
        // something to scroll.
        val comments = (0 until 30).map { Comment(it, "نظر $it", "0", "0", "", "", "", user) }
        val recycler = recycler(LinearLayoutManager(activity))
        val adapter = CommentsAdapter(comments, recycler)
        var loads = 0
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loads++
            }
        })
        recycler.adapter = adapter
        layOut(recycler)
        val first = recycler.getChildAt(0)
        assertEquals("نظر 0", first.findViewById<TextView>(R.id.tvName).text)
        assertEquals("رضا", first.findViewById<TextView>(R.id.tvEmailId).text)
        first.performClick()
        // The exact toast format, including the trailing newline and space, is asserted.
        assertEquals("OnClick :نظر 0 \n ", ShadowToast.getTextOfLatestToast())

        // A small scroll near the top does not ask for more.
        recycler.scrollBy(0, 10)
        assertEquals(0, loads)
        // Scrolling to the end and slightly back triggers exactly one load; until setLoaded is
        // called, further scrolling does not repeat it.
        recycler.scrollBy(0, 100_000)
        recycler.scrollBy(0, -10)
        assertEquals(1, loads)
        adapter.setLoaded()
        // After setLoaded, a small scroll at the bottom loads the next batch, so the count becomes
        // 2.
        recycler.scrollBy(0, 10)
        assertEquals(2, loads)
    }

    @Test
    fun filterRowsShowTitlesAndHandTapsOn() {
        val filters = listOf(FilterProduct(1, "ارزان‌ترین"), FilterProduct(2, "گران‌ترین"))
        val recycler = recycler(LinearLayoutManager(activity))
        val tapped = ArrayList<Pair<Any, Int>>()
        // The adapter reports the tapped FilterProduct and its position, checked below as
        // filters[1] at 1.
        recycler.adapter = FiltersProductsAdapter(activity, filters, object : ItemClickListener {
            override fun onItemClicked(vh: RecyclerView.ViewHolder, item: Any, pos: Int) {
                tapped.add(item to pos)
            }
        })
        val pressed = ArrayList<String>()
        recycler.addOnItemTouchListener(RecyclerItemClickListener(activity, recycler,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    pressed.add("tap $position")
                }

                override fun onItemLongClick(view: View?, position: Int) {
                    pressed.add("long $position")
                }
            }))
        layOut(recycler)
        val second = recycler.getChildAt(1)
        assertEquals("گران‌ترین", second.findViewById<TextView>(R.id.title).text)
        second.performClick()
        assertEquals(listOf<Pair<Any, Int>>(filters[1] to 1), tapped)

        // The vertical middle of the second row, in the recycler's coordinates.
        val y = second.top + second.height / 2f
        // A quick down and up is reported as a tap.
        touch(recycler, MotionEvent.ACTION_DOWN, y)
        touch(recycler, MotionEvent.ACTION_UP, y)
        // Holding for two seconds of idle looper time is longer than the long-press timeout, so
        // the later up gives only "long 1" and no second tap.
        touch(recycler, MotionEvent.ACTION_DOWN, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(recycler, MotionEvent.ACTION_UP, y)
        assertEquals(listOf("tap 1", "long 1"), pressed)
    }

    private fun recycler(manager: RecyclerView.LayoutManager) =
        RecyclerView(activity).apply { layoutManager = manager; activity.setContentView(this) }

    private fun layOut(recycler: RecyclerView) {
        recycler.measure(
            MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 480, 400)
    }

    private fun touch(recycler: RecyclerView, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are equal; x = 20 lies inside the 480-pixel width, and meta
        // state 0 means no modifier keys.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, y, 0))
    }
}
