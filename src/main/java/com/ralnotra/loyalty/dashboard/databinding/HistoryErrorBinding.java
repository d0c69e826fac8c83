/*
 * Exposes the five views that carry ids in the history_error layout as public final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to their
 * component-taking twins. Those twins hand the layout to ViewDataBinding, which returns the
 * concrete subclass. The fields are set once in the constructor and never reassigned.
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
 * Binding of an error card of the points history screen (history_error): its message texts and the retry button with its spinning refresh icon.
 */
public abstract class HistoryErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout errorContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryErrorSubHeader;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryErrorTitleText;

  @NonNull
  public final android.widget.CheckBox refreshIcon;

  @NonNull
  public final android.widget.LinearLayout retryButton;

  /**
   * The subclass passes each view already found in the inflated tree, in the same order it casts
   * its bindings array, so adding a view means changing both places together.
   */
  protected HistoryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout errorContainer, com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryErrorSubHeader, com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryErrorTitleText, android.widget.CheckBox refreshIcon, android.widget.LinearLayout retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.loyaltyHistoryErrorSubHeader = loyaltyHistoryErrorSubHeader;
    this.loyaltyHistoryErrorTitleText = loyaltyHistoryErrorTitleText;
    this.refreshIcon = refreshIcon;
    this.retryButton = retryButton;
  }

  @NonNull
  public static HistoryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HistoryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument twin, so the layout chosen here decides
    // what the fields point at.
    return ViewDataBinding.<HistoryErrorBinding>inflateInternal(inflater, R.layout.history_error, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a view with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new view is detached and gets no parent layout parameters until a
    // caller adds it somewhere.
    return ViewDataBinding.<HistoryErrorBinding>inflateInternal(inflater, R.layout.history_error, null, false, component);
  }

  public static HistoryErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a history_error inflation for the cast of the untyped bind
    // result to hold.
    return (HistoryErrorBinding)bind(component, view, R.layout.history_error);
  }
}
