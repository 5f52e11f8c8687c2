/*
 * Declares an empty view model that NewAdvertisementFragment obtains for its own scope.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import androidx.lifecycle.ViewModel

class NewAdvetisementViewModel : ViewModel() {

}
