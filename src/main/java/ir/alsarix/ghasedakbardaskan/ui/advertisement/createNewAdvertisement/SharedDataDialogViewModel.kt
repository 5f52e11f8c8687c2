/*
 * Holds a name and a base64 image string as LiveData, so observers of one shared instance see
 * values set through sendName and setImage.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedDataDialogViewModel : ViewModel() {

    val name = MutableLiveData<String>()
    val image = MutableLiveData<String>()

    fun sendName(text: String) {

        name.value = text
    }

    fun setImage(imageBase64: String) {
        image.value = imageBase64
    }

}
