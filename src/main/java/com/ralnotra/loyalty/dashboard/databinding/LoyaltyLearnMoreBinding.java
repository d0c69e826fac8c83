/*
 * Gives typed access to the loyalty_learn_more layout, which exposes no child views or variables
 * here, so the binding is only a handle to the inflated root. The inflate and bind methods without
 * a component argument look up DataBindingUtil's default component and forward it to the overloads
 * that take one. Those overloads hand the layout's resource id to the library.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the learn-more section (LearnMoreFragment) (loyalty_learn_more).
 */
public abstract class LoyaltyLearnMoreBinding extends ViewDataBinding {
  /**
   * Called by the concrete subclass; with no child views to store, it just passes its arguments to
   * ViewDataBinding.
   */
  protected LoyaltyLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoyaltyLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LoyaltyLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the binding the library builds for this layout id, already tied to
    // the inflated root.
    return ViewDataBinding.<LoyaltyLearnMoreBinding>inflateInternal(inflater, R.layout.loyalty_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyLearnMoreBinding>inflateInternal(inflater, R.layout.loyalty_learn_more, null, false, component);
  }

  public static LoyaltyLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing root view instead of inflating a new one.
    return (LoyaltyLearnMoreBinding)bind(component, view, R.layout.loyalty_learn_more);
  }
}
