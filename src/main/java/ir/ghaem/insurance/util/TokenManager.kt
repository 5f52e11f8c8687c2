package ir.ghaem.insurance.util

import android.content.SharedPreferences
import ir.alsarix.ghasedakbardaskan.models.AccessToken

/**
 * Keeps the API access token in the SharedPreferences it was first given.
 */
class TokenManager private constructor(private val prefs: SharedPreferences) {

    /**
     * The stored token; its token field is null when none is stored.
     */
    val token: AccessToken
        get() = AccessToken().apply { token = prefs.getString(KEY_TOKEN, null) }

    fun saveToken(token: AccessToken) {
        prefs.edit().putString(KEY_TOKEN, token.token).apply()
    }

    fun deleteToken() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private var instance: TokenManager? = null

        @Synchronized
        @JvmStatic
        fun getInstance(prefs: SharedPreferences): TokenManager? {
            if (instance == null) {
                instance = TokenManager(prefs)
            }
            return instance
        }
    }
}
