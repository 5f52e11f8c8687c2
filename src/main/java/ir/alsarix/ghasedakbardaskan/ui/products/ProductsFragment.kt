/*
 * Shows a list of products loaded over the network, with a title search box and price-sorting
 * chips above it. populateRecycler fetches the list with Retrofit and keeps the server order in
 * productList. It also keeps a reversed copy in reverseProductList and attaches a new
 * ProductsAdapter over that copy. It runs when the view is created and on each swipe refresh. The
 * search box converts Persian digits, filters productList by title and hands the result to
 * whichever ProductsAdapter is attached. The chips are built from an asset JSON and either reorder
 * reverseProductList in place by new_price or reload it, and a tap on a row opens the details
 * screen with that row's id and title.
 */
package ir.alsarix.ghasedakbardaskan.ui.products

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

import es.dmoral.toasty.Toasty

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.adapters.FiltersProductsAdapter
import ir.alsarix.ghasedakbardaskan.adapters.ItemClickListener
import ir.alsarix.ghasedakbardaskan.adapters.ProductsAdapter
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.entities.FilterProduct
import ir.alsarix.ghasedakbardaskan.entities.Product
import ir.alsarix.ghasedakbardaskan.util.RecyclerItemClickListener
import ir.alsarix.ghasedakbardaskan.util.Utils
import ir.ghaem.insurance.util.TokenManager

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps its lists as fields, so they outlive a rebuilt view: filterProductList is filled once per
 * instance, while productList and reverseProductList are replaced by each successful load.
 */
class ProductsFragment : Fragment() {

    private lateinit var viewModel: ProductsViewModel
    private var recyclerFilters: RecyclerView? = null
    private var filtersProductsAdapter: FiltersProductsAdapter? = null
    private var recyclerProducts: RecyclerView? = null
    private var productsAdapter: ProductsAdapter? = null
    /**
     * Tag used for every log line this fragment writes.
     */
    private val myTag = "elias_log"
    /**
     * Created again by each populateRecycler call, right before the request is made.
     */
    private var service: ApiService? = null

    // token
    private var token: String? = null
    private var tokenForRequest: String? = null

    // list
    private val filterProductList: ArrayList<FilterProduct> = ArrayList()
    // Empty until the first load, so a search or a chip before it finds no products.
    private var productList: List<Product> = ArrayList()
    /**
     * Reversed copy of productList that the list shows after a load; the price chips sort and
     * reverse this same list in place, so its order changes with each chip pick until the next
     * load.
     */
    private var reverseProductList: ArrayList<Product> = ArrayList()

