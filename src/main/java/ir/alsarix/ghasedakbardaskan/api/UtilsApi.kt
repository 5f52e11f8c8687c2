package ir.alsarix.ghasedakbardaskan.api

object UtilsApi {
    // when using emulator
    // 10.0.2.2 is the special IP address to connect to 'localhost' of
    // the host computer from an android emulator.
    const val BASE_URL_API = "http://10.0.2.2:8000/api/"

    /**
     * The !! throws NullPointerException if RetrofitClient gives no client for this URL.
     */
    fun getAPIService(): ApiService =
        RetrofitClient.getClient(BASE_URL_API)!!.create(
            ApiService::class.java
        )
}
