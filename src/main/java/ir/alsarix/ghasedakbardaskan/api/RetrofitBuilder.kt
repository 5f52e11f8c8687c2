package ir.alsarix.ghasedakbardaskan.api

/**
 * Makes the API interfaces on the app's Retrofit, at the base URL of [UtilsApi].
 */
object RetrofitBuilder {
    fun <T> createService(service: Class<T>): T =
        RetrofitClient.getClient(UtilsApi.BASE_URL_API)!!.create(service)
}
