/*
 * Gives typed entry points to inflate or attach the meal selection placeholder layout. The inflate
 * overloads without a component use the default binding component and delegate to the deprecated
 * ones, which pass R.layout.pdp_evm_skeleton_v2 to inflateInternal. bind does the same for an
 * inflated view. No view is held, so the constructor only forwards its arguments.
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
 * Binding of the meal selection placeholder while it loads (no views of it are looked up or bound).
 */
public abstract class PdpEvmSkeletonV2Binding extends ViewDataBinding {
  protected PdpEvmSkeletonV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PdpEvmSkeletonV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdpEvmSkeletonV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<PdpEvmSkeletonV2Binding>inflateInternal(inflater, R.layout.pdp_evm_skeleton_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PdpEvmSkeletonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdpEvmSkeletonV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached.
    return ViewDataBinding.<PdpEvmSkeletonV2Binding>inflateInternal(inflater, R.layout.pdp_evm_skeleton_v2, null, false, component);
  }

  public static PdpEvmSkeletonV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdpEvmSkeletonV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id.
    return (PdpEvmSkeletonV2Binding)bind(component, view, R.layout.pdp_evm_skeleton_v2);
  }
}
