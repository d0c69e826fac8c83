/*
 * Defines seven component types and links them into a tree, because each parent implements the
 * builder entry point for its children. SingletonC yields ActivityRetainedC and ServiceC,
 * ActivityRetainedC yields ActivityC, ActivityC yields FragmentC and ViewC, and FragmentC yields
 * ViewWithFragmentC. The builder for ViewModelC is reached through the view model creator entry
 * point on ActivityC. Injection works by casting a component to the matching injector interface
 * and calling its one method, so a class is injected only at the level whose component lists its
 * injector. Components must be built parent first, since each child builder is taken from an
 * existing parent.
 */
package com.ralnotra.app.application;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import com.ralnotra.account.activity.AccountActivity_GeneratedInjector;
import com.ralnotra.account.fragment.AccountFragment_GeneratedInjector;
import com.ralnotra.offer.activity.DealsActivity_GeneratedInjector;
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity_GeneratedInjector;
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_GeneratedInjector;
import com.ralnotra.offer.monopoly.MonopolyActivity_GeneratedInjector;
import com.ralnotra.offer.voucher.VoucherActivity_GeneratedInjector;
import com.ralnotra.homedashboard.activity.HomeDashboardActivity_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.HomeOrderFragmentV2_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.order2_0.TableNumberHeroFragmentV2_GeneratedInjector;
import com.ralnotra.homedashboard.fragment.order2_0.ThankYouHeroFragmentV2_GeneratedInjector;
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_GeneratedInjector;
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_GeneratedInjector;
import com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment_GeneratedInjector;
import com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment_GeneratedInjector;
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2_GeneratedInjector;
import com.ralnotra.orderv2.fulfillmentSelector.FulfillmentSelectorFragmentV2_GeneratedInjector;
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity_GeneratedInjector;
import com.ralnotra.orderv2.navigation.entry_points.NavHostFragment_GeneratedInjector;
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity_GeneratedInjector;
import com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment_GeneratedInjector;
import com.ralnotra.orderv2.plpredesign.ui.fragments.OrderPLPFragment_GeneratedInjector;
import com.ralnotra.orderv2.ui.activity.OrderWallActivity_GeneratedInjector;
import com.ralnotra.orderv2.ui.fragment.OrderWallFragment_GeneratedInjector;
import com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteItemListFragment_GeneratedInjector;
import com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListFragment_GeneratedInjector;
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity_GeneratedInjector;
import com.ralnotra.restaurant.activity.MockLocationActivity_GeneratedInjector;
import com.ralnotra.restaurant.activity.StoreSelectionActivity_GeneratedInjector;
import com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt components of the application, one abstract class for each level (application,
 * retained activity, activity, view model, fragment, view, service). Each component implements the
 * entry points that Hilt's component managers cast it to, and the injectors of the classes that
 * are injected at its level. DaggerMcDMarketApplication_HiltComponents_SingletonC holds their
 * implementations.
 */
public final class McDMarketApplication_HiltComponents {
  /**
   * The class is never instantiated; it only groups the nested component types, which are referred
   * to by their qualified names.
   */
  private McDMarketApplication_HiltComponents() {
  }

  /**
   * Root of the tree, and the only component here without a Builder interface. Besides injecting
   * the application, it hands out the builders for ActivityRetainedC and ServiceC and answers the
   * fragment getContext flag lookup, so any code that can reach the application component can
   * start those subtrees.
   */
  public abstract static class SingletonC implements McDMarketApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Outlives configuration changes of an activity, so bindings held here stay alive across each
   * ActivityC built beneath it. It exposes the ActivityC builder and the retained lifecycle, which
   * the retained component manager uses to signal when the retained scope ends.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * This is the builder type that SingletonC returns through its retained builder entry point;
     * one build() call starts one retained scope.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists every activity that receives field injection. An activity whose injector interface is
   * absent here cannot be cast to it and so cannot be injected. The entry points at the end supply
   * the default view model factory and the view model creator, plus builders for FragmentC and
   * ViewC, which makes ActivityC the parent of both.
   */
  public abstract static class ActivityC implements ActivityComponent,
      VoucherActivity_GeneratedInjector,
      MonopolyActivity_GeneratedInjector,
      AccountActivity_GeneratedInjector,
      DealsActivity_GeneratedInjector,
      OfferRewardBonusDetailActivity_GeneratedInjector,
      FulFillmentSelectorActivityV2_GeneratedInjector,
      RecentAndFavActivity_GeneratedInjector,
      NavHostActivity_GeneratedInjector,
      OrderProductDetailsActivity_GeneratedInjector,
      OrderWallActivity_GeneratedInjector,
      HomeDashboardActivity_GeneratedInjector,
      OrderMultiStoreListSelectionActivity_GeneratedInjector,
      MockLocationActivity_GeneratedInjector,
      StoreSelectionActivity_GeneratedInjector,
      DealsLoyaltyDashboardActivity_GeneratedInjector,
      DealsLoyaltyViewAllActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Receives the activity instance before build(), so bindings in this component can depend on
     * the current activity.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built once per view model rather than once per activity. Its factories entry point exposes the
   * view model providers that HiltViewModelFactory looks up by class.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * This builder is obtained through the creator entry point on ActivityC and is seeded with the
     * view model's saved state before build().
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects the fragments listed here, including the order hero fragments and the loyalty modules,
   * under the same cast rule as ActivityC. Its ViewWithFragmentC builder entry point gives views
   * inflated inside a fragment a component that can see fragment bindings.
   */
  public abstract static class FragmentC implements FragmentComponent,
      AccountFragment_GeneratedInjector,
      OfferRewardBonusDetailFragment_GeneratedInjector,
      FulfillmentSelectorFragmentV2_GeneratedInjector,
      FavoriteItemListFragment_GeneratedInjector,
      RecentOrderListFragment_GeneratedInjector,
      NavHostFragment_GeneratedInjector,
      HomeOrderFragmentV2_GeneratedInjector,
      HomeOrderHeroFragmentV2_GeneratedInjector,
      CurbSideHeroFragmentV2_GeneratedInjector,
      EatInHeroFragmentV2_GeneratedInjector,
      TableNumberHeroFragmentV2_GeneratedInjector,
      ThankYouHeroFragmentV2_GeneratedInjector,
      OrderPDPFragment_GeneratedInjector,
      OrderPLPFragment_GeneratedInjector,
      OrderWallFragment_GeneratedInjector,
      BonusModuleFragment_GeneratedInjector,
      PointModuleFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Receives the fragment instance before build(). Because the builder comes from ActivityC, a
     * fragment's component sits under its host activity's component.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, used for views whose context is the activity. No view injector is listed,
   * so this level injects nothing directly.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Seeded with the view instance before build().
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC, used instead of ViewC when a view belongs to a fragment, so that it can
   * reach fragment-scoped bindings. Like ViewC, it lists no injectors.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC, built per service through the service builder entry point on SingletonC.
   * No service injectors are listed, so it injects nothing directly.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Receives the service instance before build().
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
