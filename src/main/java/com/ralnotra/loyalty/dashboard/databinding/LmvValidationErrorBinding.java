/*
 * Exposes the container and the error text view of the lmv_validation_error layout, and provides
 * inflate and bind factories for it. When no component is given, the factories use
 * DataBindingUtil's default component. The concrete subclass finds both views and passes them in.
 * There are no bindable variables, so the error shown has to be set on the exposed text view.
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
 * Binding of the validation error row under a receipt-entry field (lmv_validation_error): the row and its text.
 */
public abstract class LmvValidationErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout validationErrorContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryValidationErrorText;

  /**
   * The constructor takes the text view first and the container second, unlike the field order.
   * The subclass passes its slot 2 and then slot 1 to match, so reordering either side swaps the
   * casts.
   */
  protected LmvValidationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryValidationErrorText, android.widget.LinearLayout validationErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logAMissedVisitReceiptEntryValidationErrorText = logAMissedVisitReceiptEntryValidationErrorText;
    this.validationErrorContainer = validationErrorContainer;
  }

  @NonNull
  public static LmvValidationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LmvValidationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here with the lmv_validation_error layout.
    return ViewDataBinding.<LmvValidationErrorBinding>inflateInternal(inflater, R.layout.lmv_validation_error, root, attachToRoot, component);
  }

  @NonNull
  public static LmvValidationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmvValidationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the result is a detached view.
    return ViewDataBinding.<LmvValidationErrorBinding>inflateInternal(inflater, R.layout.lmv_validation_error, null, false, component);
  }

  public static LmvValidationErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmvValidationErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an lmv_validation_error inflation for the cast to hold.
    return (LmvValidationErrorBinding)bind(component, view, R.layout.lmv_validation_error);
  }
}
