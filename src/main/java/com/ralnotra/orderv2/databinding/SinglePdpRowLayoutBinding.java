/*
 * Declares the binding type for a product details choice row. It exposes one text view,
 * choiceName, and one bindable ChoiceOption variable kept in mItem. The implementing class
 * supplies the view through the constructor and implements setItem; getItem returns the stored
 * value. The static inflate and bind overloads create or attach the binding for the
 * single_pdp_row_layout layout. When no component is passed, they use DataBindingUtil's default
 * component.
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
 * Binding of one choice row of the product details page choice list.
 */
public abstract class SinglePdpRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView choiceName;

  /**
   * Protected so the implementing class assigns it in setItem. It is null until the first set.
   */
  @Bindable
  protected com.ralnotra.orderv2.ui.model.ChoiceOption mItem;

  /**
   * Passes the root and local field count to ViewDataBinding and keeps the text view supplied by
   * the implementing class.
   */
  protected SinglePdpRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView choiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceName = choiceName;
  }

  /**
   * Abstract so the implementation can pair storing the item with marking the binding dirty.
   */
  public abstract void setItem(@Nullable com.ralnotra.orderv2.ui.model.ChoiceOption item);

  @Nullable
  public com.ralnotra.orderv2.ui.model.ChoiceOption getItem() {
    // Returns the stored item only and never reads the text view.
    return mItem;
  }

  @NonNull
  public static SinglePdpRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePdpRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so the inflater does any attaching.
    return ViewDataBinding.<SinglePdpRowLayoutBinding>inflateInternal(inflater, R.layout.single_pdp_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SinglePdpRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePdpRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<SinglePdpRowLayoutBinding>inflateInternal(inflater, R.layout.single_pdp_row_layout, null, false, component);
  }

  public static SinglePdpRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePdpRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (SinglePdpRowLayoutBinding)bind(component, view, R.layout.single_pdp_row_layout);
  }
}
