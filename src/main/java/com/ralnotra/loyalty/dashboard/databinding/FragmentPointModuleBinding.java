/*
 * Declares the public view fields and bindable variables of the points-module layout, plus the
 * static inflate and bind entry points. The concrete subclass FragmentPointModuleBindingImpl fills
 * the fields from the mapped view array and implements the four setters. Callers get an instance
 * through inflate or bind, then set the variables. Each getter returns the protected field its
 * setter wrote, so it stays null until that setter has run.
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
 * Binding of the loyalty dashboard's points module (fragment_point_module): the points bar, the history
 * link (calls clickHandler.onHistoryClick), the expiring-points button, the store line, the error
 * container and the loading overlay (point_module_skeleton).
 */
public abstract class FragmentPointModuleBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.loyalty.dashboard.ui.PointsProgressBar animatingBar;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDAppCompatTextView appNameHeading;

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.FrameLayout errorContainer;

  @NonNull
  public final android.widget.ImageView locationIcon;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDAppCompatTextView loyaltyDashboardPointsExpiringText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDAppCompatTextView loyaltyDashboardViewHistoryLink;

  /**
   * Not a view but the nested binding of the included skeleton layout, whose root sits inside this
   * layout; the subclass registers it and rebinds it together with this one.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBinding loyaltyOverlayText;

  @NonNull
  public final android.widget.FrameLayout moduleOverlay;

  @NonNull
  public final android.widget.LinearLayout pointsContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pointsExpiringCta;

  /**
   * Holds the root view of the layout; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pointsModuleLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDAppCompatTextView storeInfo;

  /**
   * Read in the subclass's executeBindings to build the click listener of the history link; a null
   * handler leaves the link with no listener.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler mClickHandler;

  @Bindable
  protected com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment mModuleFragment;

  @Bindable
  protected java.lang.String mNoDataPointsString;

  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel mPointModuleViewModel;

  /**
   * Stores the views in the order given. _localFieldCount tells the base class how many observable
   * fields to track, and the subclass passes 1, for the nested skeleton binding.
   */
  protected FragmentPointModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.loyalty.dashboard.ui.PointsProgressBar animatingBar, com.ralnotra.mcduikit.widget.McDAppCompatTextView appNameHeading, android.widget.ImageView backgroundImage, android.widget.FrameLayout errorContainer, android.widget.ImageView locationIcon, com.ralnotra.mcduikit.widget.McDAppCompatTextView loyaltyDashboardPointsExpiringText, com.ralnotra.mcduikit.widget.McDAppCompatTextView loyaltyDashboardViewHistoryLink, com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBinding loyaltyOverlayText, android.widget.FrameLayout moduleOverlay, android.widget.LinearLayout pointsContainer, androidx.constraintlayout.widget.ConstraintLayout pointsExpiringCta, androidx.constraintlayout.widget.ConstraintLayout pointsModuleLayout, com.ralnotra.mcduikit.widget.McDAppCompatTextView storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatingBar = animatingBar;
    this.appNameHeading = appNameHeading;
    this.backgroundImage = backgroundImage;
    this.errorContainer = errorContainer;
    this.locationIcon = locationIcon;
    this.loyaltyDashboardPointsExpiringText = loyaltyDashboardPointsExpiringText;
    this.loyaltyDashboardViewHistoryLink = loyaltyDashboardViewHistoryLink;
    this.loyaltyOverlayText = loyaltyOverlayText;
    this.moduleOverlay = moduleOverlay;
    this.pointsContainer = pointsContainer;
    this.pointsExpiringCta = pointsExpiringCta;
    this.pointsModuleLayout = pointsModuleLayout;
    this.storeInfo = storeInfo;
  }

  /**
   * Implemented in the subclass, which stores the handler, marks its dirty bit and requests a
   * rebind; the view itself changes later, in executeBindings, not here.
   */
  public abstract void setClickHandler(@Nullable com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler clickHandler);

  @Nullable
  public com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setModuleFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment moduleFragment);

  @Nullable
  public com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment getModuleFragment() {
    return mModuleFragment;
  }

  public abstract void setNoDataPointsString(@Nullable java.lang.String noDataPointsString);

  @Nullable
  public java.lang.String getNoDataPointsString() {
    return mNoDataPointsString;
  }

  public abstract void setPointModuleViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel pointModuleViewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel getPointModuleViewModel() {
    return mPointModuleViewModel;
  }

  @NonNull
  public static FragmentPointModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters come from whatever
    // DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentPointModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_point_module and returns its binding; with attachToRoot true the
    // new view is also added to root.
    return ViewDataBinding.<FragmentPointModuleBinding>inflateInternal(inflater, R.layout.fragment_point_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // parent, so the caller must add the view itself.
    return ViewDataBinding.<FragmentPointModuleBinding>inflateInternal(inflater, R.layout.fragment_point_module, null, false, component);
  }

  public static FragmentPointModuleBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_point_module layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointModuleBinding)bind(component, view, R.layout.fragment_point_module);
  }
}
