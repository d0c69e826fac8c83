/*
 * Gives typed access to the image, header and description views of activity_order_cancellation,
 * and holds one bindable fragment variable. The static inflate and bind methods go through the
 * data binding library with this layout id. The concrete binding then stores the views through the
 * constructor, and the fragment is set later through the abstract setter.
 */
package com.ralnotra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.order.R;
import com.ralnotra.readyonarrival.view.fragment.ROACancellationFragment;

/**
 * Binding of the ready-on-arrival order-cancellation view, with the fragment that handles its button.
 */
public abstract class ActivityOrderCancellationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityOrderCancellationIv;

  @NonNull
  public final McDTextView activityOrderCancellationTvDescription;

  @NonNull
  public final McDTextView activityOrderCancellationTvHeader;

  /**
   * Null until setFragment runs. The concrete binding reads it when its button is clicked and
   * ignores the click while it is null.
   */
  @Bindable
  protected ROACancellationFragment mFragment;

  /**
   * Views are taken by position: image, then description, then header. The concrete binding must
   * pass them in exactly this order.
   */
  protected ActivityOrderCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityOrderCancellationIv, McDTextView activityOrderCancellationTvDescription,
      McDTextView activityOrderCancellationTvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOrderCancellationIv = activityOrderCancellationIv;
    this.activityOrderCancellationTvDescription = activityOrderCancellationTvDescription;
    this.activityOrderCancellationTvHeader = activityOrderCancellationTvHeader;
  }

  public abstract void setFragment(@Nullable ROACancellationFragment fragment);

  /**
   * Returns null before setFragment has been called.
   */
  @Nullable
  public ROACancellationFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ActivityOrderCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_order_cancellation, whatever binding component is passed.
    return ViewDataBinding.<ActivityOrderCancellationBinding>inflateInternal(inflater, R.layout.activity_order_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached and layout parameters that need
    // a parent are not applied.
    return ViewDataBinding.<ActivityOrderCancellationBinding>inflateInternal(inflater, R.layout.activity_order_cancellation, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static ActivityOrderCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderCancellationBinding)bind(component, view, R.layout.activity_order_cancellation);
  }
}
