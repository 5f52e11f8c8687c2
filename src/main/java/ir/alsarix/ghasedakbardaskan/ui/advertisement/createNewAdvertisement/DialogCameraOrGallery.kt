/*
 * A dialog for attaching a picture. It asks for the camera permission when it opens and again when
 * the camera card is tapped without it. It also launches the capture intent and turns the returned
 * thumbnail into a Base64 PNG string. Results go to a SharedDataDialogViewModel scoped to the
 * activity, so the screen that opened the dialog can read them after it is dismissed. The submit
 * button passes the typed name through the same view model. The view model is fetched in
 * onViewCreated, so it exists before any click or result handler uses it.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import ir.alsarix.ghasedakbardaskan.R

import java.io.ByteArrayOutputStream

class DialogCameraOrGallery : DialogFragment() {

    /**
     * This code is used both for the permission request and for the capture intent;
     * onActivityResult only handles results carrying it.
     */
    private val cameraRequestId = 1222

    private lateinit var viewModel: SharedDataDialogViewModel

    companion object {
        const val TAG = "DialogWithData"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_camera_gallery, container, false)

        val cameraBtn = view.findViewById<CardView>(R.id.choose_camera)
        val galleryBtn = view.findViewById<CardView>(R.id.choose_gallery)


        // The request goes through the activity, so the permission answer is delivered to the
        // activity, not to this dialog.
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), cameraRequestId
            )
        }


        cameraBtn.setOnClickListener {
            // Without the camera permission the capture intent throws, so it is asked for instead.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.CAMERA), cameraRequestId
                )
                return@setOnClickListener
            }
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // Starting from the fragment rather than the activity routes the result back to this
            // dialog's onActivityResult.
            this.startActivityForResult(cameraIntent, cameraRequestId)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(SharedDataDialogViewModel::class.java)

        setupClickListeners(view)
    }

    /**
     * Runs after the dialog window exists, which is why the size is set here and not in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        // Make dialog wider
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The name is read when the button is clicked, not when the listener is set, so it holds
     * whatever was typed last.
     */
    private fun setupClickListeners(view: View) {
        val etName = view.findViewById<AppCompatEditText>(R.id.etName)
        view.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            val name = etName.text.toString()
            viewModel.sendName(name)
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == cameraRequestId) {
            // No thumbnail comes back when the capture was cancelled
            val images = data?.extras?.get("data") as? Bitmap ?: return


            // A capture intent without an output location returns only a small thumbnail Bitmap in
            // the data extra. PNG is lossless, so the quality value of 100 has no effect.
            // Base64.DEFAULT also inserts line breaks into the string.
            val byteArrayOutputStream = ByteArrayOutputStream()
            images.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val encodedImages: String = Base64.encodeToString(byteArray, Base64.DEFAULT)

            viewModel.setImage(encodedImages)
            dismiss()
        }
    }
}
