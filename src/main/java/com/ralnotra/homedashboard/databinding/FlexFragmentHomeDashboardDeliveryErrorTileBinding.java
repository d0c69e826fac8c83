/*
 * Abstract data binding for the delivery error tile layout. It holds the tile's image and three
 * text views as final fields, which the constructor sets once. It also has one bindable variable,
 * the tile's click handler: setClickHandler is left to the concrete subclass, and getClickHandler
 * reads mClickHandler. The static inflate and bind overloads end in ViewDataBinding with the
 * tile's layout id, passing DataBindingUtil's default component when none is given.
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
 * Binding of the delivery error tile of the flexible home layout.
 */
public abstract class FlexFragmentHomeDashboardDeliveryErrorTileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDspImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvGetHelp;

  /**
   * Protected, so the subclass's setter can write it; it stays null until a handler is set.
   */
  @Bindable
  protected com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler mClickHandler;

  /**
   * The three McDTextViews come in a different order from the fields. Because they share one type,
   * a swapped argument would compile but bind the wrong view.
   */
  protected FlexFragmentHomeDashboardDeliveryErrorTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDspImage, com.ralnotra.mcduikit.widget.McDTextView tvGetHelp, com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus, com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDspImage = ivDspImage;
    this.tvGetHelp = tvGetHelp;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTrackOrder = tvTrackOrder;
  }

  public abstract void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler clickHandler);

  /**
   * Returns mClickHandler, which is null while no handler has been stored.
   */
  @Nullable
  public com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * With attachToRoot true the tile is added to root; otherwise root only supplies its layout
   * parameters.
   */
  @NonNull
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlexFragmentHomeDashboardDeliveryErrorTileBinding>inflateInternal(inflater, R.layout.flex_fragment_home_dashboard_delivery_error_tile, root, attachToRoot, component);
  }

  @NonNull
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters wait until the caller adds the tile to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlexFragmentHomeDashboardDeliveryErrorTileBinding>inflateInternal(inflater, R.layout.flex_fragment_home_dashboard_delivery_error_tile, null, false, component);
  }

  /**
   * Meant for a view already inflated from flex_fragment_home_dashboard_delivery_error_tile; the
   * cast in the overload below holds only for that layout.
   */
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexFragmentHomeDashboardDeliveryErrorTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlexFragmentHomeDashboardDeliveryErrorTileBinding)bind(component, view, R.layout.flex_fragment_home_dashboard_delivery_error_tile);
  }
}
