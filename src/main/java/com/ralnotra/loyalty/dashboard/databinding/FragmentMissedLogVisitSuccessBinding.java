/*
 * Holds references to two text views of the thank-you layout and supplies static methods that
 * inflate that layout or bind an existing view of it. Methods without a component pass
 * DataBindingUtil's default component, and the Object-typed overloads forward the layout id to
 * ViewDataBinding. No variables are declared, so the binding carries nothing besides the two
 * views.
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
 * Binding of the log-a-missed-visit thank-you screen (fragment_missed_log_visit_success): its title and the Got it button.
 */
public abstract class FragmentMissedLogVisitSuccessBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the mapped views.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitThankYouScreenTitle;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitThankYouScreenGotItButton;

  /**
   * The button comes before the title in this parameter list, the reverse of the field order.
   * Subclasses must pass them in this order, or the two fields end up swapped.
   */
  protected FragmentMissedLogVisitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitThankYouScreenGotItButton, com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitThankYouScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logAMissedVisitThankYouScreenGotItButton = logAMissedVisitThankYouScreenGotItButton;
    this.logAMissedVisitThankYouScreenTitle = logAMissedVisitThankYouScreenTitle;
  }

  /**
   * attachToRoot chooses whether the root is added to the parent or the parent only supplies its
   * layout parameters.
   */
  @NonNull
  public static FragmentMissedLogVisitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentMissedLogVisitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissedLogVisitSuccessBinding>inflateInternal(inflater, R.layout.fragment_missed_log_visit_success, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add the returned root to a view hierarchy.
   */
  @NonNull
  public static FragmentMissedLogVisitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedLogVisitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissedLogVisitSuccessBinding>inflateInternal(inflater, R.layout.fragment_missed_log_visit_success, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentMissedLogVisitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissedLogVisitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a binding of this layout.
    return (FragmentMissedLogVisitSuccessBinding)bind(component, view, R.layout.fragment_missed_log_visit_success);
  }
}
