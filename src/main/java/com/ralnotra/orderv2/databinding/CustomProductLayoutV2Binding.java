/*
 * Gives custom_product_layout_v2 a typed binding that holds its five id-bearing views as final
 * fields. It also holds four variables (view model, product facade, hero image container and hero
 * image mode), which the implementation stores through the abstract setters. The constructor hands
 * in the views once, while the variables can change. Each getter returns what the last setter call
 * stored, or null before any call. The factories inflate or bind the layout and fall back to the
 * default binding component when none is given.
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
 * Binding of the product information block of the product details page (single choice mode).
 */
public abstract class CustomProductLayoutV2Binding extends ViewDataBinding {
  /**
   * Views come from the inflated layout, are marked non-null and stay fixed for the binding's
   * life.
   */
  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productDetails;

  @NonNull
  public final android.widget.FrameLayout heroImageContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView frozenBeefText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.FavouritesButton favouriteButton;

  /**
   * Bindable, so a setter can announce a change of this property to listeners of the binding by
   * its id.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel mViewModel;

  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade mProductFacade;

  @Bindable
  protected android.view.View mHeroImageContainer;

  @Bindable
  protected java.lang.Integer mHeroImageMode;

  /**
   * The parent constructor runs first, and then each view is stored in the order the caller passes
   * them.
   */
  protected CustomProductLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView productImage, com.ralnotra.mcduikit.widget.McDTextView productDetails, android.widget.FrameLayout heroImageContainer, com.ralnotra.mcduikit.widget.McDTextView frozenBeefText, com.ralnotra.mcduikit.widget.FavouritesButton favouriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productDetails = productDetails;
    this.heroImageContainer = heroImageContainer;
    this.frozenBeefText = frozenBeefText;
    this.favouriteButton = favouriteButton;
  }

  /**
   * The implementation in this package stores the value, flags it dirty and schedules a rebind;
   * the getter below only reads the field.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProductFacade(@Nullable com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade productFacade);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade getProductFacade() {
    return mProductFacade;
  }

  public abstract void setHeroImageContainer(@Nullable android.view.View heroImageContainer);

  @Nullable
  public android.view.View getHeroImageContainer() {
    return mHeroImageContainer;
  }

  public abstract void setHeroImageMode(@Nullable java.lang.Integer heroImageMode);

  @Nullable
  public java.lang.Integer getHeroImageMode() {
    return mHeroImageMode;
  }

  @NonNull
  public static CustomProductLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that have none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProductLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomProductLayoutV2Binding>inflateInternal(inflater, R.layout.custom_product_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProductLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root isn't added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProductLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomProductLayoutV2Binding>inflateInternal(inflater, R.layout.custom_product_layout_v2, null, false, component);
  }

  public static CustomProductLayoutV2Binding bind(@NonNull View view) {
    // Binds a view already inflated from custom_product_layout_v2 rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProductLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (CustomProductLayoutV2Binding)bind(component, view, R.layout.custom_product_layout_v2);
  }
}
