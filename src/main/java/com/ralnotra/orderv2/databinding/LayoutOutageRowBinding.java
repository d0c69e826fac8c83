/*
 * Abstract data-binding holder for the outage row layout, giving access to its one text view; the
 * subclass does the view mapping and the binding passes. The inflate and bind overloads that take
 * no component pass DataBindingUtil's default on to the ones that take one. Those give
 * ViewDataBinding the layout resource so it can build the right binding.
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
 * Binding of the row that says a product is unavailable right now.
 */
public abstract class LayoutOutageRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView outageRowText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the outage row subclass
   * passes zero.
   */
  protected LayoutOutageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView outageRowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outageRowText = outageRowText;
  }

  @NonNull
  public static LayoutOutageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the current default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOutageRowBinding>inflateInternal(inflater, R.layout.layout_outage_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOutageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutOutageRowBinding>inflateInternal(inflater, R.layout.layout_outage_row, null, false, component);
  }

  public static LayoutOutageRowBinding bind(@NonNull View view) {
    // Shares the default component with the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutageRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the outage row layout, because the binding is
    // found through that layout id.
    return (LayoutOutageRowBinding)bind(component, view, R.layout.layout_outage_row);
  }
}
