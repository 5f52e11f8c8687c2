/*
 * Form page for a new product. Tapping any of the six image slots makes it the target and opens
 * DialogCameraOrGallery. The dialog's results come back through the activity-scoped
 * SharedDataDialogViewModel: its image fills the target slot and its name fills the title field.
 * The submit button sends the title, description, price and store id through createProduct and
 * toasts the answer.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.databinding.FragmentNewProductFormBinding
import ir.alsarix.ghasedakbardaskan.entities.Product
import ir.alsarix.ghasedakbardaskan.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Second page of the new-advertisement pager: describes the product and sends it with the store
 * id that the store page put into the activity's FragmentsViewPagerViewModel.
 */
class NewProductFormFragment : Fragment() {

    private lateinit var fragmentViewPagerViewModel: FragmentsViewPagerViewModel
    private lateinit var sharedDataDialogViewModel: SharedDataDialogViewModel

    /**
     * The image slot whose tap opened DialogCameraOrGallery; the photo it hands back shows there.
     */
    private var chosenSlot: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so these are the instances the store page and the dialog write to.
        fragmentViewPagerViewModel =
            ViewModelProvider(requireActivity())[FragmentsViewPagerViewModel::class.java]
        sharedDataDialogViewModel =
            ViewModelProvider(requireActivity())[SharedDataDialogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewProductFormBinding.inflate(inflater, container, false)

        val slots = listOf(
            binding.imageOne, binding.imageTwo, binding.imageThree,
            binding.imageFour, binding.imageFive, binding.imageSix
        )
        // Each listener captures its own slot, so a dialog result goes to whichever slot was
        // tapped last.
        for (slot in slots) {
            slot.setOnClickListener {
                chosenSlot = slot
                DialogCameraOrGallery().show(childFragmentManager, DialogCameraOrGallery.TAG)
            }
        }

        // The dialog hands the photo on as Base64 PNG.
        sharedDataDialogViewModel.image.observe(viewLifecycleOwner) { imageBase64 ->
            val bytes = Base64.decode(imageBase64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image, which clears the slot;
            // before any slot is tapped, chosenSlot is null and the image is dropped.
            chosenSlot?.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        // A name from the dialog overwrites whatever title was typed.
        sharedDataDialogViewModel.name.observe(viewLifecycleOwner) { name ->
            binding.edtTitleAdvertisement.setText(name)
        }

        binding.root.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Each tap sends a new request. toLongOrNull turns an empty or non-numeric price, such
            // as 12a or 1.5, into null, and the store id is also null until the store page has set
            // it.
            RetrofitBuilder.createService(ApiService::class.java).createProduct(
                binding.edtTitleAdvertisement.text.toString(),
                binding.edtInfoProduct.text.toString(),
                null,
                binding.edtPrice.text.toString().toLongOrNull(),
                fragmentViewPagerViewModel.storeId.value,
                null
            ).enqueue(object : Callback<Product> {
                override fun onResponse(call: Call<Product>, response: Response<Product>) {
                    // A late answer after the page has left its activity has nowhere to show.
                    if (!isAdded) return
                    // A success shows the id and title, for example 7: Chair; an error status
                    // shows the message parsed from the error body, and that message is null when
                    // there is no error body.
                    val message = if (response.isSuccessful) {
                        "${response.body()?.id}: ${response.body()?.title}"
                    } else {
                        response.errorBody()?.let { Utils.converErrors(it) }?.message
                    }
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                }

                // Runs when no HTTP answer arrived at all, as on a connection failure; the toast
                // shows the exception's message.
                override fun onFailure(call: Call<Product>, t: Throwable) {
                    if (!isAdded) return
                    Toast.makeText(requireActivity(), t.message, Toast.LENGTH_LONG).show()
                }
            })
        }
        return binding.root
    }
}
