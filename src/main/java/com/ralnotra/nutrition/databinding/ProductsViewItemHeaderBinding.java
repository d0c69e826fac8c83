/*
 * Base class for the grid's header item: one image and two text views as final, non-null fields,
 * and the NutritionGridItemModel they show. The concrete binding finds the views, hands them to
 * the constructor and implements setItem; getItem returns the stored field. Each plain inflate or
 * bind forwards to a deprecated variant with the default component. That variant calls into
 * ViewDataBinding with this layout's id.
 */
package com.ralnotra.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.nutrition.R;
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel;

/**
 * Binding of the hero banner of the nutrition product grid (products_view_item_header): the first product's image, its name and the configured text under it.
 */
public abstract class ProductsViewItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productsViewItemHeaderImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productsViewItemHeaderTxt;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productsViewItemHeaderBottomTxt;

  /**
   * Written by the subclass in setItem and read by getItem; null until an item is set.
   */
  @Bindable
  protected NutritionGridItemModel mItem;

  /**
   * The image comes first, then the title, then the bottom text; the two text views share a type,
   * so swapping them still compiles but binds each to the other's field.
   */
  protected ProductsViewItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productsViewItemHeaderImage, com.ralnotra.mcduikit.widget.McDTextView productsViewItemHeaderTxt, com.ralnotra.mcduikit.widget.McDTextView productsViewItemHeaderBottomTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsViewItemHeaderImage = productsViewItemHeaderImage;
    this.productsViewItemHeaderTxt = productsViewItemHeaderTxt;
    this.productsViewItemHeaderBottomTxt = productsViewItemHeaderBottomTxt;
  }

  /**
   * The subclass stores the item and requests a rebind; the views change on the next binding pass.
   */
  public abstract void setItem(@Nullable NutritionGridItemModel item);

  @Nullable
  public NutritionGridItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ProductsViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsViewItemHeaderBinding>inflateInternal(inflater, R.layout.products_view_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container.
    return ViewDataBinding.<ProductsViewItemHeaderBinding>inflateInternal(inflater, R.layout.products_view_item_header, null, false, component);
  }

  public static ProductsViewItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsViewItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in must be the one the view was inflated from for the cast to hold.
    return (ProductsViewItemHeaderBinding)bind(component, view, R.layout.products_view_item_header);
  }
}
