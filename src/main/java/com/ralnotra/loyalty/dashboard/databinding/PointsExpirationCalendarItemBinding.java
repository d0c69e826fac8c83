/*
 * Declares the typed binding for one points_expiration_calendar_item row. It exposes the row's two
 * TextViews as public final fields that the concrete subclass assigns once. The inflate overloads
 * with a parent let a caller take layout params from a container without attaching the row, while
 * bind wraps an existing row view. All overloads end in ViewDataBinding with the
 * points_expiration_calendar_item layout constant and, unless a component is given,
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
 * Binding of a row of the points expiration calendar (PointExpirationHistoryUtil) (points_expiration_calendar_item).
 */
public abstract class PointsExpirationCalendarItemBinding extends ViewDataBinding {
  /**
   * Callers set the text of both TextViews themselves; executeBindings in the subclass never
   * touches them.
   */
  @NonNull
  public final android.widget.TextView pointsExpirationDate;

  @NonNull
  public final android.widget.TextView pointsExpirationPoints;

  /**
   * Both view parameters are TextView, so swapping them at the call site compiles but swaps which
   * view each field refers to.
   */
  protected PointsExpirationCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pointsExpirationDate, android.widget.TextView pointsExpirationPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsExpirationDate = pointsExpirationDate;
    this.pointsExpirationPoints = pointsExpirationPoints;
  }

  @NonNull
  public static PointsExpirationCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the row's layout params from that parent
    // without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PointsExpirationCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsExpirationCalendarItemBinding>inflateInternal(inflater, R.layout.points_expiration_calendar_item, root, attachToRoot, component);
  }

  @NonNull
  public static PointsExpirationCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsExpirationCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PointsExpirationCalendarItemBinding>inflateInternal(inflater, R.layout.points_expiration_calendar_item, null, false, component);
  }

  public static PointsExpirationCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsExpirationCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsExpirationCalendarItemBinding)bind(component, view, R.layout.points_expiration_calendar_item);
  }
}
