/*
 * Supplies the NavDirections for one navigation action, identified by its action id. The action
 * carries no arguments, and the private constructor leaves only the static factory.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ir.alsarix.ghasedakbardaskan.R;

public class AdvertisementRegistrationFragmentDirections {
  private AdvertisementRegistrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAdvertisementRegistrationFragmentToNewAdvetisementFragment() {
    return new ActionOnlyNavDirections(R.id.action_advertisementRegistrationFragment_to_newAdvetisementFragment);
  }
}
