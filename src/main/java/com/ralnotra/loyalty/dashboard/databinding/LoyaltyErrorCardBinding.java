/*
 * Binds the card, message and retry views of loyalty_error_card, and carries three bindable
 * values, an empty flag and two message strings, that choose what the card shows. The getters read
 * the protected fields directly. The setters are abstract so the subclass can mark its dirty bits
 * and schedule a rebind whenever a value changes. The static factories inflate or attach to the
 * layout as the other bindings do, using DataBindingUtil's default component when none is passed.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of a section's outage message (loyalty_error_card): shown when the store or delivery does not support loyalty.
 */
public abstract class LoyaltyErrorCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView errorCard;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView errorCardMessage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView errorCardRetry;

  /**
   * A Boolean rather than a boolean, so it is null until something sets it; the subclass unboxes
   * null as false.
   */
  @Bindable
  protected java.lang.Boolean mIsEmpty;

  /**
   * Shown on the message view while the empty flag is false or null.
   */
  @Bindable
  protected java.lang.String mErrorText;

  /**
   * Shown on the message view instead of the error text when the empty flag is true.
   */
  @Bindable
  protected java.lang.String mEmptyText;

  protected LoyaltyErrorCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView errorCard, com.ralnotra.mcduikit.widget.McDTextView errorCardMessage, com.ralnotra.mcduikit.widget.McDTextView errorCardRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCard = errorCard;
    this.errorCardMessage = errorCardMessage;
    this.errorCardRetry = errorCardRetry;
  }

  /**
   * Implemented by the subclass, which also writes mIsEmpty; setting the field directly would skip
   * the dirty bit and the rebind.
   */
  public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);

  /**
   * Returns null until setIsEmpty has been called.
   */
  @Nullable
  public java.lang.Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * The subclass stores the value and marks only the message text for update.
   */
  public abstract void setErrorText(@Nullable java.lang.String errorText);

  @Nullable
  public java.lang.String getErrorText() {
    return mErrorText;
  }

  /**
   * Like setErrorText, this only affects the message text; it is shown only while the empty flag
   * is true.
   */
  public abstract void setEmptyText(@Nullable java.lang.String emptyText);

  @Nullable
  public java.lang.String getEmptyText() {
    return mEmptyText;
  }

  @NonNull
  public static LoyaltyErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LoyaltyErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflate paths end here with the loyalty_error_card layout; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<LoyaltyErrorCardBinding>inflateInternal(inflater, R.layout.loyalty_error_card, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<LoyaltyErrorCardBinding>inflateInternal(inflater, R.layout.loyalty_error_card, null, false, component);
  }

  public static LoyaltyErrorCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyErrorCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from loyalty_error_card for the cast to hold.
    return (LoyaltyErrorCardBinding)bind(component, view, R.layout.loyalty_error_card);
  }
}
