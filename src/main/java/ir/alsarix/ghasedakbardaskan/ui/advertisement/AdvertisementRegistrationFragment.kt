/*
 * Shows a list of advertisements read from a bundled JSON asset, sets the activity's toolbar title
 * from its view model, and hides the activity's floating action button. All the work happens in
 * onCreateView. The adapter is built around an empty list first, and the asset is then parsed into
 * that same list object. Because the adapter holds that list by reference, notifyDataSetChanged is
 * then enough to make the rows appear.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.adapters.AdvertisementAdapter
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.entities.AdvertisementRegistration
import ir.alsarix.ghasedakbardaskan.util.Utils

import org.json.JSONArray
import org.json.JSONException

class AdvertisementRegistrationFragment : Fragment() {

    private val myTag = "elias_log"

    private var tokenForRequest: String? = null
    private var token: String? = null

    private var service: ApiService? = null

    private var recyclerAdvertisement: RecyclerView? = null


    private var advertisementAdapter: AdvertisementAdapter? = null

    private var progressBar: ProgressBar? = null

    companion object {
        fun newInstance() = AdvertisementRegistrationFragment()
    }

    private lateinit var viewModel: AdvertisementRegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val root = inflater.inflate(R.layout.advertisement_registration_fragment, container, false)


        viewModel = ViewModelProvider(this).get(AdvertisementRegistrationViewModel::class.java)

        // The toolbar belongs to the host activity rather than this fragment's layout, so it is
        // looked up through requireActivity. The observer reads title.value, which is the same
        // value it was just notified with.
        viewModel.title.observe(viewLifecycleOwner, Observer {
            val toolBarTitle = requireActivity().findViewById<TextView>(R.id.toolbar_title)
            toolBarTitle.text = viewModel.title.value
        })

        recyclerAdvertisement = root.findViewById(R.id.recycler_advertisement)


        // This list is handed to the adapter below and filled later, so it must stay the same
        // object for the adapter to see the added items.
        val advertisementList = ArrayList<AdvertisementRegistration>()

        val layoutManager = LinearLayoutManager(requireActivity())


        advertisementAdapter = AdvertisementAdapter(requireActivity(), advertisementList)


        recyclerAdvertisement?.layoutManager = layoutManager
        recyclerAdvertisement?.adapter = advertisementAdapter


        try {

            // The asset holds a plain JSON array of advertisements
            val jsonArray = JSONArray(Utils.loadJSONFromAsset(requireActivity(), "advertisement.json"))
            val size = jsonArray.length()
            // An empty array skips the loop and leaves the list empty, so the screen shows no
            // rows.
            if (size > 0) {
                for (i in 0 until size) {

                    val jsonObjectInside = jsonArray.getJSONObject(i)

                    // A missing or wrongly typed key throws JSONException, which ends the loop at
                    // that item; items added before it stay in the list.
                    val id = jsonObjectInside.getInt("id")
                    val title = jsonObjectInside.getString("title")
                    val photoUrl = jsonObjectInside.getString("photo_url")
                    val description = jsonObjectInside.getString("description")

                    val item = AdvertisementRegistration(id, title, photoUrl, description)

                    advertisementList.add(item)

                }

            }

        } catch (e: JSONException) {
            e.message
        }

        // The adapter was attached while the list was still empty, so it has to be told about the
        // items added since.
        advertisementAdapter!!.notifyDataSetChanged()

        val fab = requireActivity().findViewById<FloatingActionButton>(R.id.fab)

        // The !! throws if the host activity has no view with this id.
        fab!!.visibility = View.GONE


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AdvertisementRegistrationViewModel::class.java)

    }

}
