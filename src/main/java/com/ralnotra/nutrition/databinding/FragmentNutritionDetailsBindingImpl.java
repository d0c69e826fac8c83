/*
 * Redraws the ordered product's nutrition screen from the view model's LiveData, keeping pending
 * work in one 64-bit dirty mask guarded by the binding's lock. setModel, invalidateAll and
 * onFieldChange set bits and ask for a rebind. executeBindings then clears the mask and reads each
 * LiveData through value(), which also registers it in a numbered slot, so later changes come back
 * through onFieldChange. Every pass rewrites all three texts and visibilities and rebuilds the
 * component rows, whichever bits were set.
 */
package com.ralnotra.nutrition.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralnotra.nutrition.BR;
import com.ralnotra.nutrition.R;
import com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel;
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel;

import java.util.List;

/**
 * Binding of fragment_nutrition_details: observes the view model's name, ingredients and
 * disclaimer live data (local fields 0 to 5) and its components (local field 6, a
 * product_component_inflater row each) and shows them; the nutrient rows are the fragment's
 * adapter.
 */
public class FragmentNutritionDetailsBindingImpl extends FragmentNutritionDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array that mapBindings fills; indices 1 to
        // 5 must match the casts in the private constructor, and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productName, 1);
        sViewsWithIds.put(R.id.productComponents, 2);
        sViewsWithIds.put(R.id.ingredientsText, 3);
        sViewsWithIds.put(R.id.nutritionFragmentNutrients, 4);
        sViewsWithIds.put(R.id.disclaimer, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNutritionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNutritionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed slots, numbered 0 to 6 in the order value() uses them in executeBindings.
        super(bindingComponent, root, 7
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is bit 8, clear of the field bits 0 to 6 and of the model bit 0x80 (bit 7);
            // any non-zero mask makes hasPendingBindings return true.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the model's id is accepted; for any other id, false tells the caller this layout
        // has no such variable, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((OrderProductNutritionFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable OrderProductNutritionFragmentViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of the binding hear about the new model at once, while the views change only
        // on the rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change in slots 0 to 6 marks a bit. For example, a change to the
        // ingredients visibility in slot 4 sets 1L << 4, which is 0x10, and returning true asks
        // the base class for a rebind.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before any value is read, so a change that arrives during the pass sets its
            // bit again and leads to one more pass.
            mDirtyFlags = 0;
        }
        OrderProductNutritionFragmentViewModel model = mModel;
        // A null model leaves the text, visibility and rows from the previous pass on screen.
        if (model == null) {
            return;
        }
        String name = value(0, model.getProductNameLiveData());
        String ingredients = value(1, model.getIngredientsTextLiveData());
        String disclaimerText = value(2, model.getDisclaimerStringTextLiveData());
        Boolean nameVisible = value(3, model.getProductNameVisibleLiveData());
        Boolean ingredientsVisible = value(4, model.getIngredientsTextVisibleLiveData());
        Boolean disclaimerVisible = value(5, model.getDisclaimerVisibleLiveData());
        productName.setText(name);
        // Only Boolean.TRUE shows the view; false, or a LiveData with no value yet, gives GONE.
        productName.setVisibility(Boolean.TRUE.equals(nameVisible) ? View.VISIBLE : View.GONE);
        ingredientsText.setText(ingredients);
        ingredientsText.setVisibility(Boolean.TRUE.equals(ingredientsVisible) ? View.VISIBLE : View.GONE);
        disclaimer.setText(disclaimerText);
        disclaimer.setVisibility(Boolean.TRUE.equals(disclaimerVisible) ? View.VISIBLE : View.GONE);
        List<OrderNutritionProductComponentViewModel> components = value(6, model.getProductComponentLiveData());
        // Rows are removed before inflating, so a list of three components yields exactly three
        // rows however often this runs; a null list leaves the container empty.
        productComponents.removeAllViews();
        if (components != null) {
            LayoutInflater inflater = LayoutInflater.from(productComponents.getContext());
            for (OrderNutritionProductComponentViewModel component : components) {
                // attachToRoot true adds the row to productComponents, and executePendingBindings
                // fills it now rather than on a later frame.
                ProductComponentInflaterBinding row = DataBindingUtil.inflate(inflater, R.layout.product_component_inflater, productComponents, true);
                row.setViewModel(component);
                row.executePendingBindings();
            }
        }
    }

    /**
     * Registering under a slot replaces whatever object that slot observed, and a null LiveData
     * only drops the slot's observer; the returned value can still be null if nothing was set yet.
     */
    private <T> T value(int localFieldId, LiveData<T> data) {
        updateLiveDataRegistration(localFieldId, data);
        return data == null ? null : data.getValue();
    }
}
