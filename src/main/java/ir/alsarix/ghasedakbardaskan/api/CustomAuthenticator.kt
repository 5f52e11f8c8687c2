/*
 * Lets OkHttp retry a request after an authentication challenge by refreshing the stored token.
 * authenticate counts how many responses led to this one and gives up at three. Otherwise it calls
 * refresh synchronously through a service from RetrofitBuilder, saves the new token through
 * TokenManager, and rebuilds the request with a Bearer Authorization header. One shared instance
 * is kept in the companion object.
 */
package ir.alsarix.ghasedakbardaskan.api

import ir.ghaem.insurance.util.TokenManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class CustomAuthenticator private constructor(private val tokenManager: TokenManager) :
    Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {

        // Refresh your access_token using a synchronous api request
        if (responseCount(response) >= 3) {
            return null // If we've failed 3 times, give up.
        }
        val token = tokenManager.token
        val res = RetrofitBuilder.createService(
            ApiService::class.java
        ).refresh(token.token).execute()
        var request: Request? = null
        // If the refresh fails, request stays null, which tells OkHttp not to retry.
        if (res.isSuccessful) {
            val newToken = res.body()
            if (newToken != null) {
                tokenManager.saveToken(newToken)
            }
            request = response.request.newBuilder()
                .header("Authorization", "Bearer " + res.body()!!.token)
                .build()
        }
        return request
    }

    /**
     * Counts this response plus each prior one, so a first failure gives 1 and the third response
     * in a chain gives 3.
     */
    private fun responseCount(response: Response): Int {
        var response: Response? = response
        var result = 1
        while (response!!.priorResponse.also { response = it } != null) {
            result++
        }
        return result
    }

    companion object {
        private var instance: CustomAuthenticator? = null
        @Synchronized
        @JvmStatic
        fun getInstance(tokenManager: TokenManager): CustomAuthenticator? {
            // Only the first TokenManager passed is used; later arguments are ignored.
            if (instance == null) {
                instance = CustomAuthenticator(tokenManager)
            }
            return instance
        }
    }
}
