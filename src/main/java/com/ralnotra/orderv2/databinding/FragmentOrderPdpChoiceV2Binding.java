/*
 * Declares the product-details layout for products with choices: five included sections held as
 * nested bindings, eighteen id-tagged views and four bindable variables whose setters are left
 * abstract for the concrete subclass. The getters return whatever the last setter stored and are
 * null before any setter is called. Creation goes through inflateInternal or bind with this
 * layout's resource id, using the default binding component when none is given.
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
 * Binding of the product details page fragment for products with choices.
 */
public abstract class FragmentOrderPdpChoiceV2Binding extends ViewDataBinding {
  /**
   * The subclass registers this and the other four includes as contained bindings, so they follow
   * this binding's invalidation and lifecycle owner.
   */
  @NonNull
  public final LayoutOutageRowBinding layoutOutageRow;

  @NonNull
  public final LayoutOutageBlockBinding layoutOutageBlock;

  /**
   * Bound from the skeleton_order_pdp_choice_customization_v2 include, slot 3 in the subclass.
   */
  @NonNull
  public final SkeletonOrderPdpChoiceCustomizationV2Binding imageSection;

  /**
   * The one include that receives a value from this binding: the subclass passes the fragment into
   * it.
   */
  @NonNull
  public final OrderPdpChoiceBottomLayoutV2Binding bottomLayout;

  /**
   * Receives invalidation and the lifecycle owner like the other includes, but no variables from
   * this binding.
   */
  @NonNull
  public final OrderPdpChoiceEditBottomLayoutV2Binding bottomEditLayout;

  /**
   * View found by the content_layout id; separate from mContentLayout below, which holds whatever
   * View a caller sets.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView frozenBeefText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.FavouritesButton favouritesButton;

  /**
   * Field name follows the product_detailss id as it appears in the layout.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView productDetailss;

  @NonNull
  public final android.widget.LinearLayout choiceContainer;

  @NonNull
  public final android.widget.LinearLayout choiceSubheaderLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName1;

  /**
   * Holds the choices list view; this binding sets no adapter on it.
   */
  @NonNull
  public final android.widget.ExpandableListView choiceViewContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizationHeader;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizationDetail;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView customizeIngredients;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView nutritionIngredients;

  @NonNull
  public final android.widget.LinearLayout quantityContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView quantity;

  @NonNull
  public final android.widget.ImageView bottomImage;

  /**
   * The one variable the subclass passes on to a view, by calling bottomLayout.setFragment.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment mFragment;

  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel mViewModel;

  /**
   * Set through setProduct or setVariable with BR.product; null until then.
   */
  @Bindable
  protected com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade mProduct;

  @Bindable
  protected android.view.View mContentLayout;

  /**
   * The subclass passes 5 as _localFieldCount; the nested bindings arrive already built from the
   * includes list, in that list's order.
   */
  protected FragmentOrderPdpChoiceV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LayoutOutageRowBinding layoutOutageRow, LayoutOutageBlockBinding layoutOutageBlock, SkeletonOrderPdpChoiceCustomizationV2Binding imageSection, OrderPdpChoiceBottomLayoutV2Binding bottomLayout, OrderPdpChoiceEditBottomLayoutV2Binding bottomEditLayout, android.widget.LinearLayout contentLayout, android.widget.ImageView productImage, com.ralnotra.mcduikit.widget.McDTextView productName, com.ralnotra.mcduikit.widget.McDTextView frozenBeefText, com.ralnotra.mcduikit.widget.FavouritesButton favouritesButton, com.ralnotra.mcduikit.widget.McDTextView productDetailss, android.widget.LinearLayout choiceContainer, android.widget.LinearLayout choiceSubheaderLayout, com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName, com.ralnotra.mcduikit.widget.McDTextView choiceSubheaderName1, android.widget.ExpandableListView choiceViewContainer, com.ralnotra.mcduikit.widget.McDTextView customizationHeader, com.ralnotra.mcduikit.widget.McDTextView customizationDetail, com.ralnotra.mcduikit.widget.McDTextView customizeIngredients, com.ralnotra.mcduikit.widget.McDTextView nutritionIngredients, android.widget.LinearLayout quantityContainer, com.ralnotra.mcduikit.widget.McDTextView quantity, android.widget.ImageView bottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOutageRow = layoutOutageRow;
    this.layoutOutageBlock = layoutOutageBlock;
    this.imageSection = imageSection;
    this.bottomLayout = bottomLayout;
    this.bottomEditLayout = bottomEditLayout;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.frozenBeefText = frozenBeefText;
    this.favouritesButton = favouritesButton;
    this.productDetailss = productDetailss;
    this.choiceContainer = choiceContainer;
    this.choiceSubheaderLayout = choiceSubheaderLayout;
    this.choiceSubheaderName = choiceSubheaderName;
    this.choiceSubheaderName1 = choiceSubheaderName1;
    this.choiceViewContainer = choiceViewContainer;
    this.customizationHeader = customizationHeader;
    this.customizationDetail = customizationDetail;
    this.customizeIngredients = customizeIngredients;
    this.nutritionIngredients = nutritionIngredients;
    this.quantityContainer = quantityContainer;
    this.quantity = quantity;
    this.bottomImage = bottomImage;
  }

  /**
   * The subclass stores the fragment, sets its dirty bit and requests a rebind, and the next pass
   * hands it to bottomLayout.
   */
  public abstract void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment getFragment() {
    return mFragment;
  }

  /**
   * Setters are abstract so the concrete class can maintain its dirty mask; the getters read the
   * protected fields directly.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProduct(@Nullable com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade product);

  @Nullable
  public com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade getProduct() {
    return mProduct;
  }

  public abstract void setContentLayout(@Nullable android.view.View contentLayout);

  @Nullable
  public android.view.View getContentLayout() {
    return mContentLayout;
  }

  @NonNull
  public static FragmentOrderPdpChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPdpChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is attached to root; inflateInternal returns the
    // binding for this layout id.
    return ViewDataBinding.<FragmentOrderPdpChoiceV2Binding>inflateInternal(inflater, R.layout.fragment_order_pdp_choice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPdpChoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPdpChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root themselves.
    return ViewDataBinding.<FragmentOrderPdpChoiceV2Binding>inflateInternal(inflater, R.layout.fragment_order_pdp_choice_v2, null, false, component);
  }

  public static FragmentOrderPdpChoiceV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPdpChoiceV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_order_pdp_choice_v2.
    return (FragmentOrderPdpChoiceV2Binding)bind(component, view, R.layout.fragment_order_pdp_choice_v2);
  }
}
