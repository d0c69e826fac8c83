/*
 * Gives typed access to the views of the activity_link_payment_on_boarding layout and to the view
 * model that layout binds. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Each bind overload wraps a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component. setViewModel is left to the subclass, which
 * stores mViewModel and schedules a rebind.
 */
package com.ralnotra.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.payments.R;
import com.ralnotra.payments.ui.viewmodels.LinkPaymentOnBoardingViewModel;

/**
 * Binding of the linked payment onboarding screen (activity_link_payment_on_boarding): the
 * fragment container and the loader, shown while the view model's showLoader is true.
 */
public abstract class ActivityLinkPaymentOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout linkPaymentOnBoardingContainer;

  /**
   * Its visibility follows the view model's showLoader value and is applied in the subclass's
   * executeBindings.
   */
  @NonNull
  public final android.widget.ProgressBar linkPaymentOnBoardingProgress;

  @Bindable
  protected LinkPaymentOnBoardingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks: 1 in the subclass
   * shown, the showLoader LiveData.
   */
  protected ActivityLinkPaymentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout linkPaymentOnBoardingContainer, android.widget.ProgressBar linkPaymentOnBoardingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkPaymentOnBoardingContainer = linkPaymentOnBoardingContainer;
    this.linkPaymentOnBoardingProgress = linkPaymentOnBoardingProgress;
  }

  public abstract void setViewModel(@Nullable LinkPaymentOnBoardingViewModel viewModel);

  @Nullable
  public LinkPaymentOnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends its layout params unless attachToRoot is true, in which case the inflated
    // layout is added to it.
    return ViewDataBinding.<ActivityLinkPaymentOnBoardingBinding>inflateInternal(inflater, R.layout.activity_link_payment_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the root gets no parent layout params until it is
    // added to a container.
    return ViewDataBinding.<ActivityLinkPaymentOnBoardingBinding>inflateInternal(inflater, R.layout.activity_link_payment_on_boarding, null, false, component);
  }

  public static ActivityLinkPaymentOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkPaymentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_link_payment_on_boarding.
    return (ActivityLinkPaymentOnBoardingBinding)bind(component, view, R.layout.activity_link_payment_on_boarding);
  }
}
