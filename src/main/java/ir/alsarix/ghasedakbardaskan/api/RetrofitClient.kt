package ir.alsarix.ghasedakbardaskan.api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the app's one Retrofit, with Gson, delivering callbacks on the main thread. The JVM
 * system property [BASE_URL_PROPERTY], when set, takes the place of the base URL a caller names:
 * runs and tests point it at the backend stand-in on this machine.
 */
object RetrofitClient {
    const val BASE_URL_PROPERTY = "ghasedak.api.url"

    private var retrofit: Retrofit? = null

    @Synchronized
    fun getClient(baseUrl: String): Retrofit? {
        val url = System.getProperty(BASE_URL_PROPERTY) ?: baseUrl
        if (retrofit?.baseUrl()?.toString() != url) {
            val mainThread = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainThread.post(it) }
                .build()
        }
        return retrofit
    }
}
