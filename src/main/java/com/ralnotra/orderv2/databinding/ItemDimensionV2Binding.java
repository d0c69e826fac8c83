/*
 * Declares the typed handle for item_dimension_v2: two text views found by id, a nullable
 * OrderPDPViewModel and a nullable Integer position. Each variable is written only through its
 * abstract setter in the subclass and read back by its getter, which returns null until it is set.
 * Instances come from an inflate overload or bind, all ending in the library with this layout's
 * id.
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
 * Binding of one size tile of the product details page size selector.
 */
public abstract class ItemDimensionV2Binding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView dimensionName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView dimensionAbbreviation;

  /**
   * Written only by the subclass's setPdpViewModel.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel mPdpViewModel;

  /**
   * Boxed, so an unset position reads as null rather than 0, and callers that unbox it must check
   * for null first.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The view fields are final and set once here from the subclass's lookups.
   */
  protected ItemDimensionV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView dimensionName, com.ralnotra.mcduikit.widget.McDTextView dimensionAbbreviation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimensionName = dimensionName;
    this.dimensionAbbreviation = dimensionAbbreviation;
  }

  /**
   * The subclass records a pending change for this variable and schedules a rebind.
   */
  public abstract void setPdpViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel pdpViewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel getPdpViewModel() {
    return mPdpViewModel;
  }

  /**
   * Same contract as setPdpViewModel, with its own pending bit in the subclass.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ItemDimensionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDimensionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDimensionV2Binding>inflateInternal(inflater, R.layout.item_dimension_v2, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so parent-derived layout parameters of the root are not
   * applied.
   */
  @NonNull
  public static ItemDimensionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDimensionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDimensionV2Binding>inflateInternal(inflater, R.layout.item_dimension_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_dimension_v2, using the default component.
   */
  public static ItemDimensionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views of item_dimension_v2.
   */
  @Deprecated
  public static ItemDimensionV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDimensionV2Binding)bind(component, view, R.layout.item_dimension_v2);
  }
}
