/*
 * Typed binding for the layout_bonus_tile_fragment layout. It exposes the tile card with its
 * header and sub-header text views, and holds two bindable variables, a BonusTileViewModel and the
 * BonusTileFragment. Subclasses implement the two setters. The getters return the last stored
 * value, or null before any set. The inflate and bind overloads create or attach the binding, and
 * those without a component pass DataBindingUtil.getDefaultComponent() along.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the loyalty bonus tile: the card shows while the view model says a bonus is on.
 */
public abstract class LayoutBonusTileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView loyaltyBonusTileCard;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyBonusTileHeader;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyBonusTileSubHeader;

  @Bindable
  protected com.ralnotra.homedashboard.viewmodel.BonusTileViewModel mViewModel;

  /**
   * Written by setFragment and read back only through getFragment here.
   */
  @Bindable
  protected com.ralnotra.homedashboard.fragment.BonusTileFragment mFragment;

  /**
   * The views arrive in card, header, sub-header order, and the constructor only stores them.
   */
  protected LayoutBonusTileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView loyaltyBonusTileCard, com.ralnotra.mcduikit.widget.McDTextView loyaltyBonusTileHeader, com.ralnotra.mcduikit.widget.McDTextView loyaltyBonusTileSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyBonusTileCard = loyaltyBonusTileCard;
    this.loyaltyBonusTileHeader = loyaltyBonusTileHeader;
    this.loyaltyBonusTileSubHeader = loyaltyBonusTileSubHeader;
  }

  /**
   * The implementation must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.homedashboard.viewmodel.BonusTileViewModel viewModel);

  @Nullable
  public com.ralnotra.homedashboard.viewmodel.BonusTileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation must store the value in mFragment for getFragment to return it.
   */
  public abstract void setFragment(@Nullable com.ralnotra.homedashboard.fragment.BonusTileFragment fragment);

  @Nullable
  public com.ralnotra.homedashboard.fragment.BonusTileFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LayoutBonusTileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutBonusTileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to inflateInternal as given.
    return ViewDataBinding.<LayoutBonusTileFragmentBinding>inflateInternal(inflater, R.layout.layout_bonus_tile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusTileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusTileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<LayoutBonusTileFragmentBinding>inflateInternal(inflater, R.layout.layout_bonus_tile_fragment, null, false, component);
  }

  public static LayoutBonusTileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusTileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is bound to another binding type.
    return (LayoutBonusTileFragmentBinding)bind(component, view, R.layout.layout_bonus_tile_fragment);
  }
}
