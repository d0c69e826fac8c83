/*
 * Abstract data-binding holder for the outage block layout, exposing its one text view; the
 * subclass maps the views and runs the binding passes. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default and delegate to the ones that do. Those pass the
 * layout resource to ViewDataBinding, which picks the binding for that layout.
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
 * Binding of the block that names a product's unavailable items.
 */
public abstract class LayoutOutageBlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView outageItemsText;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the outage block subclass
   * passes zero.
   */
  protected LayoutOutageBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView outageItemsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outageItemsText = outageItemsText;
  }

  @NonNull
  public static LayoutOutageBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutageBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOutageBlockBinding>inflateInternal(inflater, R.layout.layout_outage_block, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOutageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutageBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<LayoutOutageBlockBinding>inflateInternal(inflater, R.layout.layout_outage_block, null, false, component);
  }

  public static LayoutOutageBlockBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so views bound here and views inflated here
    // are handled alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutageBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the outage block layout, since the
    // library resolves the binding by that layout id.
    return (LayoutOutageBlockBinding)bind(component, view, R.layout.layout_outage_block);
  }
}
