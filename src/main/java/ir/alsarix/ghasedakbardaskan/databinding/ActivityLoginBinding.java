/*
 * Ties the login layout's views to typed fields. inflate builds the layout and passes its root to
 * bind. bind finds each required view by id and throws at once if any is absent, so a binding
 * never holds a null view. bind also casts the root to ConstraintLayout.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import ir.alsarix.ghasedakbardaskan.R;

/**
 * Binding for activity_login: the mobile number field and its submit button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final EditText edtInterMobile;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnSubmit, @NonNull EditText edtInterMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtInterMobile = edtInterMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind and getRoot get that root; attaching, when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id; a layout that lacks only edt_inter_mobile passes the btn_submit check and then
    // fails naming edt_inter_mobile.
    missingId: {
      id = R.id.btn_submit;
      CircularProgressButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_inter_mobile;
      EditText edtInterMobile = rootView.findViewById(id);
      if (edtInterMobile == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSubmit, edtInterMobile);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
