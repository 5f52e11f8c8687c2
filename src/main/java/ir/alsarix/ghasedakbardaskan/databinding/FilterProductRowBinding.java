/*
 * Binds the filter_product_row layout: a ConstraintLayout root with a CardView, a Material
 * ChipGroup and a title TextView. inflate builds the tree and calls bind, which finds the three
 * children in order and fails before construction if any is absent.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ir.alsarix.ghasedakbardaskan.R;

public final class FilterProductRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView title;

  private FilterProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFilter,
      @NonNull ChipGroup chipGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardFilter = cardFilter;
    this.chipGroup = chipGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterProductRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.card_filter;
      CardView cardFilter = rootView.findViewById(id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // Typed as the Material ChipGroup, so the field gives callers that type directly, with no
      // cast where it is used.
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FilterProductRowBinding((ConstraintLayout) rootView, cardFilter, chipGroup,
          title);
    }
    // Example: with card_filter present and chipGroup missing, id holds R.id.chipGroup here and
    // title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
