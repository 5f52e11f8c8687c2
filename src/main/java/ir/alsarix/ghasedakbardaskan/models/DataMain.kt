/*
 * Gson model for one entry with an id, a text and an img, all required and non-null.
 */
package ir.alsarix.ghasedakbardaskan.models

import com.google.gson.annotations.SerializedName

class DataMain(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("text") var text: String,
    @field:SerializedName("img") var img: String,
)
