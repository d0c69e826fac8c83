/*
 * Exposes the views of the deal_loyalty_section_header_view layout as typed final fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding, and the concrete
 * subclass then fills the fields from the view tree. No bindable variables are declared, so the
 * binding only gives typed access to views.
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

public abstract class DealLoyaltySectionHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  /**
   * Filled from the view whose id is loyaltyViewAllEyebrowGroup, not from an id matching this
   * field's name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group eyebrowGroup;

  @NonNull
  public final android.widget.LinearLayout headerContainer;

  @NonNull
  public final android.view.View headerSpacer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllEyebrowText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllHeadingText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllSubHeadingText;

  @NonNull
  public final android.view.View viewTopDivider;

  /**
   * Called only by the concrete subclass after it has resolved each view from the inflated tree;
   * _localFieldCount is the number of observable fields the binding tracks, zero for this layout.
   */
  protected DealLoyaltySectionHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.constraintlayout.widget.Group eyebrowGroup,
      android.widget.LinearLayout headerContainer,
      android.view.View headerSpacer,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllEyebrowText,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllHeadingText,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllSubHeadingText,
      android.view.View viewTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.eyebrowGroup = eyebrowGroup;
    this.headerContainer = headerContainer;
    this.headerSpacer = headerSpacer;
    this.loyaltyViewAllEyebrowText = loyaltyViewAllEyebrowText;
    this.loyaltyViewAllHeadingText = loyaltyViewAllHeadingText;
    this.loyaltyViewAllSubHeadingText = loyaltyViewAllSubHeadingText;
    this.viewTopDivider = viewTopDivider;
  }

  @NonNull
  public static DealLoyaltySectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltySectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltySectionHeaderViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_section_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltySectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltySectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltySectionHeaderViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_section_header_view, null, false, component);
  }

  /**
   * For a view already inflated from deal_loyalty_section_header_view; it wraps that tree without
   * inflating again.
   */
  public static DealLoyaltySectionHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltySectionHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (DealLoyaltySectionHeaderViewBinding)bind(component, view, R.layout.deal_loyalty_section_header_view);
  }
}
