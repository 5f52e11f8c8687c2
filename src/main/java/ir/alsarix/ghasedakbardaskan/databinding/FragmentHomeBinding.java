/*
 * Binds the fragment_home layout, whose root is a NestedScrollView rather than a ConstraintLayout.
 * Beneath it, bind finds fourteen children: a ConstraintLayout, a SliderView and three sections
 * named products, services and trades. Each section has a ShimmerRecyclerView, a title TextView, a
 * show-all TextView and a divider. inflate builds the tree and defers to bind, which must resolve
 * every child before the private constructor stores them in final fields.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.smarteist.autoimageslider.SliderView;

import ir.alsarix.ghasedakbardaskan.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * A NestedScrollView, so getRoot returns that type; the ConstraintLayout below it is reached
   * through the constraintLayout field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by ID below the root, not the root itself; the cast in bind applies to rootView only.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerProducts;

  @NonNull
  public final View dividerServices;

  @NonNull
  public final View dividerTrades;

  @NonNull
  public final SliderView imageSlider;

  /**
   * The three lists are typed ShimmerRecyclerView, so their lookups require that class and not a
   * plain RecyclerView.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerListProducts;

  @NonNull
  public final ShimmerRecyclerView recyclerListServices;

  @NonNull
  public final ShimmerRecyclerView recyclerListTrades;

  @NonNull
  public final TextView txtProducts;

  @NonNull
  public final TextView txtServices;

  /**
   * The show-all texts are separate from the section titles such as txtProducts; both kinds must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextView txtShowAllProducts;

  @NonNull
  public final TextView txtShowAllServices;

  @NonNull
  public final TextView txtShowAllTrades;

  @NonNull
  public final TextView txtTrades;

  /**
   * Stores fifteen references unchecked; only bind calls it, after every lookup succeeded.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerProducts,
      @NonNull View dividerServices, @NonNull View dividerTrades, @NonNull SliderView imageSlider,
      @NonNull ShimmerRecyclerView recyclerListProducts,
      @NonNull ShimmerRecyclerView recyclerListServices,
      @NonNull ShimmerRecyclerView recyclerListTrades, @NonNull TextView txtProducts,
      @NonNull TextView txtServices, @NonNull TextView txtShowAllProducts,
      @NonNull TextView txtShowAllServices, @NonNull TextView txtShowAllTrades,
      @NonNull TextView txtTrades) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerProducts = dividerProducts;
    this.dividerServices = dividerServices;
    this.dividerTrades = dividerTrades;
    this.imageSlider = imageSlider;
    this.recyclerListProducts = recyclerListProducts;
    this.recyclerListServices = recyclerListServices;
    this.recyclerListTrades = recyclerListTrades;
    this.txtProducts = txtProducts;
    this.txtServices = txtServices;
    this.txtShowAllProducts = txtShowAllProducts;
    this.txtShowAllServices = txtShowAllServices;
    this.txtShowAllTrades = txtShowAllTrades;
    this.txtTrades = txtTrades;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so when several views are missing the first in that
      // order is reported. For example, if imageSlider and txt_trades are both missing,
      // imageSlider is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_products;
      View dividerProducts = rootView.findViewById(id);
      if (dividerProducts == null) {
        break missingId;
      }

      id = R.id.divider_services;
      View dividerServices = rootView.findViewById(id);
      if (dividerServices == null) {
        break missingId;
      }

      id = R.id.divider_trades;
      View dividerTrades = rootView.findViewById(id);
      if (dividerTrades == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // A SliderView; any other class under imageSlider throws ClassCastException at this
      // assignment.
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.recycler_list_products;
      ShimmerRecyclerView recyclerListProducts = rootView.findViewById(id);
      if (recyclerListProducts == null) {
        break missingId;
      }

      id = R.id.recycler_list_services;
      ShimmerRecyclerView recyclerListServices = rootView.findViewById(id);
      if (recyclerListServices == null) {
        break missingId;
      }

      id = R.id.recycler_list_trades;
      ShimmerRecyclerView recyclerListTrades = rootView.findViewById(id);
      if (recyclerListTrades == null) {
        break missingId;
      }

      id = R.id.txt_products;
      TextView txtProducts = rootView.findViewById(id);
      if (txtProducts == null) {
        break missingId;
      }

      id = R.id.txt_services;
      TextView txtServices = rootView.findViewById(id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.txt_show_all_products;
      TextView txtShowAllProducts = rootView.findViewById(id);
      if (txtShowAllProducts == null) {
        break missingId;
      }

      id = R.id.txt_show_all_services;
      TextView txtShowAllServices = rootView.findViewById(id);
      if (txtShowAllServices == null) {
        break missingId;
      }

      id = R.id.txt_show_all_trades;
      TextView txtShowAllTrades = rootView.findViewById(id);
      if (txtShowAllTrades == null) {
        break missingId;
      }

      id = R.id.txt_trades;
      TextView txtTrades = rootView.findViewById(id);
      if (txtTrades == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups; a root that is not a NestedScrollView fails this
      // cast.
      return new FragmentHomeBinding((NestedScrollView) rootView, constraintLayout,
          dividerProducts, dividerServices, dividerTrades, imageSlider, recyclerListProducts,
          recyclerListServices, recyclerListTrades, txtProducts, txtServices, txtShowAllProducts,
          txtShowAllServices, txtShowAllTrades, txtTrades);
    }
    // The message uses the package-qualified resource name for id, which still holds the ID of the
    // lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
