/*
 * Holds references to the two TextViews of the list_comment layout, with the inflated
 * ConstraintLayout as root. Callers either inflate through an inflate overload or wrap an existing
 * view with bind. bind looks up each view by id and builds a holder only when both are present,
 * otherwise it throws.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class ListCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvName;

  private ListCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmailId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEmailId = tvEmailId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when asked, it is added to the parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.tvEmailId;
      // Assigning to a typed local casts the match, so a view with this id that is not a TextView
      // throws ClassCastException instead of reaching the break.
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class fails here.
      return new ListCommentBinding((ConstraintLayout) rootView, tvEmailId, tvName);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, when tvEmailId
    // was found but tvName was not, the message carries the full resource name of tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
