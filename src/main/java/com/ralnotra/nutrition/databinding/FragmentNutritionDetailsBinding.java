/*
 * Holds the five views of the ordered product's nutrition layout as final, non-null fields, along
 * with the view model that the concrete binding reads. The concrete subclass finds the views,
 * passes them to the constructor and implements setModel. inflate goes through DataBindingUtil,
 * which returns the binding made for this layout. getModel only reads the stored field, so it
 * returns null until setModel has run with a model.
 */
package com.ralnotra.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.nutrition.R;
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel;

/**
 * Abstract binding for fragment_nutrition_details (an ordered product's nutrition): the product's
 * name, its components (each a product_component_inflater row), its ingredients, its nutrient rows
 * and the disclaimer, from the view model's live data.
 */
public abstract class FragmentNutritionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView productName;
    @NonNull
    public final android.widget.LinearLayout productComponents;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView ingredientsText;
    @NonNull
    public final android.widget.ListView nutritionFragmentNutrients;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView disclaimer;
    @Bindable
    protected OrderProductNutritionFragmentViewModel mModel;

    /**
     * The subclass finds and casts the views before they arrive here; localFieldCount sizes the
     * base class's table of observed objects, and the subclass passes 7.
     */
    protected FragmentNutritionDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            com.ralnotra.mcduikit.widget.McDTextView productName, android.widget.LinearLayout productComponents,
            com.ralnotra.mcduikit.widget.McDTextView ingredientsText,
            android.widget.ListView nutritionFragmentNutrients, com.ralnotra.mcduikit.widget.McDTextView disclaimer) {
        super(bindingComponent, root, localFieldCount);
        this.productName = productName;
        this.productComponents = productComponents;
        this.ingredientsText = ingredientsText;
        this.nutritionFragmentNutrients = nutritionFragmentNutrients;
        this.disclaimer = disclaimer;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the views change on
     * a later binding pass, not inside this call.
     */
    public abstract void setModel(@Nullable OrderProductNutritionFragmentViewModel model);

    @Nullable
    public OrderProductNutritionFragmentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with a null root the result
        // stays unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_nutrition_details, root, attachToRoot);
    }
}
