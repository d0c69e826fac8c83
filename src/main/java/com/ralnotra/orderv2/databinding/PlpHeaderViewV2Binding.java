/*
 * Gives typed access to the two LinearLayouts of the plp_header_view_v2 layout and the static ways
 * to get a binding for it. A caller either inflates the layout, with or without a parent, or binds
 * a view that is already inflated. Each route passes the same layout id to ViewDataBinding and
 * uses the default binding component when none is given. The class declares no bindable variables,
 * so it carries views only.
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
 * Binding of the product list header: the root header view and the container the nutrition disclaimer is added to.
 */
public abstract class PlpHeaderViewV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout npDisclaimerHeader;

  @NonNull
  public final android.widget.LinearLayout plpRootHeaderView;

  /**
   * Stores the views the subclass has already found in the inflated layout; the superclass keeps
   * the component, the root and the count of observed fields.
   */
  protected PlpHeaderViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout npDisclaimerHeader, android.widget.LinearLayout plpRootHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npDisclaimerHeader = npDisclaimerHeader;
    this.plpRootHeaderView = plpRootHeaderView;
  }

  /**
   * When attachToRoot is true the header is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PlpHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component; the undeprecated overloads forward here with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static PlpHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlpHeaderViewV2Binding>inflateInternal(inflater, R.layout.plp_header_view_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static PlpHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpHeaderViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlpHeaderViewV2Binding>inflateInternal(inflater, R.layout.plp_header_view_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PlpHeaderViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlpHeaderViewV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (PlpHeaderViewV2Binding)bind(component, view, R.layout.plp_header_view_v2);
  }
}
