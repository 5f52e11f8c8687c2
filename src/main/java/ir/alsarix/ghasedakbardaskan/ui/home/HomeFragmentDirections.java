/*
 * Supplies NavDirections for two argument-free navigation actions, each a new
 * ActionOnlyNavDirections wrapping its action id. The private constructor keeps the class
 * static-only, and results go to a NavController's navigate call.
 */
package ir.alsarix.ghasedakbardaskan.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ir.alsarix.ghasedakbardaskan.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationHomeToStoresFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_storesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToAdvertisementRegistrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_advertisementRegistrationFragment);
  }
}
