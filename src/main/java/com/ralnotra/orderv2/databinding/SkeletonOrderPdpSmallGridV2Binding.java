/*
 * Abstract binding of one placeholder tile layout that exposes no views or variables, only the
 * constructor and static factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones. Those inflate or bind the
 * tile layout's id through ViewDataBinding.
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
 * Binding of one placeholder image tile of the choice page image section.
 */
public abstract class SkeletonOrderPdpSmallGridV2Binding extends ViewDataBinding {
  /**
   * Subclasses supply the local field count, and nothing else is stored here.
   */
  protected SkeletonOrderPdpSmallGridV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the tile to root; false only borrows root for layout parameters.
   */
  @NonNull
  public static SkeletonOrderPdpSmallGridV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonOrderPdpSmallGridV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkeletonOrderPdpSmallGridV2Binding>inflateInternal(inflater, R.layout.skeleton_order_pdp_small_grid_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tile comes back detached.
   */
  @NonNull
  public static SkeletonOrderPdpSmallGridV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonOrderPdpSmallGridV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkeletonOrderPdpSmallGridV2Binding>inflateInternal(inflater, R.layout.skeleton_order_pdp_small_grid_v2, null, false, component);
  }

  /**
   * Wraps a tile view that is already inflated rather than inflating a new one.
   */
  public static SkeletonOrderPdpSmallGridV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonOrderPdpSmallGridV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonOrderPdpSmallGridV2Binding)bind(component, view, R.layout.skeleton_order_pdp_small_grid_v2);
  }
}
