/*
 * Declares the typed binding for points_container_card, with public final fields for its five id'd
 * views: two McDTextView labels and three LinearLayout containers. The concrete subclass fills
 * these fields once in its constructor, so they stay the same for the life of the binding. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * points_container_card layout constant. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding of the points balance card of the points history screen (points_container_card): the points-expiration list, its view more/less button and the redeem button.
 */
public abstract class PointsContainerCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryRedeemNowButton;

  @NonNull
  public final android.widget.LinearLayout pointsExpirationLayout;

  /**
   * A plain LinearLayout, so rows must be added to it as child views; nothing in this binding
   * populates it.
   */
  @NonNull
  public final android.widget.LinearLayout pointsExpirationList;

  @NonNull
  public final android.widget.LinearLayout viewMoreLessBtnContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView viewMoreLessText;

  /**
   * Stores the views in parameter order. The subclass must pass them in exactly this order,
   * because adjacent LinearLayout parameters would accept swapped arguments without a compile
   * error.
   */
  protected PointsContainerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryRedeemNowButton, android.widget.LinearLayout pointsExpirationLayout, android.widget.LinearLayout pointsExpirationList, android.widget.LinearLayout viewMoreLessBtnContainer, com.ralnotra.mcduikit.widget.McDTextView viewMoreLessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyHistoryRedeemNowButton = loyaltyHistoryRedeemNowButton;
    this.pointsExpirationLayout = pointsExpirationLayout;
    this.pointsExpirationList = pointsExpirationList;
    this.viewMoreLessBtnContainer = viewMoreLessBtnContainer;
    this.viewMoreLessText = viewMoreLessText;
  }

  @NonNull
  public static PointsContainerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds
    // binding.getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PointsContainerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsContainerCardBinding>inflateInternal(inflater, R.layout.points_container_card, root, attachToRoot, component);
  }

  @NonNull
  public static PointsContainerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsContainerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the caller must attach binding.getRoot() to a container before it can be
    // shown.
    return ViewDataBinding.<PointsContainerCardBinding>inflateInternal(inflater, R.layout.points_container_card, null, false, component);
  }

  public static PointsContainerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsContainerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the view came from
    // points_container_card.
    return (PointsContainerCardBinding)bind(component, view, R.layout.points_container_card);
  }
}
