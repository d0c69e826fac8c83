/*
 * Declares the views of the activity_loyalty_view_all layout and two bindable variables, a
 * DealsLoyaltyViewAllViewModel and a LinearLayoutManager, whose setters the Impl supplies. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_loyalty_view_all and return this type. After creation a caller sets the layout
 * manager, which the binding pass hands to viewAllList.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

public abstract class ActivityLoyaltyViewAllBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout noWifiHolder;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.ui.ViewAllSectionTabLayout sectionTabLayout;

  @NonNull
  public final android.widget.LinearLayout shimmerLayout;

  @NonNull
  public final android.widget.FrameLayout tabContainer;

  @NonNull
  public final android.view.View tabDivider;

  @NonNull
  public final android.widget.LinearLayout viewAllContainer;

  /**
   * The list that receives mLayoutManager during a binding pass; it has no entry in the Impl's id
   * table and is reached through slot 7 of the bindings array.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.ui.ViewAllRecyclerView viewAllList;

  /**
   * Last view model passed to setViewModel; getViewModel returns it, null until set.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel mViewModel;

  /**
   * Last value passed to setLayoutManager; a LinearLayoutManager can be attached to only one
   * RecyclerView at a time, so one instance should not be shared by two bindings.
   */
  @Bindable
  protected androidx.recyclerview.widget.LinearLayoutManager mLayoutManager;

  /**
   * Keeps the seven views found by the Impl; _localFieldCount is 0 because no observable fields
   * are tracked.
   */
  protected ActivityLoyaltyViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout noWifiHolder,
      com.ralnotra.loyalty.dashboard.ui.ViewAllSectionTabLayout sectionTabLayout,
      android.widget.LinearLayout shimmerLayout, android.widget.FrameLayout tabContainer,
      android.view.View tabDivider, android.widget.LinearLayout viewAllContainer,
      com.ralnotra.loyalty.dashboard.ui.ViewAllRecyclerView viewAllList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noWifiHolder = noWifiHolder;
    this.sectionTabLayout = sectionTabLayout;
    this.shimmerLayout = shimmerLayout;
    this.tabContainer = tabContainer;
    this.tabDivider = tabDivider;
    this.viewAllContainer = viewAllContainer;
    this.viewAllList = viewAllList;
  }

  public abstract void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel viewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager);

  public androidx.recyclerview.widget.LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static ActivityLoyaltyViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoyaltyViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoyaltyViewAllBinding>inflateInternal(inflater, R.layout.activity_loyalty_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoyaltyViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoyaltyViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoyaltyViewAllBinding>inflateInternal(inflater, R.layout.activity_loyalty_view_all, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_loyalty_view_all, with the default component.
   */
  public static ActivityLoyaltyViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoyaltyViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoyaltyViewAllBinding)bind(component, view, R.layout.activity_loyalty_view_all);
  }
}
