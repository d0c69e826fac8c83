/*
 * Declares the typed views and included sub-bindings of the points history screen plus two
 * bindable variables, a LoyaltyHistoryViewModel and a click listener. The concrete subclass
 * implements the setters for those variables. Factories inflate fragment_history_list or bind to
 * an existing view, with the component-free overloads passing DataBindingUtil's default component
 * to the ones that hand the layout id to ViewDataBinding. Getters return what was last stored, or
 * null before any set.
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

/**
 * Binding of the points history screen (fragment_history_list): close button, points balance card, error cards, history label and the scrolling history list; the close button calls clickListener.
 */
public abstract class FragmentHistoryListBinding extends ViewDataBinding {
  /**
   * fullErrorLayout, historyErrorLayout and pointsBalanceErrorLayout are three separate instances
   * of the same HistoryErrorBinding type, one per include, so a change to one leaves the others
   * untouched.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding fullErrorLayout;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding historyErrorLayout;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.LoyaltyHistoryLabelViewBinding historyHeader;

  /**
   * Plain views such as this list are held directly and, unlike the included bindings, are not
   * registered with setContainedBinding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView historyScrollView;

  @NonNull
  public final android.widget.ImageView loyaltyHistoryCloseButton;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding pointsBalanceErrorLayout;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.PointsContainerCardBinding pointsBalanceLayout;

  @NonNull
  public final android.widget.LinearLayout pointsExpirationContainer;

  /**
   * Protected so the subclass setter can store it; getViewModel returns whatever was last stored
   * there.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel mViewModel;

  /**
   * May be null; getClickListener returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The subclass builds the included bindings and passes them in; each is registered as contained
   * in this one right after assignment, while the plain views are only stored.
   */
  protected FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding fullErrorLayout, com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding historyErrorLayout, com.ralnotra.loyalty.dashboard.databinding.LoyaltyHistoryLabelViewBinding historyHeader, androidx.recyclerview.widget.RecyclerView historyRecyclerView, androidx.core.widget.NestedScrollView historyScrollView, android.widget.ImageView loyaltyHistoryCloseButton, com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBinding pointsBalanceErrorLayout, com.ralnotra.loyalty.dashboard.databinding.PointsContainerCardBinding pointsBalanceLayout, android.widget.LinearLayout pointsExpirationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullErrorLayout = fullErrorLayout;
    setContainedBinding(this.fullErrorLayout);
    this.historyErrorLayout = historyErrorLayout;
    setContainedBinding(this.historyErrorLayout);
    this.historyHeader = historyHeader;
    setContainedBinding(this.historyHeader);
    this.historyRecyclerView = historyRecyclerView;
    this.historyScrollView = historyScrollView;
    this.loyaltyHistoryCloseButton = loyaltyHistoryCloseButton;
    this.pointsBalanceErrorLayout = pointsBalanceErrorLayout;
    setContainedBinding(this.pointsBalanceErrorLayout);
    this.pointsBalanceLayout = pointsBalanceLayout;
    setContainedBinding(this.pointsBalanceLayout);
    this.pointsExpirationContainer = pointsExpirationContainer;
  }

  /**
   * Abstract: the concrete subclass decides how setting the view model updates the views.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel viewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated without container layout parameters and
    // left detached.
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_history_list; no new inflation happens.
   */
  public static FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryListBinding)bind(component, view, R.layout.fragment_history_list);
  }
}
