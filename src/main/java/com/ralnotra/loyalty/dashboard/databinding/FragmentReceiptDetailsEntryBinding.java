/*
 * Declares the view fields of the receipt form and the static inflate and bind entry points for
 * it. Each of the five inputs is a pair of an edit text and its input layout, and each has a
 * nested LmvValidationErrorBinding. The constructor stores every view and registers each nested
 * binding as contained in this one. The two bindable variables are written by abstract setters,
 * and their getters return the stored fields, which are null until a setter has run.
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
 * Binding of the log-a-missed-visit receipt form (fragment_receipt_details_entry): the five fields with their
 * error rows, the privacy text, the submit button and the four links; variables fragment and viewModel.
 */
public abstract class FragmentReceiptDetailsEntryBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryHelpLink;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink;

  /**
   * The same edit-text and input-layout pairing repeats for order total, restaurant number, visit
   * date and visit time.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryOrderNumberEditText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryOrderNumberInputField;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryOrderTotalEditText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryOrderTotalInputField;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryPrivacyStatementLink;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryRestaurantNumberEditText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryRestaurantNumberInputField;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntrySubmitButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryTitle;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryVisitDateEditText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryVisitDateInputField;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryVisitTimeEditText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryVisitTimeInputField;

  /**
   * A nested binding rather than a view, of the same type as the other four error fields.
   */
  @NonNull
  public final LmvValidationErrorBinding orderNumberValidationError;

  @NonNull
  public final LmvValidationErrorBinding orderTotalValidationError;

  @NonNull
  public final LmvValidationErrorBinding restaurantNumberValidationError;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView terms;

  @NonNull
  public final LmvValidationErrorBinding visitDateValidationError;

  @NonNull
  public final LmvValidationErrorBinding visitTimeValidationError;

  /**
   * Bindable variable read through getFragment; a subclass setter must assign it for the getter to
   * see the value.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment mFragment;

  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel mViewModel;

  /**
   * A subclass must pass each view in exactly this position; swapping two views of the same type
   * would still compile but put the wrong view in a field.
   */
  protected FragmentReceiptDetailsEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryHelpLink,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink,
      com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryOrderNumberEditText,
      com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryOrderNumberInputField,
      com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryOrderTotalEditText,
      com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryOrderTotalInputField,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryPrivacyStatementLink,
      com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryRestaurantNumberEditText,
      com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryRestaurantNumberInputField,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntrySubmitButton,
      com.ralnotra.mcduikit.widget.McDTextView logAMissedVisitReceiptEntryTitle,
      com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryVisitDateEditText,
      com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryVisitDateInputField,
      com.ralnotra.mcduikit.widget.McDEditText logAMissedVisitReceiptEntryVisitTimeEditText,
      com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended logAMissedVisitReceiptEntryVisitTimeInputField,
      LmvValidationErrorBinding orderNumberValidationError, LmvValidationErrorBinding orderTotalValidationError,
      LmvValidationErrorBinding restaurantNumberValidationError, android.widget.ScrollView scrollView,
      com.ralnotra.mcduikit.widget.McDTextView terms, LmvValidationErrorBinding visitDateValidationError,
      LmvValidationErrorBinding visitTimeValidationError) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink = logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink;
    this.logAMissedVisitReceiptEntryHelpLink = logAMissedVisitReceiptEntryHelpLink;
    this.logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink = logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink;
    this.logAMissedVisitReceiptEntryOrderNumberEditText = logAMissedVisitReceiptEntryOrderNumberEditText;
    this.logAMissedVisitReceiptEntryOrderNumberInputField = logAMissedVisitReceiptEntryOrderNumberInputField;
    this.logAMissedVisitReceiptEntryOrderTotalEditText = logAMissedVisitReceiptEntryOrderTotalEditText;
    this.logAMissedVisitReceiptEntryOrderTotalInputField = logAMissedVisitReceiptEntryOrderTotalInputField;
    this.logAMissedVisitReceiptEntryPrivacyStatementLink = logAMissedVisitReceiptEntryPrivacyStatementLink;
    this.logAMissedVisitReceiptEntryRestaurantNumberEditText = logAMissedVisitReceiptEntryRestaurantNumberEditText;
    this.logAMissedVisitReceiptEntryRestaurantNumberInputField = logAMissedVisitReceiptEntryRestaurantNumberInputField;
    this.logAMissedVisitReceiptEntrySubmitButton = logAMissedVisitReceiptEntrySubmitButton;
    this.logAMissedVisitReceiptEntryTitle = logAMissedVisitReceiptEntryTitle;
    this.logAMissedVisitReceiptEntryVisitDateEditText = logAMissedVisitReceiptEntryVisitDateEditText;
    this.logAMissedVisitReceiptEntryVisitDateInputField = logAMissedVisitReceiptEntryVisitDateInputField;
    this.logAMissedVisitReceiptEntryVisitTimeEditText = logAMissedVisitReceiptEntryVisitTimeEditText;
    this.logAMissedVisitReceiptEntryVisitTimeInputField = logAMissedVisitReceiptEntryVisitTimeInputField;
    this.orderNumberValidationError = orderNumberValidationError;
    // Registering right after each assignment marks the nested binding as contained in this one,
    // so its rebind requests are routed through this binding instead of being scheduled on their
    // own.
    setContainedBinding(this.orderNumberValidationError);
    this.orderTotalValidationError = orderTotalValidationError;
    setContainedBinding(this.orderTotalValidationError);
    this.restaurantNumberValidationError = restaurantNumberValidationError;
    setContainedBinding(this.restaurantNumberValidationError);
    // scrollView and terms are plain views, so they are stored without registration.
    this.scrollView = scrollView;
    this.terms = terms;
    this.visitDateValidationError = visitDateValidationError;
    setContainedBinding(this.visitDateValidationError);
    this.visitTimeValidationError = visitTimeValidationError;
    setContainedBinding(this.visitTimeValidationError);
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and when the views update.
   */
  public abstract void setFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment fragment);

  @Nullable
  public com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel viewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model, so callers that read it before
    // binding must handle null.
    return mViewModel;
  }

  @NonNull
  public static FragmentReceiptDetailsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil for custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiptDetailsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_receipt_details_entry; with attachToRoot true the new view is
    // also added to root.
    return ViewDataBinding.<FragmentReceiptDetailsEntryBinding>inflateInternal(inflater, R.layout.fragment_receipt_details_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptDetailsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDetailsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a parent, so the caller
    // must attach the view itself.
    return ViewDataBinding.<FragmentReceiptDetailsEntryBinding>inflateInternal(inflater, R.layout.fragment_receipt_details_entry, null, false, component);
  }

  public static FragmentReceiptDetailsEntryBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_receipt_details_entry layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptDetailsEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReceiptDetailsEntryBinding)bind(component, view, R.layout.fragment_receipt_details_entry);
  }
}
