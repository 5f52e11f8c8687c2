/*
 * Builds the navigation action from the product list to the product details. The factory returns a
 * fresh action. setProductId and setTitle fill it and return it for chaining, and getArguments
 * packs both values into a new Bundle under the keys that ProductDetailsFragment reads.
 */
package ir.alsarix.ghasedakbardaskan.ui.products;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.alsarix.ghasedakbardaskan.R;

/**
 * Has only static factories; the private constructor prevents instances.
 */
public class ProductsFragmentDirections {
  private ProductsFragmentDirections() {
  }

  @NonNull
  public static ActionStoresFragmentToProductDetailsFragment actionStoresFragmentToProductDetailsFragment() {
    return new ActionStoresFragmentToProductDetailsFragment();
  }

  /**
   * Carries the product's id and title to the details destination as its "productId" and "title"
   * arguments.
   */
  public static class ActionStoresFragmentToProductDetailsFragment implements NavDirections {
    /**
     * Sent as 0 unless setProductId is called.
     */
    private int productId = 0;

    @NonNull
    private String title = "";

    private ActionStoresFragmentToProductDetailsFragment() {
    }

    @NonNull
    public ActionStoresFragmentToProductDetailsFragment setProductId(int productId) {
      this.productId = productId;
      return this;
    }

    @NonNull
    public ActionStoresFragmentToProductDetailsFragment setTitle(@NonNull String title) {
      this.title = title;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putInt("productId", productId);
      result.putString("title", title);
      return result;
    }

    @Override
    public int getActionId() {
      // NavController follows this action id in the navigation graph to the details destination.
      return R.id.action_storesFragment_to_productDetailsFragment;
    }
  }
}