    private lateinit var navController: NavController
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.products_fragment, container, false)

        viewModel = ViewModelProvider(this)[ProductsViewModel::class.java]

        // Runs whenever the ViewModel's title changes while the view exists, and writes it into a
        // TextView that belongs to the activity, not to this layout.
        viewModel.title.observe(viewLifecycleOwner, {

            // change toolbar title
            val toolbarTitle = requireActivity().findViewById<TextView>(R.id.toolbar_title)
            toolbarTitle.text = viewModel.title.value
        })

        val editSearch: EditText = view.findViewById(R.id.edit_search)
        recyclerProducts = view.findViewById(R.id.recycler_products)
        progressBar = view.findViewById(R.id.progress_bar)
        val fab = requireActivity().findViewById<FloatingActionButton>(R.id.fab)
        // The button lives in the activity layout, so this hides it there; nothing in this class
        // shows it again.
        fab.visibility = View.GONE

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit, including deletes; clearing the box passes an empty string,
            // which every title contains, so the full productList comes back.
            override fun afterTextChanged(s: Editable) {
                val text = persianToEnglish(s.toString())
                filter(text)
            }
        })


        // filters products
        recyclerFilters = view.findViewById(R.id.recycler_filters)

        // Clicks on the filter row only show the tapped position; sorting is driven by the chips
        // created below.
        val itemClickListener: ItemClickListener = object : ItemClickListener {
            override fun onItemClicked(vh: RecyclerView.ViewHolder, item: Any, pos: Int) {
                Toast.makeText(activity, "Item clicked: $pos ", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        val mLayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        filtersProductsAdapter = FiltersProductsAdapter(
            requireActivity(),
            filterProductList,
            itemClickListener
        )
        recyclerFilters?.layoutManager = mLayoutManager
        recyclerFilters?.adapter = filtersProductsAdapter

        // The list is a field, so when the view is rebuilt for the same instance it is already
        // filled and the file is not parsed again, which keeps entries from doubling.
        if (filterProductList.size == 0) {

            try {
                // Each element is read as an int id and a string title; the id picks the chip's
                // action below.
                val obj = JSONArray(
                    Utils.loadJSONFromAsset(
                        requireActivity(),
                        "filter_products.json"
                    )
                )
                val len = obj.length()
                if (len > 0) {
                    for (i in 0 until len) {
                        val `object` = obj.getJSONObject(i)
                        val id: Int = `object`.getInt("id")
                        val title: String = `object`.getString("title")

                        val filterProduct = FilterProduct(id, title)
                        filterProductList.add(filterProduct)
                    }
                }
            } catch (e: JSONException) {
                // A parse error ends the loop, so entries read before the bad one stay in the list
                // and the rest are dropped; nothing is shown to the user.
                e.message
            }
        }
        filtersProductsAdapter!!.notifyDataSetChanged()


        // creating chips
        val size = filterProductList.size
        // One chip per filter entry, added in the same order as the entries.
        if (size > 0) {
            for (i in 0 until size) {
                val chipGroup = view.findViewById<ChipGroup>(R.id.chipGroupSort)
                val chip = Chip(chipGroup.context)
                chip.text = filterProductList[i].title
                chip.isClickable = true
                chip.isCheckable = true
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_gray_light)))
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                chip.setTextAppearanceResource(R.style.chipTextStyle)
                // Acts only when a chip becomes checked; unchecking does nothing, and checking a
                // chip again repeats its action on the list as it stands then.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {

                        Log.e(myTag, "${filterProductList[i].id}")

                        // This is the same list object, not a copy, so the sort below reorders
                        // reverseProductList itself.
                        val products = reverseProductList
                        if (products.size > 1) {
                            // Subtracting a constant does not change the order, so this is an
                            // ascending sort by new_price; prices 30, 10, 20 become 10, 20, 30.
                            products.sortBy { it.new_price - 1.0 }
                        }

                        // Any id other than 1, 2 or 3 sorts the shared list but attaches no
                        // adapter.
                        when (filterProductList[i].id) {
                            1 -> {
                                if (recyclerProducts != null) {
                                    // A fresh adapter over the ascending list replaces whatever
                                    // was attached, including one narrowed by a search.
                                    recyclerProducts!!.adapter = ProductsAdapter(
                                        requireActivity(),
                                        products
                                    )
                                }
                            }
                            2 -> {
                                // Reversing the ascending list gives descending price: 10, 20, 30
                                // becomes 30, 20, 10.
                                products.reverse()
                                if (recyclerProducts != null) {
                                    recyclerProducts!!.adapter = ProductsAdapter(
                                        requireActivity(),
                                        products
                                    )
                                }
                            }
                            3 -> {
                                // Reloads from the server, which rebuilds reverseProductList in
                                // reversed server order and attaches a new adapter.
                                populateRecycler()
                            }
                        }

                    }
                }
                chipGroup.addView(chip)
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the same instance for the same fragment, so this assignment
        // keeps the title observer set up in onCreateView working.
        viewModel = ViewModelProvider(this).get(ProductsViewModel::class.java)


        // Looked up from the created view; row clicks below use it to navigate.
        navController = Navigation.findNavController(view)

        // Only starts the load; the answer arrives later on the main thread, so the list is empty
        // until then.
        populateRecycler()

        // Click on products
        if (recyclerProducts != null) {
            recyclerProducts!!.addOnItemTouchListener(
                RecyclerItemClickListener(
                    requireContext(),
                    recyclerProducts!!,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // position indexes the list that the attached adapter shows, after
                            // a load, a price sort or a search.
                            val product = (recyclerProducts!!.adapter as ProductsAdapter).getItem(position)
                            // Passes the product's id and title as arguments of the details
                            // screen.
                            navController.navigate(
                                ProductsFragmentDirections.actionStoresFragmentToProductDetailsFragment()
                                    .setProductId(product.id)
                                    .setTitle(product.title)
                            )
                            Toasty.info(
                                requireContext(),
                                "clicked => $position",
                                Toasty.LENGTH_LONG
                            ).show()
                            Log.i(myTag, product.id.toString())
                            Log.i(myTag, product.title)
                        }

                        override fun onItemLongClick(view: View?, position: Int) {
                            Toasty.info(
                                requireContext(),
                                "long clicked => $position",
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    })
            )
        }

        val mSwipeRefreshLayout =
            view.findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        // populateRecycler only enqueues the request, so the spinner is stopped at once, before
        // the new list arrives.
        mSwipeRefreshLayout.setOnRefreshListener {
            populateRecycler()
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gets the same ViewModel instance that the earlier lifecycle calls already obtained.
        viewModel = ViewModelProvider(this).get(ProductsViewModel::class.java)
    }

    private fun search() {
        Log.i(myTag, "click on search")
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Loads the product list and replaces what the recycler shows. It runs on the first view
     * creation, on swipe refresh and on the third chip. Before the request it deletes the token
     * held by TokenManager and reads a token with Utils.getToken.
     */
    private fun populateRecycler() {

        service = RetrofitBuilder.createService(
            ApiService::class.java
        )

        val sharedPreferences = this.requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val tokenManager = TokenManager.getInstance(sharedPreferences)
        // When getInstance gives null, the call is skipped and no token is deleted.
        tokenManager?.deleteToken()

        // Stays null if the fragment has no activity at this point.
        token = activity?.let { Utils.getToken(it, "tokenPref", "token", "notToken") }
        tokenForRequest = "Token $token"

        val call: Call<ArrayList<Product>> = service!!.getProduct()
        call.enqueue(object : Callback<ArrayList<Product>> {
            override fun onResponse(
                call: Call<ArrayList<Product>>,
                response: Response<ArrayList<Product>>
            ) {
                // A late answer after the fragment has left its activity has nowhere to show.
                if (!isAdded) return
                if (response.isSuccessful) {

                    Log.i(myTag, "response.isSuccessful")

                    // An empty or missing body only logs: the progress bar stays visible and the
                    // list already shown remains.
                    if (response.body() == null || response.body()!!.size == 0) {

                        Log.i(myTag, "response is null")

                    } else {

                        progressBar.visibility = View.GONE

                        Log.i(myTag, response.body()!![0].title)
                        Log.i(myTag, response.body()!![0].description)

                        productList = response.body()!!
                        // A copy is reversed, so productList keeps server order for the search
                        // while the screen shows the last item first: server A, B, C is shown as
                        // C, B, A.
                        reverseProductList = ArrayList(productList)
                        reverseProductList.reverse()

                        val layoutManager = LinearLayoutManager(requireActivity())
                        productsAdapter = ProductsAdapter(
                            requireActivity(),
                            reverseProductList
                        )
                        recyclerProducts?.layoutManager = layoutManager
                        // With no recycler there is nothing to attach the adapter to, but the new
                        // lists are already stored.
                        if (recyclerProducts == null) {
                            return
                        } else {
                            recyclerProducts!!.adapter = productsAdapter
                        }

                    }

                } else {
                    // A 422 shows the raw error body text; reading it with string() consumes the
                    // body.
                    if (response.code() == 422) {
                        Toasty.error(
                            activity!!,
                            "${response.errorBody()?.string()}",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                    // A 401 shows the message that Utils.converErrors parses from the error body;
                    // other failing codes show nothing.
                    if (response.code() == 401) {

                        // get and show error from api result
                        val errors =
                            response.errorBody()?.let { Utils.converErrors(it) }

                        Toast.makeText(
                            activity,
                            errors?.message,
                            Toasty.LENGTH_LONG
                        )
                            .show()

                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<Product>>, t: Throwable) {
                // No list is set; the progress bar stops and the failure is shown.
                Log.e(myTag, "onFailure: ERROR > $t")
                // The failure is logged even when the fragment is gone; only the screen updates
                // are skipped.
                if (!isAdded) return
                progressBar.visibility = View.GONE
                Toast.makeText(requireActivity(), "${t.message}", Toast.LENGTH_LONG).show()
            }
        })

    }

    // replaces Persian digits with ASCII digits
    fun persianToEnglish(str: String): String {
        // Builds a new string one character at a time; "۱۲a" becomes "12a", because every
        // character outside the ten digits passes through unchanged.
        var result = ""
        for (c in str.toCharArray()) {
            var en = c
            when (c) {
                '۰' -> {
                    en = '0'
                }
                '۱' -> {
                    en = '1'
                }
                '۲' -> {
                    en = '2'
                }
                '۳' -> {
                    en = '3'
                }
                '۴' -> {
                    en = '4'
                }
                '۵' -> {
                    en = '5'
                }
                '۶' -> {
                    en = '6'
                }
                '۷' -> {
                    en = '7'
                }
                '۸' -> {
                    en = '8'
                }
                '۹' -> {
                    en = '9'
                }
            }
            result += en
        }
        return result
    }

    /**
     * Case-insensitive substring match on title over productList, so matches keep server order
     * rather than the reversed order shown after a load; with Locale.ROOT the lowercasing does not
     * depend on the device language.
     */
    private fun filter(text: String) {
        val filteredList: ArrayList<Product> = ArrayList()
        for (item in productList) {
            if (item.title.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                filteredList.add(item)
            }
        }
        // The price chips attach their own adapter, so this filters the one on screen.
        (recyclerProducts?.adapter as? ProductsAdapter)?.filterList(filteredList)
    }
    companion object {
        /**
         * Returns a fragment with no arguments; its lists are filled later by onCreateView and
         * populateRecycler.
         */
        fun newInstance(): ProductsFragment {
            return ProductsFragment()
        }
    }
}
