/*
 * Declares the binding type for the horizontal pickup list item layout. The layout exposes no
 * child views and no variables. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. Overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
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
 * Binding of one pickup option of the horizontal pickup list (no views of it are looked up or bound).
 */
public abstract class PodSelectionHorizontalListItemV2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable local fields the subclass tracks; the implementing
   * class passes 0.
   */
  protected PodSelectionHorizontalListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PodSelectionHorizontalListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload behaves exactly like the deprecated one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodSelectionHorizontalListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so here the inflater attaches the view,
    // unlike the toolbar bindings, which call addView themselves.
    return ViewDataBinding.<PodSelectionHorizontalListItemV2Binding>inflateInternal(inflater, R.layout.pod_selection_horizontal_list_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PodSelectionHorizontalListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodSelectionHorizontalListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<PodSelectionHorizontalListItemV2Binding>inflateInternal(inflater, R.layout.pod_selection_horizontal_list_item_v2, null, false, component);
  }

  public static PodSelectionHorizontalListItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodSelectionHorizontalListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (PodSelectionHorizontalListItemV2Binding)bind(component, view, R.layout.pod_selection_horizontal_list_item_v2);
  }
}
