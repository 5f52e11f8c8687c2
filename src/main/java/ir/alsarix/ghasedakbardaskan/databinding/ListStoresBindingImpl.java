/*
 * Concrete list_stores binding. The constructor maps the inflated hierarchy into a nine-slot
 * array, passes the slots to ListStoresBinding, tags the root and schedules a first rebind. The
 * shared state is the mDirtyFlags bit set, guarded by synchronizing on this: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it. The view model is only stored,
 * and no view is written from it.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.alsarix.ghasedakbardaskan.R;
import ir.alsarix.ghasedakbardaskan.ui.products.ProductsViewModel;

public class ListStoresBindingImpl extends ListStoresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds coCardView, the root,
        // which is why these numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(R.id.txt_insurer_name, 2);
        sViewsWithIds.put(R.id.txt_national_code, 3);
        sViewsWithIds.put(R.id.btn_edit_c, 4);
        sViewsWithIds.put(R.id.btn_info_c, 5);
        sViewsWithIds.put(R.id.btn_edit, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }

    public ListStoresBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListStoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds. For example, btnDelete comes from slot 8 because
        // R.id.btn_delete was put at 8. The 0 says no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[7]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        // Clears the tag used while mapping the root. setRootTag then stores this binding on the
        // root view so the binding can be found from that view later.
        this.coCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the binding dirty and replaces the all-ones initial value, so after the
            // constructor the flags hold just this bit until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 1. A non-null variable of another type throws
            // ClassCastException at the cast above.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductsViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock that invalidateAll uses, so hasPendingBindings
            // returns false once this has run; the flags read here drive no view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
