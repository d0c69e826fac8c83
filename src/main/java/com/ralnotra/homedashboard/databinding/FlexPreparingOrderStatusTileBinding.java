/*
 * Holds the typed views of the preparing-order status tile and its click-handler property, and
 * offers static ways to inflate that layout or bind an existing view. Overloads without a
 * component use DataBindingUtil's default component and fall through to deprecated versions, which
 * call inflateInternal or bind with R.layout.flex_preparing_order_status_tile. The concrete
 * subclass fills the view fields through the protected constructor and implements setClickHandler
 * to store mClickHandler and trigger a rebind.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the delivery status tile "flex_preparing_order_status_tile" of the flexible home layout.
 */
public abstract class FlexPreparingOrderStatusTileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView flexOrderStatusCardDSPImage;

  /**
   * The header's text is what the concrete binding passes to both click callbacks.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardHeader;

  @NonNull
  public final android.widget.ImageView flexOrderStatusCardImage;

  /**
   * Although it is named Label, this is a ConstraintLayout container, not a text view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout flexOrderStatusCardEstimatedArrivalTimeLabel;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardEstimatedArrivalTimeHint;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardEstimatedArrivalTimeValue;

  /**
   * The track and help views are text views whose click listeners are set by the concrete binding.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardTrackButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardGetHelp;

  @Bindable
  protected com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler mClickHandler;

  /**
   * The view parameters are ordered alphabetically by field name, not as declared above, so a
   * subclass's arguments must follow this order.
   */
  protected FlexPreparingOrderStatusTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView flexOrderStatusCardDSPImage, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardEstimatedArrivalTimeHint, androidx.constraintlayout.widget.ConstraintLayout flexOrderStatusCardEstimatedArrivalTimeLabel, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardEstimatedArrivalTimeValue, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardGetHelp, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardHeader, android.widget.ImageView flexOrderStatusCardImage, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardTrackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexOrderStatusCardDSPImage = flexOrderStatusCardDSPImage;
    this.flexOrderStatusCardEstimatedArrivalTimeHint = flexOrderStatusCardEstimatedArrivalTimeHint;
    this.flexOrderStatusCardEstimatedArrivalTimeLabel = flexOrderStatusCardEstimatedArrivalTimeLabel;
    this.flexOrderStatusCardEstimatedArrivalTimeValue = flexOrderStatusCardEstimatedArrivalTimeValue;
    this.flexOrderStatusCardGetHelp = flexOrderStatusCardGetHelp;
    this.flexOrderStatusCardHeader = flexOrderStatusCardHeader;
    this.flexOrderStatusCardImage = flexOrderStatusCardImage;
    this.flexOrderStatusCardTrackButton = flexOrderStatusCardTrackButton;
  }

  /**
   * Accepts null, which leads the concrete binding to remove both listeners on its next pass.
   */
  public abstract void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler clickHandler);

  @Nullable
  public com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Fetches the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FlexPreparingOrderStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FlexPreparingOrderStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlexPreparingOrderStatusTileBinding>inflateInternal(inflater, R.layout.flex_preparing_order_status_tile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is unattached and carries no layout params from a parent.
   */
  @NonNull
  public static FlexPreparingOrderStatusTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexPreparingOrderStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlexPreparingOrderStatusTileBinding>inflateInternal(inflater, R.layout.flex_preparing_order_status_tile, null, false, component);
  }

  /**
   * Binds a view previously inflated from flex_preparing_order_status_tile.
   */
  public static FlexPreparingOrderStatusTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexPreparingOrderStatusTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (FlexPreparingOrderStatusTileBinding)bind(component, view, R.layout.flex_preparing_order_status_tile);
  }
}
