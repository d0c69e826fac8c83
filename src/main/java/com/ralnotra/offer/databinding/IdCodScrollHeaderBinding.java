/*
 * Inflates or binds the scroll header layout through the data binding library and exposes none of
 * its views or variables. Each overload without a component falls back to the library's default
 * component, and each overload without a parent inflates unattached. All inflation therefore ends
 * in inflateInternal with the header's layout id.
 */
package com.ralnotra.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the scroll header of the code screen; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class IdCodScrollHeaderBinding extends ViewDataBinding {
  /**
   * The local field count passes unchanged to the base, which sizes its table of observed fields
   * by it.
   */
  protected IdCodScrollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IdCodScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdCodScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id, parent and attach flag to DataBindingUtil, so
    // attachToRoot matters only when a parent is given.
    return ViewDataBinding.<IdCodScrollHeaderBinding>inflateInternal(inflater, R.layout.id_cod_scroll_header, root, attachToRoot, component);
  }

  @NonNull
  public static IdCodScrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdCodScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the header is not attached, and the caller must add it to a container.
    return ViewDataBinding.<IdCodScrollHeaderBinding>inflateInternal(inflater, R.layout.id_cod_scroll_header, null, false, component);
  }

  public static IdCodScrollHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdCodScrollHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already carry the header layout, and the library's result is cast to this
    // type.
    return (IdCodScrollHeaderBinding)bind(component, view, R.layout.id_cod_scroll_header);
  }
}
