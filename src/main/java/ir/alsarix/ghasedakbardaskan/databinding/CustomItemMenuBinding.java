/*
 * Binds the custom_item_menu layout to typed fields. These are a card view, a header
 * ConstraintLayout with an image and full-name and mobile texts, and five name groups (profile,
 * saved, setting, guide, about), each with an ic ImageView, a txt TextView and a divider View. The
 * inflate overloads build the tree and pass it to bind, which looks up all twenty child views
 * under the root in a fixed order and only then calls the private constructor. Every public field
 * is final and set once, so the references stay tied to the views that existed at bind time.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class CustomItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerAbout;

  @NonNull
  public final View dividerGuide;

  @NonNull
  public final View dividerProfile;

  @NonNull
  public final View dividerSaved;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final ImageView icAbout;

  @NonNull
  public final ImageView icGuide;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icSaved;

  @NonNull
  public final ImageView icSetting;

  /**
   * A ConstraintLayout found below the root and distinct from rootView. bind finds its children,
   * such as navHeaderImageView, by searching the whole tree from the root, not from this view.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final ImageView navHeaderImageView;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtSaved;

  @NonNull
  public final TextView txtSetting;

  /**
   * Assigns fields without checks; the only caller is bind, which has already found each argument
   * non-null.
   */
  private CustomItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View dividerAbout, @NonNull View dividerGuide, @NonNull View dividerProfile,
      @NonNull View dividerSaved, @NonNull View dividerSetting, @NonNull ImageView icAbout,
      @NonNull ImageView icGuide, @NonNull ImageView icProfile, @NonNull ImageView icSaved,
      @NonNull ImageView icSetting, @NonNull ConstraintLayout navHeader,
      @NonNull ImageView navHeaderImageView, @NonNull TextView txtAbout,
      @NonNull TextView txtFullName, @NonNull TextView txtGuide, @NonNull TextView txtMobile,
      @NonNull TextView txtProfile, @NonNull TextView txtSaved, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerAbout = dividerAbout;
    this.dividerGuide = dividerGuide;
    this.dividerProfile = dividerProfile;
    this.dividerSaved = dividerSaved;
    this.dividerSetting = dividerSetting;
    this.icAbout = icAbout;
    this.icGuide = icGuide;
    this.icProfile = icProfile;
    this.icSaved = icSaved;
    this.icSetting = icSetting;
    this.navHeader = navHeader;
    this.navHeaderImageView = navHeaderImageView;
    this.txtAbout = txtAbout;
    this.txtFullName = txtFullName;
    this.txtGuide = txtGuide;
    this.txtMobile = txtMobile;
    this.txtProfile = txtProfile;
    this.txtSaved = txtSaved;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the
    // returned root carries none until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_item_menu, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here, after inflation has
      // already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups follow the IDs in alphabetical order, which fixes which ID is reported when
      // several are missing. With both ic_guide and txt_mobile absent, the break at ic_guide fires
      // first and txt_mobile is never checked.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_about;
      View dividerAbout = rootView.findViewById(id);
      if (dividerAbout == null) {
        break missingId;
      }

      id = R.id.divider_guide;
      View dividerGuide = rootView.findViewById(id);
      if (dividerGuide == null) {
        break missingId;
      }

      id = R.id.divider_profile;
      View dividerProfile = rootView.findViewById(id);
      if (dividerProfile == null) {
        break missingId;
      }

      id = R.id.divider_saved;
      View dividerSaved = rootView.findViewById(id);
      if (dividerSaved == null) {
        break missingId;
      }

      id = R.id.divider_setting;
      View dividerSetting = rootView.findViewById(id);
      if (dividerSetting == null) {
        break missingId;
      }

      id = R.id.ic_about;
      ImageView icAbout = rootView.findViewById(id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.ic_guide;
      ImageView icGuide = rootView.findViewById(id);
      if (icGuide == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = rootView.findViewById(id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_saved;
      ImageView icSaved = rootView.findViewById(id);
      if (icSaved == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = rootView.findViewById(id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Typed as ConstraintLayout, so a view of another class under nav_header throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      ConstraintLayout navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.nav_header_imageView;
      ImageView navHeaderImageView = rootView.findViewById(id);
      if (navHeaderImageView == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_full_name;
      TextView txtFullName = rootView.findViewById(id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = rootView.findViewById(id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      TextView txtProfile = rootView.findViewById(id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txt_saved;
      TextView txtSaved = rootView.findViewById(id);
      if (txtSaved == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = rootView.findViewById(id);
      if (txtSetting == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new CustomItemMenuBinding((ConstraintLayout) rootView, cardView, dividerAbout,
          dividerGuide, dividerProfile, dividerSaved, dividerSetting, icAbout, icGuide, icProfile,
          icSaved, icSetting, navHeader, navHeaderImageView, txtAbout, txtFullName, txtGuide,
          txtMobile, txtProfile, txtSaved, txtSetting);
    }
    // getResourceName turns the numeric ID into its package-qualified name, of the form
    // package:id/entry, so the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
