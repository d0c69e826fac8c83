/*
 * Typed binding for the home_deal_adapter_loy layout, one deal card of a carousel. It exposes the
 * root carousel layout, the card, the image and the name and expiry text views as public final
 * fields. The class declares no bindable variables, so callers fill the image and texts through
 * these fields directly. The constructor only stores the views its subclass passes in. The inflate
 * and bind overloads create or attach the binding, and those without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of a deal card of the rewards and deals carousel.
 */
public abstract class HomeDealAdapterLoyBinding extends ViewDataBinding {
  /**
   * Root of the layout: the implementing class maps slot 0 here, so no separate root field is
   * kept.
   */
  @NonNull
  public final android.widget.LinearLayout rewardsAndDealsScreenDealCarouselLayout;

  @NonNull
  public final androidx.cardview.widget.CardView dealCardView;

  @NonNull
  public final android.widget.ImageView rewardsAndDealsScreenDealImage;

  @NonNull
  public final android.widget.TextView rewardsAndDealsScreenDealNameTextView;

  @NonNull
  public final android.widget.TextView rewardsAndDealsScreenDealExpiryDateTextView;

  /**
   * The parameter order differs from the field order above: card, root layout, expiry text, image,
   * then name text. Callers must pass views in this parameter order, because a swap between the
   * two TextView parameters would compile without error.
   */
  protected HomeDealAdapterLoyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView dealCardView, android.widget.LinearLayout rewardsAndDealsScreenDealCarouselLayout, android.widget.TextView rewardsAndDealsScreenDealExpiryDateTextView, android.widget.ImageView rewardsAndDealsScreenDealImage, android.widget.TextView rewardsAndDealsScreenDealNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCardView = dealCardView;
    this.rewardsAndDealsScreenDealCarouselLayout = rewardsAndDealsScreenDealCarouselLayout;
    this.rewardsAndDealsScreenDealExpiryDateTextView = rewardsAndDealsScreenDealExpiryDateTextView;
    this.rewardsAndDealsScreenDealImage = rewardsAndDealsScreenDealImage;
    this.rewardsAndDealsScreenDealNameTextView = rewardsAndDealsScreenDealNameTextView;
  }

  @NonNull
  public static HomeDealAdapterLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HomeDealAdapterLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag go to inflateInternal unchanged; with attachToRoot false the caller
    // attaches the returned root.
    return ViewDataBinding.<HomeDealAdapterLoyBinding>inflateInternal(inflater, R.layout.home_deal_adapter_loy, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDealAdapterLoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDealAdapterLoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<HomeDealAdapterLoyBinding>inflateInternal(inflater, R.layout.home_deal_adapter_loy, null, false, component);
  }

  public static HomeDealAdapterLoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDealAdapterLoyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is bound to another binding type.
    return (HomeDealAdapterLoyBinding)bind(component, view, R.layout.home_deal_adapter_loy);
  }
}
