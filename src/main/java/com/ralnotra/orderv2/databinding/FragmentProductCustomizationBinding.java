/*
 * Declares the typed handle for the fragment_product_customization layout: two text views found by
 * id and a nullable ProductCustomizationViewModel slot. Callers get an instance through an inflate
 * overload or bind, and each of these ends in the library with this layout's id. The concrete
 * subclass supplies the view lookups and the view model setter. saveChanges and removeOrder are
 * final and written only by the constructor, so they are set once the factory call returns.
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
 * Binding of the product customization screen: the list of customizations with the save-changes and remove buttons.
 */
public abstract class FragmentProductCustomizationBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView saveChanges;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView removeOrder;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last set, or
   * null before any call.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.ProductCustomizationViewModel mViewModel;

  /**
   * Takes views the subclass has already found; _localFieldCount is the number of observable slots
   * the subclass tracks.
   */
  protected FragmentProductCustomizationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView saveChanges, com.ralnotra.mcduikit.widget.McDTextView removeOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveChanges = saveChanges;
    this.removeOrder = removeOrder;
  }

  /**
   * The subclass implements this by storing the value, marking a pending change and scheduling a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.ProductCustomizationViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.ProductCustomizationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentProductCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductCustomizationBinding>inflateInternal(inflater, R.layout.fragment_product_customization, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so layout parameters the root would take from a parent
   * are not applied.
   */
  @NonNull
  public static FragmentProductCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductCustomizationBinding>inflateInternal(inflater, R.layout.fragment_product_customization, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentProductCustomizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_product_customization.
   */
  @Deprecated
  public static FragmentProductCustomizationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductCustomizationBinding)bind(component, view, R.layout.fragment_product_customization);
  }
}
