/*
 * Declares the Retrofit endpoints the app calls, relative to the base URL given when the interface
 * is created. Each method only builds a Call, which the caller must execute or enqueue. POST
 * methods send form-encoded fields, and GET methods put ids into the URL path. Replies are parsed
 * into the entity and model types.
 */
package ir.alsarix.ghasedakbardaskan.api

import ir.alsarix.ghasedakbardaskan.entities.AdvertisementRegistration
import ir.alsarix.ghasedakbardaskan.entities.Category
import ir.alsarix.ghasedakbardaskan.entities.Product
import ir.alsarix.ghasedakbardaskan.entities.Status
import ir.alsarix.ghasedakbardaskan.entities.Store
import ir.alsarix.ghasedakbardaskan.models.AccessToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /**
     * Posts the mobile number and returns a Status; verify posts the same mobile field together
     * with an otp.
     */
    @FormUrlEncoded
    @POST("user/")
    fun login(@Field("mobile") mobile: String?): Call<Status>

    @GET("user_store/{user_id}")
    fun getUserStore(@Path("user_id") userId: Long?): Call<ArrayList<Store>>

    @FormUrlEncoded
    @POST("user/create-profile/")
    fun completeProfile(
        @Field("mobile") mobile: String?, @Field(
            "first_name"
        ) first_name: String?, @Field("last_name") last_name: String?, @Field(
            "password"
        ) password: String?, @Field("gender") gender: Int?
    ): Call<Status>

    @FormUrlEncoded
    @POST("user/verify/")
    fun verify(@Field("mobile") mobile: String?, @Field("otp") otp: String?): Call<Status>


    /**
     * The form field is named user but carries the user id; the reply is the created Store.
     */
    @FormUrlEncoded
    @POST("store")
    fun createStore(@Field("name_store") name_store: String?, @Field("user") userId: Long?): Call<Store>

    /**
     * The id goes into the path, so 5 requests category/5.
     */
    @GET("category/{parent_id}")
    fun getCategory(@Path("parent_id") parentId: Long): Call<java.util.ArrayList<Category>>

    @GET("product")
    fun getProduct(): Call<java.util.ArrayList<Product>>

    /**
     * Retrofit sends one image[] field per id in the list, so three ids give three image[]
     * entries.
     */
    @FormUrlEncoded
    @POST("service_name")
    fun createProduct(
        @Field("title") title: String?,
        @Field("description") description: String?,
        @Field("old_price") old_price: Long?,
        @Field("new_price") new_price: Long?,
        @Field("store") store: Long?,
        @Field("image[]") image: ArrayList<Long>?
    ): Call<Product>

    @GET("advertisement.json")
    fun getAdvertisementRegistration(): Call<java.util.ArrayList<AdvertisementRegistration>>

    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("name") name: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("password_confirmation") password_confirmation: String?
    ): Call<AccessToken>

    /**
     * CustomAuthenticator calls this synchronously to trade the stored token for a new
     * AccessToken.
     */
    @FormUrlEncoded
    @POST("refresh")
    fun refresh(@Field("refresh_token") refreshToken: String?): Call<AccessToken>

    @FormUrlEncoded
    @POST("social_auth")
    fun socialAuth(
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("provider") provider: String?,
        @Field("provider_user_id") providerUserId: String?
    ): Call<AccessToken>
}
