/*
 * Wraps an inflated item_viewpager layout whose root is a ConstraintLayout, exposing that one view
 * both through getRoot and as the public container field. Both inflate overloads inflate without
 * attaching, add the view to the parent themselves when asked, and hand the result to bind, which
 * builds the holder.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container
    ConstraintLayout container = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemViewpagerBinding((ConstraintLayout) rootView, container);
  }
}
