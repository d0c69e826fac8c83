/*
 * Gives typed access to the product page make-meal block, where makeMeal is the one view held and
 * is fixed at construction. The inflate overloads without a component use the default binding
 * component and call the deprecated ones, which pass
 * R.layout.order_pdp_meal_quantity_selector_layoutv2 to inflateInternal. bind attaches to a view
 * already inflated from that layout.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.R;

/**
 * Binding of the product page block that offers to make the item a meal.
 */
public abstract class OrderPdpMealQuantitySelectorLayoutv2Binding extends ViewDataBinding {
  /**
   * Set once by the constructor from the concrete binding's mapped view; because it is final, it
   * names the same view for the binding's whole life.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView makeMeal;

  protected OrderPdpMealQuantitySelectorLayoutv2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView makeMeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makeMeal = makeMeal;
  }

  @NonNull
  public static OrderPdpMealQuantitySelectorLayoutv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpMealQuantitySelectorLayoutv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root, if any, only
    // supplies layout parameters.
    return ViewDataBinding.<OrderPdpMealQuantitySelectorLayoutv2Binding>inflateInternal(inflater, R.layout.order_pdp_meal_quantity_selector_layoutv2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPdpMealQuantitySelectorLayoutv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpMealQuantitySelectorLayoutv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached.
    return ViewDataBinding.<OrderPdpMealQuantitySelectorLayoutv2Binding>inflateInternal(inflater, R.layout.order_pdp_meal_quantity_selector_layoutv2, null, false, component);
  }

  public static OrderPdpMealQuantitySelectorLayoutv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPdpMealQuantitySelectorLayoutv2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this one layout id and casts the result to this type.
    return (OrderPdpMealQuantitySelectorLayoutv2Binding)bind(component, view, R.layout.order_pdp_meal_quantity_selector_layoutv2);
  }
}
