/*
 * Collects a first name, last name, password with its confirmation and a gender choice, and sends
 * them with the string received under EXTRA_MESSAGE through completeProfile. Nothing is sent while
 * the two password fields differ. The request runs asynchronously: a successful response opens
 * MainActivity2, while an error response or a failure shows a toast and restores the submit
 * button.
 */
package ir.alsarix.ghasedakbardaskan

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ir.alsarix.ghasedakbardaskan.api.ApiService
import ir.alsarix.ghasedakbardaskan.api.RetrofitBuilder
import ir.alsarix.ghasedakbardaskan.databinding.ActivityRegisterBinding
import ir.alsarix.ghasedakbardaskan.entities.Status
import ir.alsarix.ghasedakbardaskan.ui.accounts.EXTRA_MESSAGE
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null if the launching intent carried no extra. It is passed to completeProfile
        // unchanged.
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val btnSubmit=binding.btnSubmit
        btnSubmit.setOnClickListener {
            val firstName = binding.edtFirstName.text.toString()
            val lastName = binding.edtLastName.text.toString()
            val password = binding.edtPassword.text.toString()
            val confirmPassword = binding.edtConfirmPassword.text.toString()
            // The comparison is exact text, so any difference in case or spacing counts as a
            // mismatch. The listener exits before any request is built.
            if (password != confirmPassword) {
                binding.edtConfirmPassword.error = "تکرار رمز عبور با رمز عبور یکسان نیست"
                return@setOnClickListener
            }
            val radioId = binding.radioGroup.checkedRadioButtonId
            val btnGender = findViewById<RadioButton>(radioId)
            // Gender is coded 0 only when the checked button's label equals this literal exactly.
            // Any other label gives 1.
            val gender = if (btnGender.text.equals("مرد")) 0 else 1

            val service = RetrofitBuilder.createService(ApiService::class.java)
            service.completeProfile(message, firstName, lastName, password, gender).enqueue(
                object : Callback<Status> {
                    override fun onResponse(call: Call<Status>, response: Response<Status>) {
                        val status = response.body()
                        // For a non-2xx response body() is null, and a toast without text throws,
                        // so no toast is shown in that case.
                        status?.status?.let {
                            Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
                        }
                        // This check comes after the toast, so the server's status text is shown
                        // whether or not the call succeeded.
                        if (!response.isSuccessful) {
                            btnSubmit.revertAnimation()
                            return
                        }
                        // This activity is not finished, so it stays on the back stack under
                        // MainActivity2.
                        val intent = Intent(this@RegisterActivity, MainActivity2::class.java)
                        startActivity(intent)
                    }

                    // Runs when no HTTP response was read, such as a network or conversion error.
                    override fun onFailure(call: Call<Status>, t: Throwable) {
                        Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                        btnSubmit.revertAnimation()
                    }
                }
            )
        }
    }
}
