/*
 * Ties the verification-code layout's views to typed fields: the submit button, the code field,
 * and the texts for the number, the timer and the resend prompt. inflate builds the layout and
 * passes its root to bind. bind looks up the five views by id and throws on the first one absent,
 * so a built binding has every field set.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import ir.alsarix.ghasedakbardaskan.R;

/**
 * Binding for activity_validation_code: the number, the code field, the timer and the resend text.
 */
public final class ActivityValidationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtResendCode;

  @NonNull
  public final TextView txtTimer;

  private ActivityValidationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnSubmit, @NonNull EditText edtVerificationCode,
      @NonNull TextView txtNumber, @NonNull TextView txtResendCode, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtVerificationCode = edtVerificationCode;
    this.txtNumber = txtNumber;
    this.txtResendCode = txtResendCode;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind always gets the layout's own root; attaching,
    // when asked for, follows by hand, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_validation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // Lookups follow id order: btn_submit, edt_verification_code, txt_number, txt_resend_code,
    // txt_timer. The first null breaks out with id left on that view, so a layout missing only
    // txt_timer reaches the last check and fails naming it.
    missingId: {
      id = R.id.btn_submit;
      CircularProgressButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_verification_code;
      EditText edtVerificationCode = rootView.findViewById(id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_resend_code;
      TextView txtResendCode = rootView.findViewById(id);
      if (txtResendCode == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      return new ActivityValidationCodeBinding((ConstraintLayout) rootView, btnSubmit,
          edtVerificationCode, txtNumber, txtResendCode, txtTimer);
    }
    // getResourceName gives the missing id as package:type/name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
