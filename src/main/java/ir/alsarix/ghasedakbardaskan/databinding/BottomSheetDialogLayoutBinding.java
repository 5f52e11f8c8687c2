/*
 * Binds the bottom_sheet_dialog_layout layout to typed fields: a ConstraintLayout root holding two
 * MaterialButtons, chooseCamera and chooseGallery, and a divider view. Both inflate overloads
 * build the view tree and pass it to bind. bind finds every view before the private constructor
 * runs, so an instance exists only once all three children were found.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ir.alsarix.ghasedakbardaskan.R;

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseCamera;

  @NonNull
  public final MaterialButton chooseGallery;

  @NonNull
  public final View divider8;

  private BottomSheetDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseCamera, @NonNull MaterialButton chooseGallery,
      @NonNull View divider8) {
    this.rootView = rootView;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.divider8 = divider8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.choose_camera;
      MaterialButton chooseCamera = rootView.findViewById(id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = R.id.choose_gallery;
      MaterialButton chooseGallery = rootView.findViewById(id);
      if (chooseGallery == null) {
        // For example, with choose_camera present but choose_gallery absent, id holds
        // R.id.choose_gallery when this break fires, so that ID is named and divider8 is never
        // searched for.
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new BottomSheetDialogLayoutBinding((ConstraintLayout) rootView, chooseCamera,
          chooseGallery, divider8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
