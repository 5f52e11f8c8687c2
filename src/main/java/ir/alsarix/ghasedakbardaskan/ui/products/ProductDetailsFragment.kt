/*
 * Shows one product's details. The arguments give an id and a title, and the title goes straight
 * into the activity's toolbar. The whole product list is then fetched from getProduct, and the
 * entry with that id fills a one-page image slider and the description text. Nothing is filled in
 * if the request fails or the id is not in the list.
 */
package ir.alsarix.ghasedakbardaskan.ui.products

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.adapters.SliderImageAdapter
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.databinding.ProductDetailsFragmentBinding
import ir.alsarix.ghasedakbardaskan.entities.Product
import ir.alsarix.ghasedakbardaskan.entities.SliderItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Details of one product: the title passed by the product list goes in the toolbar; the product
 * with the passed id, read from getProduct, shows its photo in the slider and its description.
 */
class ProductDetailsFragment : Fragment() {

    private val myTag = "elias_log"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProductDetailsFragmentBinding.inflate(inflater, container, false)
        // getInt yields 0 when the argument is absent; requireArguments throws when the fragment
        // has no arguments at all.
        val productId = requireArguments().getInt("productId")
        // toolbar_title lives in the activity's layout, not in this fragment's, so it is found
        // through requireActivity.
        requireActivity().findViewById<TextView>(R.id.toolbar_title).text =
            requireArguments().getString("title")

        RetrofitBuilder.createService(ApiService::class.java).getProduct()
            .enqueue(object : Callback<ArrayList<Product>> {
                override fun onResponse(
                    call: Call<ArrayList<Product>>,
                    response: Response<ArrayList<Product>>
                ) {
                    // A missing body, or no product with a matching id, returns early and leaves
                    // the slider and description empty.
                    val product = response.body()?.firstOrNull { it.id == productId } ?: return
                    val adapter = SliderImageAdapter(binding.root.context)
                    adapter.addItem(SliderItem(product.title, product.photo_url))
                    binding.imageSlider.setSliderAdapter(adapter)
                    binding.txtProductDesc.text = product.description
                }

                override fun onFailure(call: Call<ArrayList<Product>>, t: Throwable) {
                    // Failures are only logged, and the page stays as it was inflated.
                    Log.e(myTag, "onFailure: ERROR > $t")
                }
            })
        return binding.root
    }
}
