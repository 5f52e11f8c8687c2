/*
 * Shows the string received under EXTRA_MESSAGE, runs a 60-second countdown, and sends that string
 * with the typed code through verify. A successful response opens RegisterActivity and forwards
 * the same string under EXTRA_MESSAGE. An error response or a failure shows a toast and restores
 * the submit button. When the countdown ends, the timer text is hidden and the resend-code text is
 * shown. The timer is kept in a field so that onDestroy can cancel it.
 */
package ir.alsarix.ghasedakbardaskan

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.databinding.ActivityValidationCodeBinding
import ir.alsarix.ghasedakbardaskan.entities.Status
import ir.alsarix.ghasedakbardaskan.ui.accounts.EXTRA_MESSAGE
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidationCodeActivity : AppCompatActivity() {
    lateinit var binding: ActivityValidationCodeBinding
    lateinit var btnSubmit: CircularProgressButton
    /**
     * Holds the seconds shown on screen. onTick counts it down on its own and never reads
     * millisUntilFinished.
     */
    var time: Int = 0
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValidationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        binding.txtNumber.setText(message)
        btnSubmit = binding.btnSubmit
        // This must be set before start(), because the timer's first tick fires at once. That tick
        // prints this value and then decrements it, so the display begins at 0:60 and reads 0:59
        // after one second.
        time = 60
        countDownTimer =
            object : CountDownTimer(60 * 1000L, 1000L) {
                val txtTimer = binding.txtTimer
                override fun onTick(millisUntilFinished: Long) {
                    txtTimer.setText("0:" + checkDigit(time))
                    time--
                }

                override fun onFinish() {
                    txtTimer.visibility = View.GONE
                    binding.txtResendCode.visibility = View.VISIBLE
                }
            }.start()

        btnSubmit.setOnClickListener {
            val service = RetrofitBuilder
                .createService(ApiService::class.java)

            val verificationCode = binding.edtVerificationCode.text.toString()
            // message may be null if the extra was missing. It is sent as is.
            service.verify(message, verificationCode).enqueue(
                object : Callback<Status> {
                    override fun onResponse(call: Call<Status>, response: Response<Status>) {
                        val status = response.body()
                        // body() is null for an error response; a toast without text throws.
                        status?.status?.let {
                            Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
                        }
                        if (!response.isSuccessful) {
                            // Restores the button's normal look after a rejected code, so the user
                            // can enter the code again.
                            btnSubmit.revertAnimation()
                            return
                        }
                        // The verified string is forwarded because RegisterActivity reads it from
                        // the same extra key and sends it with the profile.
                        val intent = Intent(this@ValidationCodeActivity, RegisterActivity::class.java)
                        intent.putExtra(EXTRA_MESSAGE, message)
                        startActivity(intent)
                    }

                    override fun onFailure(call: Call<Status>, t: Throwable) {
                        Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                        btnSubmit.revertAnimation()
                    }
                }
            )
        }
    }

    // The countdown would go on updating this activity's views after it is gone.
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Pads values below ten to two digits, so 7 becomes "07" and 12 stays "12". The result is
     * shown after the "0:" prefix.
     */
    fun checkDigit(number: Int): String =
        if (number <= 9) ("0$number") else number.toString()
}
