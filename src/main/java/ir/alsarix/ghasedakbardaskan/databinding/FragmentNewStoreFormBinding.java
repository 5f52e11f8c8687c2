/*
 * Binds the views of the fragment_new_store_form layout, a ConstraintLayout with two cards, a
 * store name input, a radio group and a submit button, to typed public fields. inflate creates the
 * tree and delegates to bind, and bind alone calls the private constructor after checking that
 * every listed child exists. A single missing ID stops binding with a NullPointerException that
 * names the first absent view.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ir.alsarix.ghasedakbardaskan.R;

public final class FragmentNewStoreFormBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the layout root; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so button-specific methods need no cast, but the view under
   * btn_submit must be of that class.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView cardChooseStore;

  @NonNull
  public final CardView cardCreateStore;

  @NonNull
  public final LinearLayout containerChooseStore;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final EditText edtInterStore;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleFormChooseStore;

  @NonNull
  public final TextView titleFormCreateStore;

  @NonNull
  public final TextView txtYouNotStore;

  /**
   * Only bind calls this, after all eleven lookups return non-null views.
   */
  private FragmentNewStoreFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CardView cardChooseStore,
      @NonNull CardView cardCreateStore, @NonNull LinearLayout containerChooseStore,
      @NonNull View divider6, @NonNull View divider7, @NonNull EditText edtInterStore,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView4,
      @NonNull TextView titleFormChooseStore, @NonNull TextView titleFormCreateStore,
      @NonNull TextView txtYouNotStore) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardChooseStore = cardChooseStore;
    this.cardCreateStore = cardCreateStore;
    this.containerChooseStore = containerChooseStore;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.edtInterStore = edtInterStore;
    this.radioGroup = radioGroup;
    this.textView4 = textView4;
    this.titleFormChooseStore = titleFormChooseStore;
    this.titleFormCreateStore = titleFormCreateStore;
    this.txtYouNotStore = txtYouNotStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStoreFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStoreFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the method receives the layout root itself, then attaches it below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_new_store_form, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStoreFormBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the block names the one that failed.
    int id;
    missingId: {
      // Each assignment precedes its lookup; if btn_submit is found but card_choose_store is not,
      // id is left as R.id.card_choose_store and the remaining checks are skipped.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_choose_store;
      CardView cardChooseStore = rootView.findViewById(id);
      if (cardChooseStore == null) {
        break missingId;
      }

      id = R.id.card_create_store;
      CardView cardCreateStore = rootView.findViewById(id);
      if (cardCreateStore == null) {
        break missingId;
      }

      id = R.id.container_choose_store;
      LinearLayout containerChooseStore = rootView.findViewById(id);
      if (containerChooseStore == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.edt_inter_store;
      EditText edtInterStore = rootView.findViewById(id);
      if (edtInterStore == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_form_choose_store;
      TextView titleFormChooseStore = rootView.findViewById(id);
      if (titleFormChooseStore == null) {
        break missingId;
      }

      id = R.id.title_form_create_store;
      TextView titleFormCreateStore = rootView.findViewById(id);
      if (titleFormCreateStore == null) {
        break missingId;
      }

      id = R.id.txt_you_not_store;
      TextView txtYouNotStore = rootView.findViewById(id);
      if (txtYouNotStore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even after all
      // lookups succeed.
      return new FragmentNewStoreFormBinding((ConstraintLayout) rootView, btnSubmit, cardChooseStore,
          cardCreateStore, containerChooseStore, divider6, divider7, edtInterStore, radioGroup,
          textView4, titleFormChooseStore, titleFormCreateStore, txtYouNotStore);
    }
    // Only reached through a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
