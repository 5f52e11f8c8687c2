/*
 * Wraps the JSON array data_main_list as a nullable list of DataMain entries.
 */
package ir.alsarix.ghasedakbardaskan.models

import com.google.gson.annotations.SerializedName

class DataMainList {
    @SerializedName("data_main_list")
    var dataMainList: ArrayList<DataMain>? = null
}
