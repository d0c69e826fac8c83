/*
 * Gives typed access to the views of the plp_sub_category_featured_view_v2 layout. That layout
 * uses the same six view ids and the same four variables as the product item binding, so both
 * tiles expose identical field names. Getters read protected bindable fields. The matching setters
 * are abstract; the concrete subclass stores each value and flags it for rebinding. The static
 * inflate and bind overloads differ only in whether a parent, an attach flag or a binding
 * component is supplied, and without a component the default from DataBindingUtil is used.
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
 * Binding of a featured product tile of the product list: the item container, fixed customization, deposit, meal and meal price texts and the outage list.
 */
public abstract class PlpSubCategoryFeaturedViewV2Binding extends ViewDataBinding {
  /**
   * The six view fields are final and set once in the constructor from the subclass's casts.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView plpProductDepositInfoText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView plpProductFixedCustomizationText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView plpProductMealPriceText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView plpProductMealText;

  @NonNull
  public final android.widget.LinearLayout plpProductOutageList;

  @NonNull
  public final android.widget.LinearLayout productItemContainer;

  /**
   * Written directly by the subclass's setter; null until that setter runs.
   */
  @Bindable
  protected com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel mPlpViewModel;

  /**
   * A Boolean object, so three states are possible: true, false or never set (null).
   */
  @Bindable
  protected java.lang.Boolean mIsMobileOrderAndPay;

  /**
   * Null rather than 0 before setPosition, so a reader must handle the unset case.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Same three-state Boolean form as the mobile-order flag.
   */
  @Bindable
  protected java.lang.Boolean mIsOnOutage;

  /**
   * Receives the views already cast from the bindings array and keeps them in the public fields.
   */
  protected PlpSubCategoryFeaturedViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView plpProductDepositInfoText, com.ralnotra.mcduikit.widget.McDTextView plpProductFixedCustomizationText, com.ralnotra.mcduikit.widget.McDTextView plpProductMealPriceText, com.ralnotra.mcduikit.widget.McDTextView plpProductMealText, android.widget.LinearLayout plpProductOutageList, android.widget.LinearLayout productItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plpProductDepositInfoText = plpProductDepositInfoText;
    this.plpProductFixedCustomizationText = plpProductFixedCustomizationText;
    this.plpProductMealPriceText = plpProductMealPriceText;
    this.plpProductMealText = plpProductMealText;
    this.plpProductOutageList = plpProductOutageList;
    this.productItemContainer = productItemContainer;
  }

  /**
   * Abstract so the implementation can pair the store with its dirty bit and a rebind request.
   */
  public abstract void setPlpViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel plpViewModel);

  @Nullable
  public com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel getPlpViewModel() {
    return mPlpViewModel;
  }

  public abstract void setIsMobileOrderAndPay(@Nullable java.lang.Boolean isMobileOrderAndPay);

  @Nullable
  public java.lang.Boolean getIsMobileOrderAndPay() {
    return mIsMobileOrderAndPay;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setIsOnOutage(@Nullable java.lang.Boolean isOnOutage);

  @Nullable
  public java.lang.Boolean getIsOnOutage() {
    return mIsOnOutage;
  }

  /**
   * Adds the tile to root when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PlpSubCategoryFeaturedViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; the undeprecated overloads reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static PlpSubCategoryFeaturedViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlpSubCategoryFeaturedViewV2Binding>inflateInternal(inflater, R.layout.plp_sub_category_featured_view_v2, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, so the caller has to insert the root view itself.
   */
  @NonNull
  public static PlpSubCategoryFeaturedViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpSubCategoryFeaturedViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlpSubCategoryFeaturedViewV2Binding>inflateInternal(inflater, R.layout.plp_sub_category_featured_view_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from plp_sub_category_featured_view_v2 instead of inflating a
   * new one.
   */
  public static PlpSubCategoryFeaturedViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlpSubCategoryFeaturedViewV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (PlpSubCategoryFeaturedViewV2Binding)bind(component, view, R.layout.plp_sub_category_featured_view_v2);
  }
}
