/*
 * Base class for one component row of the ordered product's nutrition screen: four text views as
 * final fields, and the OrderNutritionProductComponentViewModel they show.
 * FragmentNutritionDetailsBindingImpl inflates one row per component straight into its container,
 * sets the view model and calls executePendingBindings. That way each row is filled at once rather
 * than on a later frame. The concrete subclass finds the views and implements setViewModel.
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
import com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel;

/**
 * Binding of one product component on the ordered product's nutrition screen
 * (product_component_inflater): its name, ingredients, allergens and additional allergens.
 */
public abstract class ProductComponentInflaterBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView componentIngredients;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView componentName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView txtIngredientAdditionalAllergen;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView txtIngredientAllergen;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected OrderNutritionProductComponentViewModel mViewModel;

  /**
   * The four views arrive in field order, ingredients before name; since all four share one type,
   * swapping two still compiles but binds each view to the other's field.
   */
  protected ProductComponentInflaterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView componentIngredients, com.ralnotra.mcduikit.widget.McDTextView componentName, com.ralnotra.mcduikit.widget.McDTextView txtIngredientAdditionalAllergen, com.ralnotra.mcduikit.widget.McDTextView txtIngredientAllergen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentIngredients = componentIngredients;
    this.componentName = componentName;
    this.txtIngredientAdditionalAllergen = txtIngredientAdditionalAllergen;
    this.txtIngredientAllergen = txtIngredientAllergen;
  }

  /**
   * The subclass stores the model and requests a rebind; the nutrition screen then calls
   * executePendingBindings to apply it immediately.
   */
  public abstract void setViewModel(@Nullable OrderNutritionProductComponentViewModel viewModel);

  @Nullable
  public OrderNutritionProductComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductComponentInflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so adapters supplied through it apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ProductComponentInflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductComponentInflaterBinding>inflateInternal(inflater, R.layout.product_component_inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ProductComponentInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves the caller to add the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductComponentInflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<ProductComponentInflaterBinding>inflateInternal(inflater, R.layout.product_component_inflater, null, false, component);
  }

  public static ProductComponentInflaterBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductComponentInflaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in must be the one the view came from for the cast to succeed.
    return (ProductComponentInflaterBinding)bind(component, view, R.layout.product_component_inflater);
  }
}
