/*
 * Gives callers two ways to get a binding for the store_unsupported_loyalty_toast layout: inflate
 * a new one, or bind an existing view. The binding exposes eight views and three bindable
 * properties: the arch pass text, a click listener and a visibility flag. The constructor stores
 * the views in final public fields. Each property has a public getter here and an abstract setter,
 * so the class never writes the property fields. Inflate overloads end in inflateInternal with the
 * layout id, bind overloads look it up for a given view, and the forms without a component use
 * DataBindingUtil's default.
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
 * Binding of the outage message (store_unsupported_loyalty_toast): a section's delivery outage line (the bonus and
 * reward sections) and the hub's arch pass banner when the store or delivery does not support loyalty.
 */
public abstract class StoreUnsupportedLoyaltyToastBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor, so callers can change the alert, the
   * arch pass container and the text views directly alongside the bound properties.
   */
  @NonNull
  public final android.widget.LinearLayout alertBackground;

  @NonNull
  public final android.widget.ImageView alertIcon;

  @NonNull
  public final android.view.View alertLine;

  @NonNull
  public final android.widget.LinearLayout archPassContainer;

  @NonNull
  public final android.widget.LinearLayout deliveryOutageError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardStoreUnsupportedError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView storeDetailsView;

  @Bindable
  protected java.lang.String mArchPassData;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected java.lang.Boolean mIsVisible;

  /**
   * Arguments are stored in the order given, so a subclass must pass the eight views in exactly
   * this order. Several share a type, for example the two LinearLayouts, the alert background and
   * arch pass container, so a swap would still compile.
   */
  protected StoreUnsupportedLoyaltyToastBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout alertBackground, android.widget.ImageView alertIcon, android.view.View alertLine, android.widget.LinearLayout archPassContainer, android.widget.LinearLayout deliveryOutageError, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardStoreUnsupportedError, com.ralnotra.mcduikit.widget.McDTextView storeDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBackground = alertBackground;
    this.alertIcon = alertIcon;
    this.alertLine = alertLine;
    this.archPassContainer = archPassContainer;
    this.deliveryOutageError = deliveryOutageError;
    this.loyaltyDashboardDeliveryOutageError = loyaltyDashboardDeliveryOutageError;
    this.loyaltyDashboardStoreUnsupportedError = loyaltyDashboardStoreUnsupportedError;
    this.storeDetailsView = storeDetailsView;
  }

  /**
   * The setter is abstract, so a subclass decides how a new value is stored and which views are
   * refreshed.
   */
  public abstract void setArchPassData(@Nullable java.lang.String archPassData);

  @Nullable
  public java.lang.String getArchPassData() {
    // Returns the field as it stands; nothing in this class assigns it, so it stays null until a
    // subclass or package class sets it.
    return mArchPassData;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    // Boxed Boolean, so this can return null before any value is set; callers that unbox it must
    // check for null first.
    return mIsVisible;
  }

  @NonNull
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls only whether the view joins root; root still provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreUnsupportedLoyaltyToastBinding>inflateInternal(inflater, R.layout.store_unsupported_loyalty_toast, root, attachToRoot, component);
  }

  @NonNull
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<StoreUnsupportedLoyaltyToastBinding>inflateInternal(inflater, R.layout.store_unsupported_loyalty_toast, null, false, component);
  }

  public static StoreUnsupportedLoyaltyToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the view should be the root of
    // store_unsupported_loyalty_toast for the cast to this type to hold.
    return (StoreUnsupportedLoyaltyToastBinding)bind(component, view, R.layout.store_unsupported_loyalty_toast);
  }
}
