/*
 * Gives typed access to one entry of the expanded sub-category list from the
 * plp_subcategory_expanded_tab_item_v2 layout: its LinearLayout and its title TextView. It also
 * declares two bindable variables, the shared PLPViewModel and the entry's Integer position. Their
 * getters live here and their setters are abstract. The static inflate and bind overloads all pass
 * the same layout id to ViewDataBinding and use the default binding component when none is given.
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
 * Binding of one sub-category entry of the expanded sub-category list; it holds the list's view model and the entry's position.
 */
public abstract class PlpSubcategoryExpandedTabItemV2Binding extends ViewDataBinding {
  /**
   * In the implementing class this field is the layout's root view itself, taken from slot 0 of
   * the bindings array.
   */
  @NonNull
  public final android.widget.LinearLayout plpSubcategoryItemLayout;

  /**
   * The only other view found by id.
   */
  @NonNull
  public final android.widget.TextView plpSubcategoryItemTitleText;

  /**
   * Null until setPlpViewModel is called; the same view model may be set on every entry.
   */
  @Bindable
  protected com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel mPlpViewModel;

  /**
   * Boxed, so an entry whose position was never set reads null, not 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Keeps the layout and title view the subclass cast from its bindings array.
   */
  protected PlpSubcategoryExpandedTabItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout plpSubcategoryItemLayout, android.widget.TextView plpSubcategoryItemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plpSubcategoryItemLayout = plpSubcategoryItemLayout;
    this.plpSubcategoryItemTitleText = plpSubcategoryItemTitleText;
  }

  /**
   * Abstract so the implementation can record dirty bit 0x1 alongside the store.
   */
  public abstract void setPlpViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel plpViewModel);

  @Nullable
  public com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel getPlpViewModel() {
    return mPlpViewModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot true the entry joins root; otherwise root only provides layout parameters.
   */
  @NonNull
  public static PlpSubcategoryExpandedTabItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpSubcategoryExpandedTabItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlpSubcategoryExpandedTabItemV2Binding>inflateInternal(inflater, R.layout.plp_subcategory_expanded_tab_item_v2, root, attachToRoot, component);
  }

  /**
   * Produces a detached entry that the caller must add to a parent.
   */
  @NonNull
  public static PlpSubcategoryExpandedTabItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlpSubcategoryExpandedTabItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlpSubcategoryExpandedTabItemV2Binding>inflateInternal(inflater, R.layout.plp_subcategory_expanded_tab_item_v2, null, false, component);
  }

  /**
   * Binds an already inflated entry view instead of creating a new one.
   */
  public static PlpSubcategoryExpandedTabItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlpSubcategoryExpandedTabItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PlpSubcategoryExpandedTabItemV2Binding)bind(component, view, R.layout.plp_subcategory_expanded_tab_item_v2);
  }
}
