/*
 * Declares the typed binding for the product details layout, with references to its views, to
 * three nested bindings of included layouts, and two bindable variables: the fragment and the view
 * model. A concrete subclass gets the resolved views through the protected constructor. It
 * implements the two setters, which store the variable and schedule a rebind. Callers get an
 * instance from the static inflate or bind methods, which all use the same layout resource, and
 * then set the fragment and view model so the next rebind can pass them on.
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
 * Binding of the product details page fragment.
 */
public abstract class FragmentOrderPdpV2Binding extends ViewDataBinding {
  /**
   * Nested binding of the included outage block layout rather than a view, so that layout's own
   * views are reached through this field.
   */
  @NonNull
  public final LayoutOutageBlockBinding layoutOutageBlock;

  /**
   * Nested binding of the included meal quantity selector layout; its views are reached through
   * this binding.
   */
  @NonNull
  public final OrderPdpMealQuantitySelectorLayoutv2Binding makeMeal;

  @NonNull
  public final android.widget.LinearLayout productInformation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dimensionRecyclerView;

  @NonNull
  public final android.widget.LinearLayout choiceSubheaderLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView choiceRecyclerView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizationHeader;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizationDetail;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizeIngredients;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView nutritionIngredient;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView sugarDisclaimerTextview;

  @NonNull
  public final android.widget.LinearLayout quantityContainer;

  @NonNull
  public final android.widget.ImageView quantityMinus;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView quantity;

  @NonNull
  public final android.widget.ImageView quantityPlus;

  @NonNull
  public final android.widget.LinearLayout disclaimerContainer;

  /**
   * Nested binding of the included button layout; the concrete subclass passes the fragment and
   * view model down to it whenever either changes.
   */
  @NonNull
  public final OrderPdpButtonLayoutV2Binding orderPdpButtonLayout;

  /**
   * Written only by setFragment and returned unchanged by getFragment, so it stays null until a
   * caller sets it.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment mFragment;

  /**
   * Written only by setViewModel and returned unchanged by getViewModel, so it stays null until a
   * caller sets it.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel mViewModel;

  /**
   * Receives every view and nested binding already resolved by the framework; _localFieldCount is
   * handed straight to the base class, which sizes its observable field tracking with it.
   */
  protected FragmentOrderPdpV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LayoutOutageBlockBinding layoutOutageBlock, OrderPdpMealQuantitySelectorLayoutv2Binding makeMeal, android.widget.LinearLayout productInformation, androidx.recyclerview.widget.RecyclerView dimensionRecyclerView, android.widget.LinearLayout choiceSubheaderLayout, com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName, androidx.recyclerview.widget.RecyclerView choiceRecyclerView, com.ralnotra.mcduikit.widget.McDTextView customizationHeader, com.ralnotra.mcduikit.widget.McDTextView customizationDetail, com.ralnotra.mcduikit.widget.McDTextView customizeIngredients, com.ralnotra.mcduikit.widget.McDTextView nutritionIngredient, com.ralnotra.mcduikit.widget.McDTextView sugarDisclaimerTextview, android.widget.LinearLayout quantityContainer, android.widget.ImageView quantityMinus, com.ralnotra.mcduikit.widget.McDTextView quantity, android.widget.ImageView quantityPlus, android.widget.LinearLayout disclaimerContainer, OrderPdpButtonLayoutV2Binding orderPdpButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOutageBlock = layoutOutageBlock;
    this.makeMeal = makeMeal;
    this.productInformation = productInformation;
    this.dimensionRecyclerView = dimensionRecyclerView;
    this.choiceSubheaderLayout = choiceSubheaderLayout;
    this.choiceSubheaderName = choiceSubheaderName;
    this.choiceRecyclerView = choiceRecyclerView;
    this.customizationHeader = customizationHeader;
    this.customizationDetail = customizationDetail;
    this.customizeIngredients = customizeIngredients;
    this.nutritionIngredient = nutritionIngredient;
    this.sugarDisclaimerTextview = sugarDisclaimerTextview;
    this.quantityContainer = quantityContainer;
    this.quantityMinus = quantityMinus;
    this.quantity = quantity;
    this.quantityPlus = quantityPlus;
    this.disclaimerContainer = disclaimerContainer;
    this.orderPdpButtonLayout = orderPdpButtonLayout;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it changed and requests a rebind
   * rather than updating views at once.
   */
  public abstract void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot true the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentOrderPdpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component, which the framework
   * passes to binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderPdpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPdpV2Binding>inflateInternal(inflater, R.layout.fragment_order_pdp_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root.
   */
  @NonNull
  public static FragmentOrderPdpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPdpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderPdpV2Binding>inflateInternal(inflater, R.layout.fragment_order_pdp_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from the product details layout; the cast assumes the view came
   * from that layout.
   */
  public static FragmentOrderPdpV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPdpV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderPdpV2Binding)bind(component, view, R.layout.fragment_order_pdp_v2);
  }
}
