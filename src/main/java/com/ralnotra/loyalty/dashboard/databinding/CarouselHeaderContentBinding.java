/*
 * Gives typed access to the carousel_header_content layout: its header text view and a bindable
 * ViewModel variable. The concrete binding implements setViewModel by storing the value in
 * mViewModel and scheduling a rebind, and getViewModel returns that field. Inflate overloads
 * without a component fill in DataBindingUtil's default component and call inflateInternal with
 * the layout id. bind wraps an already inflated root of this layout.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the bonus section's header text (carousel_header_content).
 */
public abstract class CarouselHeaderContentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete binding maps for the id
   * carouselHeaderText.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView carouselHeaderText;

  @Bindable
  protected androidx.lifecycle.ViewModel mViewModel;

  protected CarouselHeaderContentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView carouselHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselHeaderText = carouselHeaderText;
  }

  /**
   * Implementations must assign mViewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

  /**
   * Returns whatever was last set, including null.
   */
  @Nullable
  public androidx.lifecycle.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarouselHeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CarouselHeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselHeaderContentBinding>inflateInternal(inflater, R.layout.carousel_header_content, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static CarouselHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselHeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarouselHeaderContentBinding>inflateInternal(inflater, R.layout.carousel_header_content, null, false, component);
  }

  /**
   * Creates or finds the binding for an existing carousel_header_content root, using the default
   * component.
   */
  public static CarouselHeaderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselHeaderContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarouselHeaderContentBinding)bind(component, view, R.layout.carousel_header_content);
  }
}
