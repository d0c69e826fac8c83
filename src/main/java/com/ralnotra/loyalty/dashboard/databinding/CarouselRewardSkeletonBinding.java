/*
 * Gives typed access to the carousel_reward_skeleton layout and its loadingContainer view. Static
 * inflate methods create a binding for the layout, and bind attaches one to an already inflated
 * root. Overloads without a component fill in DataBindingUtil's default component before the
 * layout id reaches inflateInternal. The concrete subclass maps the view tree and passes the
 * container it found to the constructor, which stores it in the public field.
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
 * Binding of a section's outage message (carousel_reward_skeleton): shown when the store or delivery does not support loyalty.
 */
public abstract class CarouselRewardSkeletonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the concrete subclass maps for the id
   * loadingContainer.
   */
  @NonNull
  public final android.widget.LinearLayout loadingContainer;

  /**
   * The local field count goes straight to ViewDataBinding; the concrete subclass passes 0 because
   * nothing observable is tracked.
   */
  protected CarouselRewardSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
  }

  /**
   * When attachToRoot is true the root is added to the given parent, while the binding still
   * refers to this layout's own root.
   */
  @NonNull
  public static CarouselRewardSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CarouselRewardSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselRewardSkeletonBinding>inflateInternal(inflater, R.layout.carousel_reward_skeleton, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root comes back detached and its XML
   * layout parameters are not applied until it is added to a parent.
   */
  @NonNull
  public static CarouselRewardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselRewardSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarouselRewardSkeletonBinding>inflateInternal(inflater, R.layout.carousel_reward_skeleton, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view passed must be the root of
   * carousel_reward_skeleton.
   */
  public static CarouselRewardSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselRewardSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarouselRewardSkeletonBinding)bind(component, view, R.layout.carousel_reward_skeleton);
  }
}
