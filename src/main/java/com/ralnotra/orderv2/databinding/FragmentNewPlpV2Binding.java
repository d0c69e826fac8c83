/*
 * Declares the view fields and the two bindable variables of the product list layout, leaving the
 * setters abstract so a concrete subclass can record dirty flags and schedule rebinds. Every
 * creation path hands this layout's resource id to the base class's inflateInternal or bind, using
 * the default binding component unless one is given. The getters only return the last value a
 * setter stored, which is null before any setter runs.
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
 * Binding of the product list screen: toolbar, category header and chevron, category and sub-category tabs,
 * the product list (its adapter from the view model, its layout manager from the fragment) and the expandable
 * sub-category list with its overlay.
 */
public abstract class FragmentNewPlpV2Binding extends ViewDataBinding {
  @NonNull
  public final android.view.View accessibilityCategoryView;

  @NonNull
  public final android.widget.LinearLayout categoryHeader;

  @NonNull
  public final android.widget.LinearLayout categoryTabContainer;

  @NonNull
  public final com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView categoryTabLayout;

  @NonNull
  public final android.widget.ImageView chevronIcon;

  @NonNull
  public final com.ralnotra.orderv2.plpredesign.ui.customviews.CustomPLPRecyclerView plpRecyclerView;

  @NonNull
  public final com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView plpSubcategoryHorizontalList;

  /**
   * Kept as a nested binding for the toolbar layout rather than a plain view; the subclass builds
   * it with PlpToolbarV2Binding.bind from the found view and passes null when that view is absent.
   */
  @NonNull
  public final com.ralnotra.orderv2.databinding.PlpToolbarV2Binding plpToolbar;

  @NonNull
  public final androidx.constraintlayout.widget.Group ribbonGroup;

  @NonNull
  public final android.widget.FrameLayout subCategoryContainer;

  @NonNull
  public final android.view.View subCategoryOverlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subCategoryRecyclerView;

  /**
   * Written by the subclass setter; the subclass reads this view model's adapter field to fill the
   * product list.
   */
  @Bindable
  protected com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel mViewModel;

  /**
   * Supplied by the caller and applied by the subclass to the product list as it is, including
   * null.
   */
  @Bindable
  protected androidx.recyclerview.widget.LinearLayoutManager mLayoutManager;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, the slot for the view model's adapter field.
   */
  protected FragmentNewPlpV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View accessibilityCategoryView, android.widget.LinearLayout categoryHeader, android.widget.LinearLayout categoryTabContainer, com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView categoryTabLayout, android.widget.ImageView chevronIcon, com.ralnotra.orderv2.plpredesign.ui.customviews.CustomPLPRecyclerView plpRecyclerView, com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView plpSubcategoryHorizontalList, com.ralnotra.orderv2.databinding.PlpToolbarV2Binding plpToolbar, androidx.constraintlayout.widget.Group ribbonGroup, android.widget.FrameLayout subCategoryContainer, android.view.View subCategoryOverlay, androidx.recyclerview.widget.RecyclerView subCategoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityCategoryView = accessibilityCategoryView;
    this.categoryHeader = categoryHeader;
    this.categoryTabContainer = categoryTabContainer;
    this.categoryTabLayout = categoryTabLayout;
    this.chevronIcon = chevronIcon;
    this.plpRecyclerView = plpRecyclerView;
    this.plpSubcategoryHorizontalList = plpSubcategoryHorizontalList;
    this.plpToolbar = plpToolbar;
    this.ribbonGroup = ribbonGroup;
    this.subCategoryContainer = subCategoryContainer;
    this.subCategoryOverlay = subCategoryOverlay;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; setting null leads to a
   * null adapter on the list in the next pass.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel viewModel);

  @Nullable
  public com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Applied to the product list on the next pass, after the adapter.
   */
  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager);

  @Nullable
  public androidx.recyclerview.widget.LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentNewPlpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPlpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the three-argument overload, for callers that pass their own component object.
    return ViewDataBinding.<FragmentNewPlpV2Binding>inflateInternal(inflater, R.layout.fragment_new_plp_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPlpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPlpV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root themselves.
    return ViewDataBinding.<FragmentNewPlpV2Binding>inflateInternal(inflater, R.layout.fragment_new_plp_v2, null, false, component);
  }

  public static FragmentNewPlpV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPlpV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of
    // fragment_new_plp_v2.
    return (FragmentNewPlpV2Binding)bind(component, view, R.layout.fragment_new_plp_v2);
  }
}
