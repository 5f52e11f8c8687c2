/*
 * Takes a mobile number, accepts it only if it is non-empty and at least 11 characters long, and
 * sends it to ApiService.login through Retrofit. On a successful answer, the returned user_id is
 * saved in the private USER_INFO preferences. ValidationCodeActivity then opens with the number
 * passed under EXTRA_MESSAGE. An unsuccessful answer or a network failure reverts the submit
 * button's loading animation so the user can try again. sendMobileToServer makes the same login
 * call but only logs or toasts the result by status code, and it never navigates. The button
 * created in onCreate is disposed in onDestroy.
 */
package ir.alsarix.ghasedakbardaskan.ui.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import es.dmoral.toasty.Toasty

import ir.alsarix.ghasedakbardaskan.ValidationCodeActivity
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.databinding.ActivityLoginBinding
import ir.alsarix.ghasedakbardaskan.entities.Status
import ir.alsarix.ghasedakbardaskan.util.Utils
import ir.ghaem.insurance.util.TokenManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Intent extra key that carries the entered mobile number to ValidationCodeActivity.
 */
const val EXTRA_MESSAGE = "ir.alsarix.ghasedakbardaskan.MESSAGE"

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    /**
     * Assigned in onCreate and disposed in onDestroy, so onCreate must have run before onDestroy
     * reads it.
     */
    lateinit var btnSubmit: CircularProgressButton
    private lateinit var progressBar: ProgressBar

    /**
     * service, token and tokenForRequest are set only inside sendMobileToServer.
     */
    private var service: ApiService? = null
    private var token: String? = null
    private var tokenForRequest: String? = null
    private val myTag = "elias_log"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


        val editInterMobile = binding.edtInterMobile
        btnSubmit = binding.btnSubmit
        btnSubmit.setOnClickListener {
            // Empty input is checked first and then anything shorter than 11 characters; for
            // example, a 10-digit number gets the second error and no request is sent.
            if (editInterMobile.text.isEmpty()) {
                editInterMobile.error = "لطفا شماره تلفن خود را وارد کنید"

            } else if (editInterMobile.text.length < 11) {
                editInterMobile.error = "شماره تلفن صحیح نیست"

            } else {
                // The animation is reverted on a failure or an error answer, so the button stays
                // animating while the next screen opens.
                btnSubmit.startAnimation()
                val mobile = editInterMobile.text.toString()


                // Using Retrofit
                val service: ApiService = RetrofitBuilder.createService(ApiService::class.java)
                // login returns an unexecuted Call; enqueue runs it in the background and Retrofit
                // delivers the callbacks on the main thread.
                val call = service.login(mobile)

                call.enqueue(object : Callback<Status?> {
                    override fun onResponse(
                        call: Call<Status?>,
                        response: Response<Status?>,
                    ) {
                        // This toast appears for every answer, before the success check, and shows
                        // the status and user_id read null-safely from the body.
                        Toast.makeText(
                            applicationContext,
                            "code: ${response.body()?.status}, user_id:${response.body()?.user_id}",
                            Toast.LENGTH_LONG
                        ).show()
                        if (!response.isSuccessful) {
                            btnSubmit.revertAnimation()
                            return
                        }

                        // The id is stored as a Long under user_id; apply writes it to disk
                        // asynchronously before the next screen starts.
                        val sharedPreference =
                            getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)

                        val editor = sharedPreference.edit()
                        editor.putLong("user_id", response.body()?.user_id!!)
                        editor.apply()

                        val intent = Intent(this@LoginActivity, ValidationCodeActivity::class.java)
                        intent.putExtra(EXTRA_MESSAGE, mobile)
                        startActivity(intent)

                    }

                    override fun onFailure(call: Call<Status?>, t: Throwable) {

                        Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                        btnSubmit.revertAnimation()
                    }
                })
            }
        }


    }


    /**
     * Clears the stored token through TokenManager and reads a token through Utils.getToken. It
     * then prefixes that token with "Token " and sends the number, reporting the answer instead of
     * moving on.
     */
    private fun sendMobileToServer(mobile: String) {
        service = RetrofitBuilder.createService(ApiService::class.java)
        val pref =
            getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // getInstance returns a nullable manager, so the delete is skipped when it is null.
        val tokenManager: TokenManager? = TokenManager.getInstance(pref)
        tokenManager?.deleteToken()
        token = Utils.getToken(
            this@LoginActivity,
            "tokenPref",
            "token",
            "notToken"
        )
        tokenForRequest = "Token " + token
        val call = service?.login(mobile)
        call?.enqueue(object : Callback<Status?> {
            override fun onResponse(
                call: Call<Status?>,
                response: Response<Status?>,
            ) {
                if (response.isSuccessful) {
                    Log.i(myTag, "response.isSuccessful")
                    if (response.body() != null) {
                        // The progress bar is hidden only when a successful answer carries a body.
                        progressBar.visibility = View.GONE
                        Log.i(myTag, response.body().toString())
                    } else {
                        Log.i(myTag, "response is null")
                    }
                } else {
                    // Status 422 shows the raw error body text, 401 converts the body into
                    // ApiError and shows its message, and any other error code shows nothing.
                    if (response.code() == 422) {
                        Toasty.error(
                            this@LoginActivity,
                            "${response.errorBody()?.string()}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    if (response.code() == 401) {
                        val apiError =
                            response.errorBody()?.let { Utils.converErrors(it) }
                        Toast.makeText(this@LoginActivity, apiError?.message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            // A failed request is only logged here and no feedback is shown.
            override fun onFailure(call: Call<Status?>, t: Throwable) {
                Log.e(myTag, "onFailure: ERROR > $t")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the loading button's animation resources together with the activity.
        btnSubmit.dispose()
    }
}
