/*
 * Binds the dialog_camera_gallery layout to typed fields. These are a ConstraintLayout root with
 * camera and gallery CardViews, matching icon ImageViews and label TextViews, an
 * AppCompatEditText, a submit AppCompatButton and an AppCompatTextView. inflate builds the tree
 * and defers to bind, which resolves all nine children before the private constructor stores them
 * in final fields.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class DialogCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Typed CardView here, while the bottom-sheet binding gives the same choose_camera ID a
   * MaterialButton; each binding follows its own layout.
   */
  @NonNull
  public final CardView chooseCamera;

  @NonNull
  public final CardView chooseGallery;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtGallery;

  private DialogCameraGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView chooseCamera,
      @NonNull CardView chooseGallery, @NonNull AppCompatEditText etName,
      @NonNull ImageView iconCamera, @NonNull ImageView iconGallery,
      @NonNull AppCompatTextView textView, @NonNull TextView txtCamera,
      @NonNull TextView txtGallery) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.etName = etName;
    this.iconCamera = iconCamera;
    this.iconGallery = iconGallery;
    this.textView = textView;
    this.txtCamera = txtCamera;
    this.txtGallery = txtGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs before the attach check, so an attach request with a null parent fails only
    // after the tree is built.
    View root = inflater.inflate(R.layout.dialog_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The first lookup; a tree without btnSubmit is reported under that ID even if every other
      // view is also missing.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.choose_camera;
      // The result is cast to CardView on assignment. A choose_camera view of another class, such
      // as the bottom sheet's MaterialButton, throws ClassCastException rather than the
      // missing-view exception.
      CardView chooseCamera = rootView.findViewById(id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = R.id.choose_gallery;
      CardView chooseGallery = rootView.findViewById(id);
      if (chooseGallery == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_gallery;
      ImageView iconGallery = rootView.findViewById(id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.textView;
      // Requires AppCompatTextView specifically; a plain TextView under textView would fail the
      // cast at this assignment.
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      TextView txtCamera = rootView.findViewById(id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_gallery;
      TextView txtGallery = rootView.findViewById(id);
      if (txtGallery == null) {
        break missingId;
      }

      // All nine views were found; the root cast to ConstraintLayout is the last check before
      // construction.
      return new DialogCameraGalleryBinding((ConstraintLayout) rootView, btnSubmit, chooseCamera,
          chooseGallery, etName, iconCamera, iconGallery, textView, txtCamera, txtGallery);
    }
    // id still holds the ID of the failed lookup, since each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
