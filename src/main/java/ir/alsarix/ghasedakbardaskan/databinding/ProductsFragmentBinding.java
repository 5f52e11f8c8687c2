/*
 * Holds typed references to the views of the products_fragment layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the inflate methods, both
 * of which end in bind, or call bind on a root that is already inflated. bind looks up the six
 * child views by id and returns a binding whose fields stay fixed for its lifetime. If a view
 * cannot be found, it throws with the resource name of the first missing one.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ir.alsarix.ghasedakbardaskan.R;

public final class ProductsFragmentBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ChipGroup chipGroupSort;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFilters;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final HorizontalScrollView scrollViewGroup;

  /**
   * Set from the cast root rather than found by id, so it refers to the same view as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ProductsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ChipGroup chipGroupSort, @NonNull EditText editSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerFilters,
      @NonNull RecyclerView recyclerProducts, @NonNull HorizontalScrollView scrollViewGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.chipGroupSort = chipGroupSort;
    this.editSearch = editSearch;
    this.progressBar = progressBar;
    this.recyclerFilters = recyclerFilters;
    this.recyclerProducts = recyclerProducts;
    this.scrollViewGroup = scrollViewGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.products_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A labeled block: each failed lookup breaks out past the return while id still holds the id
    // that was tried, so the throw below names it. For example, if chipGroupSort is found but
    // edit_search is not, id is R.id.edit_search when the block exits.
    missingId: {
      id = R.id.chipGroupSort;
      ChipGroup chipGroupSort = rootView.findViewById(id);
      if (chipGroupSort == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_filters;
      RecyclerView recyclerFilters = rootView.findViewById(id);
      if (recyclerFilters == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = rootView.findViewById(id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.scroll_view_group;
      HorizontalScrollView scrollViewGroup = rootView.findViewById(id);
      if (scrollViewGroup == null) {
        break missingId;
      }

      // The root itself must be a SwipeRefreshLayout; any other root type makes this cast throw
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
      return new ProductsFragmentBinding((SwipeRefreshLayout) rootView, chipGroupSort, editSearch,
          progressBar, recyclerFilters, recyclerProducts, scrollViewGroup, swipeRefreshLayout);
    }
    // getResourceName gives the full package:id/entry form, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
