/*
 * Abstract data-binding holder for the product page button bar. It exposes the add-to-order view
 * and two layout variables: the fragment, which receives clicks, and the view model, which decides
 * whether the button is enabled. The setters are abstract so the subclass can mark each change
 * dirty and schedule a rebind. The getters return the last value set, or null before any.
 * Overloads without a component take DataBindingUtil's default and delegate to those that take
 * one, which name the layout resource.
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
 * Binding of the product page button bar: the add-to-order button.
 */
public abstract class OrderPdpButtonLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView addToOrder;

  /**
   * Set only through setFragment; the subclass reads it when the button is clicked.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment mFragment;

  /**
   * Set through setViewModel; the subclass reads its primaryButtonEnabled on rebind to enable or
   * disable the button.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel mViewModel;

  protected OrderPdpButtonLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView addToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToOrder = addToOrder;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind.
   */
  public abstract void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass stores the value and requests a rebind that re-reads the enabled state.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderPdpButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPdpButtonLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_button_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPdpButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpButtonLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<OrderPdpButtonLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_button_layout_v2, null, false, component);
  }

  public static OrderPdpButtonLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPdpButtonLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the button bar layout, which the library matches by
    // layout id.
    return (OrderPdpButtonLayoutV2Binding)bind(component, view, R.layout.order_pdp_button_layout_v2);
  }
}
