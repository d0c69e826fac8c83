/*
 * Base type for the cancelled-order tile binding. It holds final references to the tile's views
 * and a Bindable click handler. Its static factories either inflate
 * R.layout.flex_order_cancelled_status_tile or attach to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart that takes one, and that counterpart calls into ViewDataBinding.
 * FlexOrderCancelledStatusTileBindingImpl implements setClickHandler and wires the reorder and
 * get-help listeners on rebind.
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
 * Binding of the delivery status tile "flex_order_cancelled_status_tile" of the flexible home layout.
 */
public abstract class FlexOrderCancelledStatusTileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView flexOrderStatusCardDSPImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardHeader;

  /**
   * The cancel time label is a ConstraintLayout container, not text; the hint and value text views
   * are separate fields.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout flexOrderStatusCardCancelTimeLabel;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardCancelTimeHint;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardCancelTimeValue;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardReorderButton;

  /**
   * The Impl's get-help listener passes flexOrderStatusCardHeader's text, not this view's text.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardGetHelp;

  /**
   * Written by setClickHandler in FlexOrderCancelledStatusTileBindingImpl. While it is null, each
   * rebind removes both click listeners.
   */
  @Bindable
  protected com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler mClickHandler;

  /**
   * Parameters run in alphabetical order of the field names, not layout order. Five of the seven
   * are McDTextView, so a swapped argument still compiles and quietly binds the wrong view.
   */
  protected FlexOrderCancelledStatusTileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardCancelTimeHint, androidx.constraintlayout.widget.ConstraintLayout flexOrderStatusCardCancelTimeLabel, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardCancelTimeValue, android.widget.ImageView flexOrderStatusCardDSPImage, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardGetHelp, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardHeader, com.ralnotra.mcduikit.widget.McDTextView flexOrderStatusCardReorderButton) {
    // FlexOrderCancelledStatusTileBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flexOrderStatusCardCancelTimeHint = flexOrderStatusCardCancelTimeHint;
    this.flexOrderStatusCardCancelTimeLabel = flexOrderStatusCardCancelTimeLabel;
    this.flexOrderStatusCardCancelTimeValue = flexOrderStatusCardCancelTimeValue;
    this.flexOrderStatusCardDSPImage = flexOrderStatusCardDSPImage;
    this.flexOrderStatusCardGetHelp = flexOrderStatusCardGetHelp;
    this.flexOrderStatusCardHeader = flexOrderStatusCardHeader;
    this.flexOrderStatusCardReorderButton = flexOrderStatusCardReorderButton;
  }

  /**
   * The Impl stores the handler, marks bit 0x1 dirty and requests a rebind. Listeners therefore
   * change on the next binding pass, not at once.
   */
  public abstract void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler clickHandler);

  @Nullable
  public com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler getClickHandler() {
    // Returns the last handler stored, or null before any is set.
    return mClickHandler;
  }

  @NonNull
  public static FlexOrderCancelledStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FlexOrderCancelledStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the tile to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FlexOrderCancelledStatusTileBinding>inflateInternal(inflater, R.layout.flex_order_cancelled_status_tile, root, attachToRoot, component);
  }

  @NonNull
  public static FlexOrderCancelledStatusTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexOrderCancelledStatusTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tile is not attached and gets no parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<FlexOrderCancelledStatusTileBinding>inflateInternal(inflater, R.layout.flex_order_cancelled_status_tile, null, false, component);
  }

  public static FlexOrderCancelledStatusTileBinding bind(@NonNull View view) {
    // The view must be the root of a flex_order_cancelled_status_tile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexOrderCancelledStatusTileBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view against this layout id and casts it to this type.
    return (FlexOrderCancelledStatusTileBinding)bind(component, view, R.layout.flex_order_cancelled_status_tile);
  }
}
