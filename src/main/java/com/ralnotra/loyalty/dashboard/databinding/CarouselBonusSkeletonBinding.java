/*
 * Gives typed access to the carousel_bonus_skeleton layout and its loadingShimmerContainer view.
 * Static inflate methods create a binding for the layout, and bind attaches one to an already
 * inflated root. The three-argument and one-argument inflate overloads fill in DataBindingUtil's
 * default component. They then call the overloads that take a component, which pass the layout id
 * to inflateInternal. The concrete subclass maps the view tree and calls the constructor with the
 * container it found, so callers only read the public field.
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
 * Binding of the bonus section's loading placeholder (carousel_bonus_skeleton).
 */
public abstract class CarouselBonusSkeletonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the concrete subclass maps for the id
   * loadingShimmerContainer.
   */
  @NonNull
  public final android.widget.LinearLayout loadingShimmerContainer;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
   * fields the binding can track; the concrete subclass passes 0.
   */
  protected CarouselBonusSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout loadingShimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingShimmerContainer = loadingShimmerContainer;
  }

  /**
   * When attachToRoot is true the inflated root is added to the given parent, but the returned
   * binding still refers to this layout's own root view.
   */
  @NonNull
  public static CarouselBonusSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CarouselBonusSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselBonusSkeletonBinding>inflateInternal(inflater, R.layout.carousel_bonus_skeleton, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so layout parameters declared on
   * the XML root are not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static CarouselBonusSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselBonusSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarouselBonusSkeletonBinding>inflateInternal(inflater, R.layout.carousel_bonus_skeleton, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view passed must be the root of
   * carousel_bonus_skeleton.
   */
  public static CarouselBonusSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselBonusSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarouselBonusSkeletonBinding)bind(component, view, R.layout.carousel_bonus_skeleton);
  }
}
