/*
 * Base class for one product tile of the nutrition grid: the image and name views as final,
 * non-null fields, and the NutritionGridItemModel they show. The concrete binding finds the views,
 * passes them to the constructor and implements setItem; getItem returns the stored field. There
 * are three kinds of factory: inflate under a parent, inflate detached, and bind an existing view.
 * Each one forwards to a deprecated variant with the default component.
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
 * Binding of a product tile of the nutrition product grid (products_view_item): its image and name.
 */
public abstract class ProductsViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productsViewItemImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productsViewItemTxt;

  /**
   * Written by the subclass in setItem; null until an item is set.
   */
  @Bindable
  protected NutritionGridItemModel mItem;

  /**
   * The image comes before the text view, matching the field order.
   */
  protected ProductsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productsViewItemImage, com.ralnotra.mcduikit.widget.McDTextView productsViewItemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsViewItemImage = productsViewItemImage;
    this.productsViewItemTxt = productsViewItemTxt;
  }

  /**
   * The subclass stores the item and asks for a rebind, so the tile changes on the next binding
   * pass.
   */
  public abstract void setItem(@Nullable NutritionGridItemModel item);

  @Nullable
  public NutritionGridItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ProductsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsViewItemBinding>inflateInternal(inflater, R.layout.products_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root where it belongs.
    return ViewDataBinding.<ProductsViewItemBinding>inflateInternal(inflater, R.layout.products_view_item, null, false, component);
  }

  public static ProductsViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in must match the view's layout for the cast to hold.
    return (ProductsViewItemBinding)bind(component, view, R.layout.products_view_item);
  }
}
