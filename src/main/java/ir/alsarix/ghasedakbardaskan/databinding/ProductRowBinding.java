/*
 * Binds the product_row layout: a ConstraintLayout root plus twenty-five child views covering two
 * cards, price, seller and store labels, image views, dividers and text fields. inflate builds the
 * hierarchy without attaching, adds it to the parent on request and passes it to bind. bind walks
 * the ids in a fixed sequence and keeps the current id in one variable. Any miss breaks out, turns
 * that id into its resource name and throws. A complete set builds the holder through the private
 * constructor, the only way instances are made.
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

/**
 * Immutable holder: every reference is final and is set once by the constructor that bind calls.
 */
public final class ProductRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  /**
   * The three dividers are typed View, so bind accepts a widget of any class under these ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imageTime;

  /**
   * imageView2 to imageView5 are four separate required ImageViews; bind fails if any one of them
   * is absent.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelSeller;

  @NonNull
  public final TextView labelStore;

  /**
   * A TextView, not an image; bind casts whatever it finds under R.id.like to TextView.
   */
  @NonNull
  public final TextView like;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView previousPrice;

  @NonNull
  public final ImageView saleImageView;

  @NonNull
  public final TextView seller;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * A TextView despite its name; bind looks it up under R.id.view and checks it last.
   */
  @NonNull
  public final TextView view;

  /**
   * Parameter order matches field order, and bind must pass its locals in this order. Swapping two
   * same-typed arguments such as seller and store would compile and silently mix up the
   * references.
   */
  private ProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImage,
      @NonNull CardView cardProduct, @NonNull TextView comment, @NonNull TextView date,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull ImageView imageTime, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView labelPrice,
      @NonNull TextView labelSeller, @NonNull TextView labelStore, @NonNull TextView like,
      @NonNull TextView newPrice, @NonNull ImageView photo, @NonNull TextView previousPrice,
      @NonNull ImageView saleImageView, @NonNull TextView seller, @NonNull TextView store,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView view) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardProduct = cardProduct;
    this.comment = comment;
    this.date = date;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.imageTime = imageTime;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.labelPrice = labelPrice;
    this.labelSeller = labelSeller;
    this.labelStore = labelStore;
    this.like = like;
    this.newPrice = newPrice;
    this.photo = photo;
    this.previousPrice = previousPrice;
    this.saleImageView = saleImageView;
    this.seller = seller;
    this.store = store;
    this.time = time;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent true
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    // id is written before each lookup, so on any break it names the view that was missing. Across
    // twenty-five checks, only the first absent id in this sequence is ever reported.
    missingId: {
      id = R.id.card_image;
      // findViewById searches the root and its descendants. The typed local casts the match, so an
      // id that belongs to a different widget class throws ClassCastException rather than breaking
      // out.
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_product;
      CardView cardProduct = rootView.findViewById(id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider_one;
      // Any View passes here, so this step fails only if divider_one is absent.
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = rootView.findViewById(id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.imageTime;
      ImageView imageTime = rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // The four imageView lookups run in numeric order. If imageView3 and imageView5 are both
      // missing, the error names imageView3.
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_seller;
      TextView labelSeller = rootView.findViewById(id);
      if (labelSeller == null) {
        break missingId;
      }

      id = R.id.label_store;
      TextView labelStore = rootView.findViewById(id);
      if (labelStore == null) {
        break missingId;
      }

      // If the layout uses an ImageView under this id, this assignment fails with
      // ClassCastException.
      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.previous_price;
      TextView previousPrice = rootView.findViewById(id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.saleImageView;
      ImageView saleImageView = rootView.findViewById(id);
      if (saleImageView == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = rootView.findViewById(id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last check: reaching the return below means all twenty-five lookups found their views.
      id = R.id.view;
      TextView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only now, after the lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException at this point.
      return new ProductRowBinding((ConstraintLayout) rootView, cardImage, cardProduct, comment,
          date, dividerOne, dividerThree, dividerTwo, imageTime, imageView2, imageView3, imageView4,
          imageView5, labelPrice, labelSeller, labelStore, like, newPrice, photo, previousPrice,
          saleImageView, seller, store, time, title, view);
    }
    // Example: if every id through saleImageView is found but seller is missing, id equals
    // R.id.seller here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
