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
 * Binding of the linked payment section of the redeem screen; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class LinkedPaymentViewSectionBinding extends ViewDataBinding {
  protected LinkedPaymentViewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkedPaymentViewSectionBinding>inflateInternal(inflater, R.layout.linked_payment_view_section, root, attachToRoot, component);
  }

  @NonNull
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedPaymentViewSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LinkedPaymentViewSectionBinding>inflateInternal(inflater, R.layout.linked_payment_view_section, null, false, component);
  }

  public static LinkedPaymentViewSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkedPaymentViewSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinkedPaymentViewSectionBinding)bind(component, view, R.layout.linked_payment_view_section);
  }
}
