/*
 * Binds the product_details_fragment layout, holding its ConstraintLayout root and ten child
 * views, among them an image slider, a comment list and several text labels. inflate creates the
 * hierarchy detached, attaches it itself when asked and then calls bind. bind resolves every child
 * by id in a fixed sequence and returns a holder only when all ten exist. The first absent id
 * aborts with a NullPointerException that names it.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.smarteist.autoimageslider.SliderView;

import ir.alsarix.ghasedakbardaskan.R;

/**
 * Immutable holder: every reference is final and is set once through the private constructor that
 * bind calls.
 */
public final class ProductDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityMain;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies bind; the same holds
   * for divider4.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * SliderView comes from the com.smarteist autoimageslider library, and bind requires it just
   * like the platform views.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final TextView lblAddComment;

  @NonNull
  public final TextView lblComments;

  @NonNull
  public final TextView lblProductDesc;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView txtProductDesc;

  /**
   * Parameters are positional and several share a type, such as the four TextViews. Swapping two
   * of them in the call below would compile but mix up the references.
   */
  private ProductDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityMain, @NonNull View divider3, @NonNull View divider4,
      @NonNull SliderView imageSlider, @NonNull ImageView imgLike, @NonNull TextView lblAddComment,
      @NonNull TextView lblComments, @NonNull TextView lblProductDesc,
      @NonNull RecyclerView recyclerComment, @NonNull TextView txtProductDesc) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.imageSlider = imageSlider;
    this.imgLike = imgLike;
    this.lblAddComment = lblAddComment;
    this.lblComments = lblComments;
    this.lblProductDesc = lblProductDesc;
    this.recyclerComment = recyclerComment;
    this.txtProductDesc = txtProductDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.product_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. When several views are absent, only
      // the earliest is reported; for example, activity_main is reported before divider3.
      id = R.id.activity_main;
      FrameLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // Assigning to a typed local casts the result, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.lbl_add_comment;
      TextView lblAddComment = rootView.findViewById(id);
      if (lblAddComment == null) {
        break missingId;
      }

      id = R.id.lbl_comments;
      TextView lblComments = rootView.findViewById(id);
      if (lblComments == null) {
        break missingId;
      }

      id = R.id.lbl_product_desc;
      TextView lblProductDesc = rootView.findViewById(id);
      if (lblProductDesc == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      // A missing recycler_comment is reported only if every earlier lookup succeeded.
      RecyclerView recyclerComment = rootView.findViewById(id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.txt_product_desc;
      TextView txtProductDesc = rootView.findViewById(id);
      if (txtProductDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails only after all
      // ten lookups succeed.
      return new ProductDetailsFragmentBinding((ConstraintLayout) rootView, activityMain, divider3,
          divider4, imageSlider, imgLike, lblAddComment, lblComments, lblProductDesc,
          recyclerComment, txtProductDesc);
    }
    // id still holds the failed lookup. For example, if lbl_comments is the first missing view,
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
