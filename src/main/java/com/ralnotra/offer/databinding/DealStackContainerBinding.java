/*
 * Returns a binding of the deal_stack_container layout, either by inflating it afresh or by
 * wrapping an existing view inflated from it. The short overloads fill in DataBindingUtil's
 * default component and forward to their deprecated counterparts, which pass the layout id to
 * ViewDataBinding. What comes back is the concrete subclass the library creates for this layout.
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
 * Binding of the deal stack container; no code in the module reads a view or variable of it, so it binds none.
 */
public abstract class DealStackContainerBinding extends ViewDataBinding {
  protected DealStackContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DealStackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with false here gives the same result as the one-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealStackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to supply the top
    // view's layout params.
    return ViewDataBinding.<DealStackContainerBinding>inflateInternal(inflater, R.layout.deal_stack_container, root, attachToRoot, component);
  }

  @NonNull
  public static DealStackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealStackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealStackContainerBinding>inflateInternal(inflater, R.layout.deal_stack_container, null, false, component);
  }

  public static DealStackContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealStackContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this layout's binding type, the same type the inflate overloads hand
    // back.
    return (DealStackContainerBinding)bind(component, view, R.layout.deal_stack_container);
  }
}
