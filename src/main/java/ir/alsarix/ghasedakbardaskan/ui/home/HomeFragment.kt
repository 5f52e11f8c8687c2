/*
 * Builds the home screen: a toolbar title taken from HomeViewModel, an auto-cycling image banner
 * filled from a fixed list, and three horizontal category rows. Each row is filled by its own
 * asynchronous Retrofit request. The requests run independently and can finish in any order. The
 * callbacks share the categoryList, layoutManager and adapter fields, which end up holding
 * whatever arrived last. The floating button lives in the activity layout and opens advertisement
 * registration through navController, which is assigned in onViewCreated before any tap can reach
 * it.
 */
package ir.alsarix.ghasedakbardaskan.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import es.dmoral.toasty.Toasty
import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.adapters.ListHomePageAdapter
import ir.alsarix.ghasedakbardaskan.adapters.SliderImageAdapter
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.entities.Category
import ir.alsarix.ghasedakbardaskan.entities.SliderItem
import ir.alsarix.ghasedakbardaskan.models.ApiError
import ir.alsarix.ghasedakbardaskan.util.Utils
import ir.ghaem.insurance.util.TokenManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment() {

    private val myTag = "elias_log"
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navController: NavController
    private val filterProductList: ArrayList<Category> = ArrayList()
    lateinit var recyclerListProducts: RecyclerView
    lateinit var recyclerListTrades: RecyclerView
    lateinit var recyclerListServices: RecyclerView

    lateinit var adapter: ListHomePageAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Each of the three category callbacks reassigns this, so it holds the list of whichever
     * response arrived last, not one particular row.
     */
    private lateinit var categoryList: List<Category>


    private var token: String? = null
    private var tokenForRequest: String? = null


    private var service: ApiService? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because ViewModelProvider(this) scopes the model to this fragment, the same instance
        // survives configuration changes.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)


        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. The
        // title is already set in HomeViewModel's init, so it is delivered as soon as the view
        // starts. The TextView lives in the activity layout, not in root.
        homeViewModel.title.observe(viewLifecycleOwner, Observer {
            val textView: TextView = requireActivity().findViewById(R.id.toolbar_title)
            textView.text = homeViewModel.title.value
        })
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        val sliderView: SliderView = root.findViewById(R.id.imageSlider)

        // This local slider adapter is separate from the adapter field that the category rows use.
        val adapter = SliderImageAdapter(requireActivity())
        // The slider shows these six items in insertion order, all with the same caption.
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/8c020d1572d8223a4a5c6ddc14315b4c486bea6d_1620919084.jpg?x-oss-process=image/quality,q_80"))
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/f116a518b9e530dd3867a143c838104bc06a8ea8_1616349400.gif"))
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/8c020d1572d8223a4a5c6ddc14315b4c486bea6d_1620919084.jpg?x-oss-process=image/quality,q_80"))
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/8c020d1572d8223a4a5c6ddc14315b4c486bea6d_1620919084.jpg?x-oss-process=image/quality,q_80"))
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/8c020d1572d8223a4a5c6ddc14315b4c486bea6d_1620919084.jpg?x-oss-process=image/quality,q_80"))
        adapter.addItem(SliderItem("test",
            "https://dkstatics-public.digikala.com/digikala-adservice-banners/8c020d1572d8223a4a5c6ddc14315b4c486bea6d_1620919084.jpg?x-oss-process=image/quality,q_80"))

        sliderView.setSliderAdapter(adapter)
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        // Cycling runs to the last slide and then reverses, rather than wrapping back to the
        // first.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
        sliderView.setIndicatorSelectedColor(Color.WHITE)
        sliderView.setIndicatorUnselectedColor(Color.GRAY)
        sliderView.setScrollTimeInSec(4) //set scroll delay in seconds
        // Cycling begins immediately, with each slide held for the four seconds set above.
        sliderView.startAutoCycle()

        // Starts as an empty list so the lateinit field is readable before any response arrives.
        categoryList = ArrayList()
        recyclerListProducts = root.findViewById(R.id.recycler_list_products)
        recyclerListTrades = root.findViewById(R.id.recycler_list_trades)
        recyclerListServices = root.findViewById(R.id.recycler_list_services)


        // This must come after the three findViewById calls, because the callbacks write into
        // those lateinit RecyclerView fields.
        populateRecycler()


        // The button is looked up in the activity, not in root, because it belongs to the host
        // layout. bringToFront keeps it drawn above its siblings.
        val fabAdvertisement: FloatingActionButton =
            requireActivity().findViewById(R.id.fab)
        fabAdvertisement.bringToFront()
        fabAdvertisement.setOnClickListener {
            // onViewCreated runs after onCreateView returns and before any click can be delivered,
            // so navController is set by the time this listener fires.
            navController.navigate(R.id.action_navigation_home_to_advertisementRegistrationFragment)
        }


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Walks up from this view to the navigation host that contains it.
        navController = Navigation.findNavController(view)

    }

    override fun onResume() {
        super.onResume()

        // Shows the shared activity button again every time this screen resumes.
        val fab: FloatingActionButton = requireActivity().findViewById(R.id.fab)
        fab.visibility = View.VISIBLE
    }


    private fun populateRecycler() {
        service = RetrofitBuilder.createService(ApiService::class.java)

        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // getInstance may return null, so the token is deleted only when a manager exists.
        val tokenManager = TokenManager.getInstance(sharedPreferences)
        if (tokenManager != null) {
            tokenManager.deleteToken()
        }

        // When the fragment is detached, token stays null and the string template yields "Token
        // null".
        token = activity?.let { Utils.getToken(it, "tokenPref", "token", "notToken") }
        tokenForRequest = "Token $token"

        // Argument 1 feeds the products row. enqueue returns at once, and Retrofit on Android runs
        // the callback on the main thread, so the views can be touched there.
        val call: Call<ArrayList<Category>> = service!!.getCategory(1)
        call.enqueue(object : Callback<ArrayList<Category>> {
            override fun onResponse(call: Call<ArrayList<Category>>,
                                    response: Response<ArrayList<Category>>) {
                // A late answer after the fragment has left its activity has nowhere to show.
                if (!isAdded) return
                if (response.isSuccessful) {
                    Log.i(myTag, "response.isSuccessful")
                    if (response.body() != null) {
                        categoryList = response.body()!!
                        // Each response builds a fresh LayoutManager because one can be attached
                        // to only a single RecyclerView. reverseLayout lays the items out from the
                        // opposite end of the row.
                        layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                        layoutManager.reverseLayout = true
                        adapter = ListHomePageAdapter(requireActivity(), categoryList)
                        recyclerListProducts.layoutManager = layoutManager
                        recyclerListProducts.adapter = adapter
                    } else {
                        Log.i(myTag, "response is null")
                    }
                } else {
                    // A 422 shows the raw error body text. A 401 instead parses the body into
                    // ApiError and shows its message. Any other failing code shows nothing.
                    if (response.code() == 422) {
                        Toasty.error(activity!!, "${response.errorBody()?.string()}", Toast.LENGTH_LONG)
                            .show()
                    }

                    if (response.code() == 401) {
                        val error: ApiError? = response.errorBody()?.let { Utils.converErrors(it) }
                        Toast.makeText(activity, error?.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Network or conversion failures are only logged, and the products row stays empty.
            override fun onFailure(call: Call<ArrayList<Category>>, t: Throwable) {
                Log.e(myTag, "onFailure: ERROR > $t")
            }

        })


        // This follows the same flow as the products request, with argument 2, and fills the
        // trades row.
        val callForTrades: Call<ArrayList<Category>> = service!!.getCategory(2)
        callForTrades.enqueue(object : Callback<ArrayList<Category>> {
            override fun onResponse(call: Call<ArrayList<Category>>,
                                    response: Response<ArrayList<Category>>) {
                // Same guard as the products callback: a response after detaching is dropped.
                if (!isAdded) return
                if (response.isSuccessful) {
                    Log.i(myTag, "response.isSuccessful")
                    if (response.body() != null) {
                        categoryList = response.body()!!
                        layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                        layoutManager.reverseLayout = true
                        adapter = ListHomePageAdapter(requireActivity(), categoryList)
                        recyclerListTrades.layoutManager = layoutManager
                        recyclerListTrades.adapter = adapter
                    } else {
                        Log.i(myTag, "response is null")
                    }
                } else {
                    if (response.code() == 422) {
                        Toasty.error(activity!!, "${response.errorBody()?.string()}", Toast.LENGTH_LONG)
                            .show()
                    }

                    if (response.code() == 401) {
                        val error: ApiError? = response.errorBody()?.let { Utils.converErrors(it) }
                        Toast.makeText(activity, error?.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // A failure leaves the trades row empty.
            override fun onFailure(call: Call<ArrayList<Category>>, t: Throwable) {
                Log.e(myTag, "onFailure: ERROR > $t")
            }

        })


        // This follows the same flow again, with argument 3, and fills the services row.
        val callForServices: Call<ArrayList<Category>> = service!!.getCategory(3)
        callForServices.enqueue(object : Callback<ArrayList<Category>> {
            override fun onResponse(call: Call<ArrayList<Category>>,
                                    response: Response<ArrayList<Category>>) {
                // Same detachment guard as the two callbacks above.
                if (!isAdded) return
                if (response.isSuccessful) {
                    Log.i(myTag, "response.isSuccessful")
                    if (response.body() != null) {
                        categoryList = response.body()!!
                        layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                        layoutManager.reverseLayout = true
                        adapter = ListHomePageAdapter(requireActivity(), categoryList)
                        recyclerListServices.layoutManager = layoutManager
                        recyclerListServices.adapter = adapter
                    } else {
                        Log.i(myTag, "response is null")
                    }
                } else {
                    if (response.code() == 422) {
                        Toasty.error(activity!!, "${response.errorBody()?.string()}", Toast.LENGTH_LONG)
                            .show()
                    }

                    if (response.code() == 401) {
                        val error: ApiError? = response.errorBody()?.let { Utils.converErrors(it) }
                        Toast.makeText(activity, error?.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // A failure leaves the services row empty.
            override fun onFailure(call: Call<ArrayList<Category>>, t: Throwable) {
                Log.e(myTag, "onFailure: ERROR > $t")
            }

        })

    }


}
