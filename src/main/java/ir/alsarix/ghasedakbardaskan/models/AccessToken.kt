/*
 * Gson model holding one nullable token string under the JSON key token.
 */
package ir.alsarix.ghasedakbardaskan.models

import com.google.gson.annotations.SerializedName

class AccessToken {
    @SerializedName("token")
    var token: String? = null
}
