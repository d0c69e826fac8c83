/*
 * Gives typed access to a product tile of the filtered list through four final view fields, set
 * once by the constructor from the concrete binding's mapped views. The inflate overloads without
 * a component use the default binding component and delegate to the deprecated ones, which pass
 * R.layout.order_plp_default_item_v2 to inflateInternal. bind attaches to a view already inflated
 * from that layout.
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
 * Binding of a product tile of the filtered product list: image, title, calories and price, and the add button.
 */
public abstract class OrderPlpDefaultItemV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addButton;

  @NonNull
  public final android.widget.TextView caloriePriceInfo;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productTitle;

  /**
   * The four views arrive in alphabetical order of their names, which is the order in which the
   * concrete binding casts bindings[1] to bindings[4]. Swapping two arguments of the same type,
   * such as the two TextViews, would compile but bind the wrong views.
   */
  protected OrderPlpDefaultItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button addButton, android.widget.TextView caloriePriceInfo, android.widget.ImageView productImage, android.widget.TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.caloriePriceInfo = caloriePriceInfo;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @NonNull
  public static OrderPlpDefaultItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPlpDefaultItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tile is not added to
    // it.
    return ViewDataBinding.<OrderPlpDefaultItemV2Binding>inflateInternal(inflater, R.layout.order_plp_default_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderPlpDefaultItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPlpDefaultItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the tile comes back detached.
    return ViewDataBinding.<OrderPlpDefaultItemV2Binding>inflateInternal(inflater, R.layout.order_plp_default_item_v2, null, false, component);
  }

  public static OrderPlpDefaultItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPlpDefaultItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (OrderPlpDefaultItemV2Binding)bind(component, view, R.layout.order_plp_default_item_v2);
  }
}
