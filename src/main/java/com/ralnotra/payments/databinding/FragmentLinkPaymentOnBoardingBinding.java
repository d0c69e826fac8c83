/*
 * Gives typed access to the views of the fragment_link_payment_on_boarding layout and to the click
 * handlers that layout binds. The constructor takes each view the subclass maps and keeps it in a
 * final field. The inflate and bind overloads resolve that layout, and use DataBindingUtil's
 * default component when none is given. setHandlers is left to the subclass. The subclass hands
 * one listener to the five clickable views, so the handler tells them apart only by the View it
 * receives.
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
import com.ralnotra.payments.ui.fragment.LinkPaymentOnBoardingFragment;

/**
 * Binding of the linked payment onboarding coach mark (fragment_link_payment_on_boarding): its
 * image, texts, privacy links and the two bottom buttons, whose clicks go to the handlers.
 */
public abstract class FragmentLinkPaymentOnBoardingBinding extends ViewDataBinding {
  /**
   * One of five views whose clicks go to mHandlers. The others are the close button, the privacy
   * statement link and both bottom buttons.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkCaliforniaPrivacyNoticeLink;

  @NonNull
  public final android.widget.ImageView lpCoachmarkCloseButton;

  /**
   * This view and the views after it that are not clickable are only held for the fragment to use.
   * No binding expression sets them here.
   */
  @NonNull
  public final android.view.View lpCoachmarkContentBackground;

  @NonNull
  public final android.widget.LinearLayout lpCoachmarkContentLayout;

  @NonNull
  public final android.widget.ImageView lpCoachmarkImage;

  /**
   * The LPOff image, title and subtitle are mapped by id only. The binding never changes their
   * content.
   */
  @NonNull
  public final android.widget.ImageView lpCoachmarkLPOffImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkLPOffSubtitle;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkLPOffTitle;

  /**
   * Shares its listener with the right button. onButtonClick receives the Button itself, so the
   * handler can branch on it.
   */
  @NonNull
  public final android.widget.Button lpCoachmarkLeftBottomButton;

  @NonNull
  public final android.widget.LinearLayout lpCoachmarkPrivacyLinksLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkPrivacyStatementLink;

  @NonNull
  public final android.widget.Button lpCoachmarkRightBottomButton;

  /**
   * The layout's root, slot 0 of the mapped views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lpCoachmarkRootLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkSubtitle;

  @NonNull
  public final android.widget.LinearLayout lpCoachmarkTextLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkTitle;

  @Bindable
  protected LinkPaymentOnBoardingFragment.ButtonClickHandlers mHandlers;

  /**
   * _localFieldCount is 0 in the subclass shown. Nothing is observed, so only setHandlers or an
   * invalidation triggers a rebind.
   */
  protected FragmentLinkPaymentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkCaliforniaPrivacyNoticeLink, android.widget.ImageView lpCoachmarkCloseButton, android.view.View lpCoachmarkContentBackground, android.widget.LinearLayout lpCoachmarkContentLayout, android.widget.ImageView lpCoachmarkImage, android.widget.ImageView lpCoachmarkLPOffImage, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkLPOffSubtitle, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkLPOffTitle, android.widget.Button lpCoachmarkLeftBottomButton, android.widget.LinearLayout lpCoachmarkPrivacyLinksLayout, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkPrivacyStatementLink, android.widget.Button lpCoachmarkRightBottomButton, androidx.constraintlayout.widget.ConstraintLayout lpCoachmarkRootLayout, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkSubtitle, android.widget.LinearLayout lpCoachmarkTextLayout, com.ralnotra.mcduikit.widget.McDTextView lpCoachmarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lpCoachmarkCaliforniaPrivacyNoticeLink = lpCoachmarkCaliforniaPrivacyNoticeLink;
    this.lpCoachmarkCloseButton = lpCoachmarkCloseButton;
    this.lpCoachmarkContentBackground = lpCoachmarkContentBackground;
    this.lpCoachmarkContentLayout = lpCoachmarkContentLayout;
    this.lpCoachmarkImage = lpCoachmarkImage;
    this.lpCoachmarkLPOffImage = lpCoachmarkLPOffImage;
    this.lpCoachmarkLPOffSubtitle = lpCoachmarkLPOffSubtitle;
    this.lpCoachmarkLPOffTitle = lpCoachmarkLPOffTitle;
    this.lpCoachmarkLeftBottomButton = lpCoachmarkLeftBottomButton;
    this.lpCoachmarkPrivacyLinksLayout = lpCoachmarkPrivacyLinksLayout;
    this.lpCoachmarkPrivacyStatementLink = lpCoachmarkPrivacyStatementLink;
    this.lpCoachmarkRightBottomButton = lpCoachmarkRightBottomButton;
    this.lpCoachmarkRootLayout = lpCoachmarkRootLayout;
    this.lpCoachmarkSubtitle = lpCoachmarkSubtitle;
    this.lpCoachmarkTextLayout = lpCoachmarkTextLayout;
    this.lpCoachmarkTitle = lpCoachmarkTitle;
  }

  /**
   * The subclass stores the handlers, marks them dirty and requests a rebind. The listeners change
   * on the next pass, not at once.
   */
  public abstract void setHandlers(@Nullable LinkPaymentOnBoardingFragment.ButtonClickHandlers handlers);

  @Nullable
  public LinkPaymentOnBoardingFragment.ButtonClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends its layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentLinkPaymentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_link_payment_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkPaymentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, which suits a fragment returning the root from its view
    // creation.
    return ViewDataBinding.<FragmentLinkPaymentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_link_payment_on_boarding, null, false, component);
  }

  public static FragmentLinkPaymentOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkPaymentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_link_payment_on_boarding.
    return (FragmentLinkPaymentOnBoardingBinding)bind(component, view, R.layout.fragment_link_payment_on_boarding);
  }
}
