/*
 * Exposes a read-only LiveData title, set once when the view model is created to a fixed string.
 */
package ir.alsarix.ghasedakbardaskan.ui.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductsViewModel : ViewModel() {

    private val titleData = MutableLiveData<String>()

    val title: LiveData<String> get() = titleData

    init {
        titleData.value = "محصولات"
    }

}
