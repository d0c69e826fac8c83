/*
 * Gives typed access to the title text view of the plp_subcategory_title_view_v2 layout and
 * declares two bindable variables: a String name and an ObservableBoolean focus state. Their
 * getters are here and their setters are abstract, left to the concrete binding. The static
 * inflate and bind overloads all pass the same layout id to ViewDataBinding and use the default
 * binding component when none is given.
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
 * Binding of a sub-category title row of the product list: its name and focus state.
 */
public abstract class PlpSubcategoryTitleViewV2Binding extends ViewDataBinding {
  /**
   * The one view the layout exposes, assigned once in the constructor.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView plpSubcategoryTitleText;

  /**
   * Null until setCategoryName runs.
   */
  @Bindable
  protected java.lang.String mCategoryName;

  /**
   * Held as an ObservableBoolean, so its value can change without another setter call; the setter
   * only swaps which observable instance is held.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mFocusStatus;

  /**
   * Stores the title view found by the subclass; the superclass keeps the component, root and
   * observed-field count.
   */
  protected PlpSubcategoryTitleViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView plpSubcategoryTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plpSubcategoryTitleText = plpSubcategoryTitleText;
  }

  public abstract void setCategoryName(@Nullable java.lang.String categoryName);

  @Nullable
  public java.lang.String getCategoryName() {
    return mCategoryName;
  }

  /**
   * Abstract; a null argument is allowed by the annotation.
   */
  public abstract void setFocusStatus(@Nullable androidx.databinding.ObservableBoolean focusStatus);

  @Nullable
  public androidx.databinding.ObservableBoolean getFocusStatus() {
    return mFocusStatus;
  }

  /**
   * With attachToRoot true the title row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PlpSubcategoryTitleViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpSubcategoryTitleViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlpSubcategoryTitleViewV2Binding>inflateInternal(inflater, R.layout.plp_subcategory_title_view_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned row is not attached anywhere.
   */
  @NonNull
  public static PlpSubcategoryTitleViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpSubcategoryTitleViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlpSubcategoryTitleViewV2Binding>inflateInternal(inflater, R.layout.plp_subcategory_title_view_v2, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static PlpSubcategoryTitleViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlpSubcategoryTitleViewV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PlpSubcategoryTitleViewV2Binding)bind(component, view, R.layout.plp_subcategory_title_view_v2);
  }
}
