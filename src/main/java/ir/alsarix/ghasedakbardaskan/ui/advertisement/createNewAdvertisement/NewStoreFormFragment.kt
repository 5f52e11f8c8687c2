/*
 * Builds the store step of a multi-page advertisement form: it loads the user's existing stores
 * from the server and lists them as radio buttons, and it lets the user type a new store name or
 * fall back to a fixed one, then sends that name with createStore. The user id read from shared
 * preferences feeds both server calls, so it is read before the store list is requested. A
 * successful creation puts the new store id in an activity-scoped view model shared by the form's
 * pages, then moves the activity's view pager to its third page. The callbacks that touch views
 * return early once the fragment is detached.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import es.dmoral.toasty.Toasty

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.entities.Store
import ir.alsarix.ghasedakbardaskan.models.ApiError
import ir.alsarix.ghasedakbardaskan.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewStoreFormFragment : Fragment() {
    /**
     * Read from preferences in onCreateView and stays 0 until then.
     */
    private var userId: Long =0
    private lateinit var sharedPreference: SharedPreferences
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity gets
     * this one instance, which lets the store id outlive this page.
     */
    lateinit var fragmentViewPagerViewModel: FragmentsViewPagerViewModel
    private val myTag = "dev_log"
    private var service: ApiService? = null
    /**
     * Assigned only inside a successful getUserStore callback, so reading it earlier throws.
     */
    private lateinit var storeList: List<Store>
    private lateinit var containerChooseStore: LinearLayout
    private lateinit var txtYouNotStore: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentViewPagerViewModel =
            ViewModelProvider(requireActivity())[FragmentsViewPagerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val root = inflater.inflate(R.layout.fragment_new_store_form, container, false)
        val radioGroup = root.findViewById<RadioGroup>(R.id.radio_group)
        val edtInterNameStore = root.findViewById<EditText>(R.id.edt_inter_store)
        val btnSubmit = root.findViewById<Button>(R.id.btn_submit)
        val viewPager = requireActivity().findViewById<ViewPager2>(R.id.viewpager)

        containerChooseStore = root.findViewById(R.id.container_choose_store)
        txtYouNotStore = root.findViewById(R.id.txt_you_not_store)
        // Hidden until the store list comes back empty.
        txtYouNotStore.visibility = View.GONE
        sharedPreference = requireActivity().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
        // getLong falls back to 1 when no user_id is stored; this must run before
        // storeUserCreateView, which sends this id.
        userId=sharedPreference.getLong("user_id",1)

        storeUserCreateView()
        // The name field appears only after the first of the two labels is picked.
        edtInterNameStore.visibility = View.GONE

        radioGroup.setOnCheckedChangeListener { _, _ ->
            val idRadioButtonChosen: Int = radioGroup.checkedRadioButtonId
            // checkedRadioButtonId is -1 when the selection is cleared, so no button is looked up
            // then.
            if (idRadioButtonChosen > 0) {
                val radioButtonChosen: RadioButton = root.findViewById(idRadioButtonChosen)
                val txtRadioButtonChecked = radioButtonChosen.text
                Toast.makeText(this.activity, txtRadioButtonChecked, Toast.LENGTH_LONG).show()

                // "Yes": the user types a store name; "No": a fixed "no store" name is used
                when {
                    txtRadioButtonChecked.equals("بله") -> {
                        edtInterNameStore.visibility = View.VISIBLE
                        // Clearing the text also disables submit through the watcher below until
                        // the user types a name.
                        edtInterNameStore.setText("")

                    }
                    txtRadioButtonChecked.equals("خیر") -> {
                        edtInterNameStore.visibility = View.GONE
                        // Filling the hidden field enables submit at once, since the watcher then
                        // sees non-empty text.
                        edtInterNameStore.setText("بدون فروشگاه")
                    }
                }
            }

        }
        // Together these keep submit enabled exactly when the field is non-empty: each edit first
        // disables it and afterTextChanged re-enables it, e.g. deleting the last letter of "ab"
        // leaves "a" and re-enables, while deleting "a" leaves it disabled.
        edtInterNameStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                btnSubmit.isEnabled = false
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // count is 0 when the edit only removed characters.
                if (count == 0) {
                    btnSubmit.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (edtInterNameStore.text.toString().isNotEmpty()) {
                    btnSubmit.isEnabled = true
                }
            }
        })

        btnSubmit.setOnClickListener {
            // The name is sent as it stands in the field, whether typed or filled in by the second
            // radio choice.
            val nameStore = edtInterNameStore.text.toString()
            RetrofitBuilder.createService(
                ApiService::class.java
            ).createStore(nameStore, userId)
                .enqueue(object : Callback<Store> {
                    override fun onResponse(
                        call: Call<Store>,
                        response: Response<Store>
                    ) {
                        // A late answer after the page has left its activity has nowhere to show.
                        if (!isAdded) return
                        // An error answer stays on this page with the server's message.
                        if (!response.isSuccessful) {
                            Toast.makeText(requireActivity(), "${response.errorBody()?.string()}",
                                Toast.LENGTH_LONG).show()
                            return
                        }
                        Toast.makeText(requireActivity(), "${response.body()?.id}", Toast.LENGTH_LONG).show()
                        // The id is stored only when the body and its id are non-null, but the
                        // page still advances either way.
                        response.body()?.id?.let { fragmentViewPagerViewModel.setStoreId(it) }

                    // Index 2 is the third page of the activity's pager; the safe call skips the
                    // move if the activity has no view with that id.
                    viewPager?.setCurrentItem(2)

                    }

                    override fun onFailure(call: Call<Store>, t: Throwable) {
                        if (!isAdded) return
                        Toast.makeText(requireActivity(), t.message, Toast.LENGTH_LONG).show()
                    }
                })
        }
        return root


    }

    private fun storeUserCreateView() {
        // Kept in the field, while the submit handler builds its own service on each click.
        service = RetrofitBuilder.createService(ApiService::class.java)
        val call = service!!.getUserStore(userId)
        call.enqueue(object :
            Callback<ArrayList<Store>> {
            override fun onResponse(
                call: Call<ArrayList<Store>>,
                response: Response<ArrayList<Store>>
            ) {
                if (!isAdded) return
                if (response.isSuccessful) {
                Log.i(myTag, "response.isSuccessful")
                if (response.body() != null) {
                    storeList = response.body()!!
                    // An empty list shows the hint but still adds an empty radio group below.
                    if (storeList.isEmpty()){
                        txtYouNotStore.visibility=View.VISIBLE
                    }

                    val radios = RadioGroup(requireActivity() )
                    radios.orientation = RadioGroup.VERTICAL
                    radios.gravity=Gravity.END
                    // Loaded from the app assets; createFromAsset throws if the file is missing.
                    val font = Typeface.createFromAsset(requireActivity().assets, "iran_sans.ttf")

                    for (store in storeList) {
                        val rb = RadioButton(requireActivity() )

                        rb.text = store.name_store


                        // Generated ids keep the buttons distinct even when two stores share a
                        // name.
                        rb.id = View.generateViewId()
                        rb.typeface = font
                        rb.textSize = 18f
                        radios.addView(rb)
                    }

                    // Index 0 places the list above any views the layout already holds in this
                    // container.
                    containerChooseStore.addView(radios,0)
                } else {
                    Log.i(myTag, "response is null")

                    } }else {
                    // Only 422 and 401 are reported to the user; other error codes are dropped.
                    if (response.code() == 422) {
                        Toasty.error(activity!!, "${response.errorBody()?.string()}", Toast.LENGTH_LONG)
                            .show()
                    }
                    if (response.code() == 401) {
                        val error: ApiError? =
                            response.errorBody()?.let { Utils.converErrors(it) }
                        Toast.makeText(activity, error?.message, Toast.LENGTH_LONG).show()
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<Store>>, t: Throwable) {
                // Network failures are only logged, and the list area stays empty.
                Log.e(myTag, "onFailure: ERROR > $t")

            }

        })
    }

}
