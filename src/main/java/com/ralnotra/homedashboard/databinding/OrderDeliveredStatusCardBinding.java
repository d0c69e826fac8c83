/*
 * Exposes the order_delivered_status_card layout as a typed object. It holds seven views as final
 * fields: a status text, an order tracker view, an ETA container with hint and value texts, and
 * track and help texts. It also holds a bindable click handler. inflate creates the views through
 * ViewDataBinding.inflateInternal, while bind wraps views that already exist; calls without a
 * component use DataBindingUtil's default one. The subclass stores the handler and wires only the
 * track and help views to it.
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
 * Binding of the delivery status card "order_delivered_status_card" of the home delivery hero: tracking opens the order tracker, help opens the FAQ.
 */
public abstract class OrderDeliveredStatusCardBinding extends ViewDataBinding {
  /**
   * Its text is read at click time by both listeners in the subclass and passed to the handler.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus;

  /**
   * executeBindings never reads or sets this view; any state on it must be set directly through
   * this field.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.OrderTrackerView orderStatusTracker;

  /**
   * Holds the ETA views. Like the tracker, it is exposed only as a field and untouched by the
   * bindings.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerEta;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvEtaHint;

  /**
   * No binding writes this text; callers set it directly.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvEtaValue;

  /**
   * Its own text, read at click time, is the first argument of the track callback.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder;

  /**
   * Its listener passes only the status text to the handler.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvGetHelp;

  @Bindable
  protected com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler mClickHandler;

  /**
   * Parameters are in alphabetical name order, unlike the lookup slots, so they must be matched by
   * name, not position.
   */
  protected OrderDeliveredStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerEta, com.ralnotra.mcduikit.widget.OrderTrackerView orderStatusTracker, com.ralnotra.mcduikit.widget.McDTextView tvEtaHint, com.ralnotra.mcduikit.widget.McDTextView tvEtaValue, com.ralnotra.mcduikit.widget.McDTextView tvGetHelp, com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus, com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEta = containerEta;
    this.orderStatusTracker = orderStatusTracker;
    this.tvEtaHint = tvEtaHint;
    this.tvEtaValue = tvEtaValue;
    this.tvGetHelp = tvGetHelp;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTrackOrder = tvTrackOrder;
  }

  public abstract void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler clickHandler);

  @Nullable
  public com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent, which is null unless an app-wide component has
   * been set.
   */
  @NonNull
  public static OrderDeliveredStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static OrderDeliveredStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the card to root; false uses root, if any,
    // only for layout parameters.
    return ViewDataBinding.<OrderDeliveredStatusCardBinding>inflateInternal(inflater, R.layout.order_delivered_status_card, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so parent-dependent layout parameters of the card are not applied.
   */
  @NonNull
  public static OrderDeliveredStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDeliveredStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderDeliveredStatusCardBinding>inflateInternal(inflater, R.layout.order_delivered_status_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_delivered_status_card instead of creating new views.
   */
  public static OrderDeliveredStatusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDeliveredStatusCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDeliveredStatusCardBinding)bind(component, view, R.layout.order_delivered_status_card);
  }
}
