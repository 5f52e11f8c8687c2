/*
 * Declares the data-binding holder for the list_stores layout: nine view references plus a
 * bindable ProductsViewModel variable whose setter a subclass supplies. Every inflate and bind
 * overload funnels into the data binding library, passing R.layout.list_stores and, unless one is
 * given, the default binding component from DataBindingUtil. The library returns the binding
 * instance created for that layout. The constructor only stores the views that the caller has
 * already mapped out of the hierarchy.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.alsarix.ghasedakbardaskan.R;
import ir.alsarix.ghasedakbardaskan.ui.products.ProductsViewModel;

public abstract class ListStoresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final MaterialButton btnEditC;

  @NonNull
  public final MaterialButton btnInfoC;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final CardView coCardView;

  @NonNull
  public final TextView txtInsurerName;

  @NonNull
  public final TextView txtNationalCode;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Null until setViewModel assigns it; getViewModel returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected ProductsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0,
   * and the view arguments arrive in the order the subclass maps them.
   */
  protected ListStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView btnEdit, MaterialButton btnEditC, MaterialButton btnInfoC,
      ImageView btnSubmit, CardView coCardView, TextView txtInsurerName, TextView txtNationalCode,
      ConstraintLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnEditC = btnEditC;
    this.btnInfoC = btnInfoC;
    this.btnSubmit = btnSubmit;
    this.coCardView = coCardView;
    this.txtInsurerName = txtInsurerName;
    this.txtNationalCode = txtNationalCode;
    this.viewContainer = viewContainer;
  }

  /**
   * Abstract so that the concrete binding decides what happens when a model is set.
   */
  public abstract void setViewModel(@Nullable ProductsViewModel viewModel);

  @Nullable
  public ProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones with DataBindingUtil's
    // default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so here the library performs any attach itself rather than
    // calling addView afterwards.
    return ViewDataBinding.<ListStoresBinding>inflateInternal(inflater, R.layout.list_stores, root, attachToRoot, component);
  }

  @NonNull
  public static ListStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ListStoresBinding>inflateInternal(inflater, R.layout.list_stores, null, false, component);
  }

  public static ListStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the list_stores layout id; the cast throws
    // ClassCastException if the returned binding is not a ListStoresBinding.
    return (ListStoresBinding)bind(component, view, R.layout.list_stores);
  }
}
