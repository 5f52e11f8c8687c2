/*
 * Binds the views of the fragment_new_product_form layout, a NestedScrollView holding text inputs,
 * six image slots and their labels, to public typed fields. The two inflate overloads create the
 * view tree and hand its root to bind, which can also be called directly on an existing root. bind
 * checks each required child in turn and builds the instance only when all are found, so the
 * fields never hold null. Nothing is cached between calls: each bind call performs a fresh set of
 * lookups and returns a new object.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class FragmentNewProductFormBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot as a NestedScrollView without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerEdtProperty;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider9;

  @NonNull
  public final TextView dividerFormUploadImages;

  @NonNull
  public final EditText edtInfoProduct;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtProperty;

  @NonNull
  public final EditText edtTitleAdvertisement;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView titleAdvertisement;

  @NonNull
  public final TextView titleFormCreateStore;

  @NonNull
  public final TextView txtAddProperty;

  @NonNull
  public final TextView txtInfoProduct;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProperty;

  /**
   * Reachable only from bind, which passes views already checked for null, in the same order as
   * the fields.
   */
  private FragmentNewProductFormBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerEdtProperty, @NonNull View divider9,
      @NonNull TextView dividerFormUploadImages, @NonNull EditText edtInfoProduct,
      @NonNull EditText edtPrice, @NonNull EditText edtProperty,
      @NonNull EditText edtTitleAdvertisement, @NonNull ImageView imageFive,
      @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageSix,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull TextView titleAdvertisement,
      @NonNull TextView titleFormCreateStore, @NonNull TextView txtAddProperty,
      @NonNull TextView txtInfoProduct, @NonNull TextView txtPrice, @NonNull TextView txtProperty) {
    this.rootView = rootView;
    this.containerEdtProperty = containerEdtProperty;
    this.divider9 = divider9;
    this.dividerFormUploadImages = dividerFormUploadImages;
    this.edtInfoProduct = edtInfoProduct;
    this.edtPrice = edtPrice;
    this.edtProperty = edtProperty;
    this.edtTitleAdvertisement = edtTitleAdvertisement;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.titleAdvertisement = titleAdvertisement;
    this.titleFormCreateStore = titleFormCreateStore;
    this.txtAddProperty = txtAddProperty;
    this.txtInfoProduct = txtInfoProduct;
    this.txtPrice = txtPrice;
    this.txtProperty = txtProperty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentNewProductFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProductFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; passing false keeps the return value the
    // inflated root instead of the container.
    View root = inflater.inflate(R.layout.fragment_new_product_form, parent, false);
    // With attachToParent true a null parent makes addView throw, so callers attaching must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so attaching does not change which views
    // are checked.
    return bind(root);
  }

  /**
   * Expects the root of this layout or a matching NestedScrollView tree; any absent child ends in
   * the throw at the bottom.
   */
  @NonNull
  public static FragmentNewProductFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the ID of the failing view is still here when control
    // leaves the block.
    int id;
    // A break from any check skips the return and falls through to the error, which is the only
    // way past the block.
    missingId: {
      // Checks run in alphabetical order of ID name, so image_five is checked before image_one; if
      // both are absent, only image_five is named in the error.
      id = R.id.container_edt_property;
      LinearLayout containerEdtProperty = rootView.findViewById(id);
      if (containerEdtProperty == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = rootView.findViewById(id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.divider_form_upload_images;
      TextView dividerFormUploadImages = rootView.findViewById(id);
      if (dividerFormUploadImages == null) {
        break missingId;
      }

      id = R.id.edt_info_product;
      EditText edtInfoProduct = rootView.findViewById(id);
      if (edtInfoProduct == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_property;
      EditText edtProperty = rootView.findViewById(id);
      if (edtProperty == null) {
        break missingId;
      }

      id = R.id.edt_title_advertisement;
      EditText edtTitleAdvertisement = rootView.findViewById(id);
      if (edtTitleAdvertisement == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.title_advertisement;
      TextView titleAdvertisement = rootView.findViewById(id);
      if (titleAdvertisement == null) {
        break missingId;
      }

      id = R.id.title_form_create_store;
      TextView titleFormCreateStore = rootView.findViewById(id);
      if (titleFormCreateStore == null) {
        break missingId;
      }

      id = R.id.txt_add_property;
      TextView txtAddProperty = rootView.findViewById(id);
      if (txtAddProperty == null) {
        break missingId;
      }

      id = R.id.txt_info_product;
      TextView txtInfoProduct = rootView.findViewById(id);
      if (txtInfoProduct == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_property;
      TextView txtProperty = rootView.findViewById(id);
      if (txtProperty == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView fails with ClassCastException if bind was given a
      // root of another type.
      return new FragmentNewProductFormBinding((NestedScrollView) rootView, containerEdtProperty,
          divider9, dividerFormUploadImages, edtInfoProduct, edtPrice, edtProperty,
          edtTitleAdvertisement, imageFive, imageFour, imageOne, imageSix, imageThree, imageTwo,
          titleAdvertisement, titleFormCreateStore, txtAddProperty, txtInfoProduct, txtPrice,
          txtProperty);
    }
    // Turns the numeric ID back into its resource name; an ID unknown to these resources would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes up through the inflate overloads to whoever started the inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
