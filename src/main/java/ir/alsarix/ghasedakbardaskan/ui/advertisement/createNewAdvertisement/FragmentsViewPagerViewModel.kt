/*
 * Holds a store id as LiveData so fragments sharing this view model can pass it between them.
 * setStoreId uses setValue, so it must be called on the main thread.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FragmentsViewPagerViewModel : ViewModel() {

    private val storeIdData = MutableLiveData<Long>()

    fun setStoreId(id: Long) {
        storeIdData.value = id
    }

    val storeId: LiveData<Long> get() = storeIdData

}
