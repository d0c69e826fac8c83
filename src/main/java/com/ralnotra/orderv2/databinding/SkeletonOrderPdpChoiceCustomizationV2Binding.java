/*
 * Declares the view handles of the choice page image-section layout and the static ways to obtain
 * them. The six public fields are fixed once in the constructor, which the concrete subclass calls
 * with the views it maps. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its component-taking twin. That twin calls
 * into ViewDataBinding with this layout's id.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.R;

/**
 * Binding of the choice page image section: a loader and five placeholder image tiles.
 */
public abstract class SkeletonOrderPdpChoiceCustomizationV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * Each tile is a whole nested binding, not a view; its view is reached through getRoot().
   */
  @NonNull
  public final SkeletonOrderPdpSmallGridV2Binding firstImage;

  @NonNull
  public final SkeletonOrderPdpSmallGridV2Binding secondImage;

  @NonNull
  public final SkeletonOrderPdpSmallGridV2Binding thirdImage;

  @NonNull
  public final SkeletonOrderPdpSmallGridV2Binding fourthImage;

  @NonNull
  public final SkeletonOrderPdpSmallGridV2Binding fifthImage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected SkeletonOrderPdpChoiceCustomizationV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loader, SkeletonOrderPdpSmallGridV2Binding firstImage, SkeletonOrderPdpSmallGridV2Binding secondImage, SkeletonOrderPdpSmallGridV2Binding thirdImage, SkeletonOrderPdpSmallGridV2Binding fourthImage, SkeletonOrderPdpSmallGridV2Binding fifthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the view is not
   * added to it.
   */
  @NonNull
  public static SkeletonOrderPdpChoiceCustomizationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonOrderPdpChoiceCustomizationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkeletonOrderPdpChoiceCustomizationV2Binding>inflateInternal(inflater, R.layout.skeleton_order_pdp_choice_customization_v2, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout_ attributes are not turned into layout parameters and
   * the result is detached.
   */
  @NonNull
  public static SkeletonOrderPdpChoiceCustomizationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonOrderPdpChoiceCustomizationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkeletonOrderPdpChoiceCustomizationV2Binding>inflateInternal(inflater, R.layout.skeleton_order_pdp_choice_customization_v2, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static SkeletonOrderPdpChoiceCustomizationV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonOrderPdpChoiceCustomizationV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (SkeletonOrderPdpChoiceCustomizationV2Binding)bind(component, view, R.layout.skeleton_order_pdp_choice_customization_v2);
  }
}
