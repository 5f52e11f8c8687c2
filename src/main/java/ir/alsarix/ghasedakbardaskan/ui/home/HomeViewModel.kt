/*
 * Exposes the home screen's toolbar title and a fixed text as read-only LiveData backed by private
 * mutable holders. The title is set once, at construction.
 */
package ir.alsarix.ghasedakbardaskan.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }

    val text: LiveData<String> = _text

    init {
        _title.value = "خانه"
    }

}
