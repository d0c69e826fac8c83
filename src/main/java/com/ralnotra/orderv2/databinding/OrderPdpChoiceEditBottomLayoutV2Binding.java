/*
 * Abstract data-binding holder for the choice page bottom bar in edit mode, exposing its save view
 * and no layout variables. The inflate and bind overloads without a component take
 * DataBindingUtil's default component and pass it to the overloads that take one. Those give
 * ViewDataBinding the layout resource id, and it creates the binding for that layout.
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
 * Binding of the choice page bottom bar in edit mode, with its save button.
 */
public abstract class OrderPdpChoiceEditBottomLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView saveChanges;

  /**
   * _localFieldCount is how many observed fields the concrete binding tracks; it is stored by
   * ViewDataBinding.
   */
  protected OrderPdpChoiceEditBottomLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView saveChanges) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveChanges = saveChanges;
  }

  @NonNull
  public static OrderPdpChoiceEditBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpChoiceEditBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPdpChoiceEditBottomLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_choice_edit_bottom_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPdpChoiceEditBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPdpChoiceEditBottomLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<OrderPdpChoiceEditBottomLayoutV2Binding>inflateInternal(inflater, R.layout.order_pdp_choice_edit_bottom_layout_v2, null, false, component);
  }

  public static OrderPdpChoiceEditBottomLayoutV2Binding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPdpChoiceEditBottomLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from the edit bottom layout, since the binding is
    // looked up by that layout id.
    return (OrderPdpChoiceEditBottomLayoutV2Binding)bind(component, view, R.layout.order_pdp_choice_edit_bottom_layout_v2);
  }
}
