/*
 * Abstract data-binding holder for the choice page bottom bar, exposing the add-to-order view and
 * the fragment variable that receives its clicks. setFragment is abstract so the subclass can
 * record the change and schedule a rebind. getFragment returns the last value set, or null before
 * any. The overloads without a component use DataBindingUtil's default and delegate to those that
 * take one, which give the layout resource so the library can pick the matching binding.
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
 * Binding of the choice page bottom bar (quantity and add-to-bag area): the add-to-bag button.
 */
public abstract class OrderPdpChoiceBottomLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView addToOrder;

  /**
   * Set only through setFragment; the subclass reads it when the button is clicked, not during
   * rebinds.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment mFragment;

  /**
   * The subclass passes zero for _localFieldCount, since this layout observes no fields.
   */
  protected OrderPdpChoiceBottomLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView addToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToOrder = addToOrder;
  }

  /**
   * The subclass stores the fragment, sets its dirty bit and requests a rebind.
   */
  public abstract void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static OrderPdpChoiceBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpChoiceBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPdpChoiceBottomLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_choice_bottom_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPdpChoiceBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpChoiceBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<OrderPdpChoiceBottomLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_choice_bottom_layout_v2, null, false, component);
  }

  public static OrderPdpChoiceBottomLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPdpChoiceBottomLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the choice bottom layout, because the binding
    // is resolved by that layout id.
    return (OrderPdpChoiceBottomLayoutV2Binding)bind(component, view, R.layout.order_pdp_choice_bottom_layout_v2);
  }
}
