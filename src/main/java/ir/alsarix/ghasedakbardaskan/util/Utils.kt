package ir.alsarix.ghasedakbardaskan.util

import android.content.Context
import com.google.gson.Gson
import ir.alsarix.ghasedakbardaskan.models.ApiError
import okhttp3.ResponseBody
import java.io.IOException

object Utils {

    /**
     * The string kept under key in the named SharedPreferences, or defaultValue.
     */
    fun getToken(context: Context, prefsName: String, key: String, defaultValue: String): String? =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue)

    /**
     * Reads an error response's JSON body into an ApiError.
     */
    fun converErrors(errorBody: ResponseBody): ApiError? =
        Gson().fromJson(errorBody.charStream(), ApiError::class.java)

    /**
     * The text of an asset file, or null when it cannot be read.
     */
    fun loadJSONFromAsset(context: Context, fileName: String): String? =
        try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
}
