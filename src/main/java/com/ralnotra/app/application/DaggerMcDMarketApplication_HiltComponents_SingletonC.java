/*
 * Builds the app's dependency-injection components, from the application-wide one down to
 * activity, fragment, view, view-model and service ones, and uses them to fill screens'
 * dependencies and construct their view models. Control enters at builder(): the context module is
 * set, build() creates SingletonCImpl, and each lower component comes from a builder its parent
 * returns, keeping references to all its ancestors. Shared state lives in the singleton's
 * DoubleCheck providers, which create their object on the first get() and return it afterwards.
 * Bindings reached through plain private methods instead go back to their module on every call.
 */
package com.ralnotra.app.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import com.ralnotra.account.activity.AccountActivity;
import com.ralnotra.account.fragment.AccountFragment;
import com.ralnotra.account.fragment.AccountFragment_MembersInjector;
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase;
import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager;
import com.ralnotra.domain.CustomizationDomain;
import com.ralnotra.domain.SugarTaxDomain;
import com.ralnotra.domain.basket.BasketDomain;
import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.domain.fee.FeeRepo;
import com.ralnotra.domain.flows.OrderFlowDomain;
import com.ralnotra.domain.orders.FavoriteDomain;
import com.ralnotra.domain.orders.OutageDomain;
import com.ralnotra.domain.orders.RecentOrdersDomain;
import com.ralnotra.domain.orders.SuggestionDomain;
import com.ralnotra.domain.orders.ThankYouCardDomain;
import com.ralnotra.domain.price.AdjustablePriceCalculatorUsecase;
import com.ralnotra.homedashboard.activity.HomeDashboardActivity;
import com.ralnotra.homedashboard.fragment.HomeOrderFragmentV2;
import com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2;
import com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2;
import com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2;
import com.ralnotra.homedashboard.fragment.order2_0.TableNumberHeroFragmentV2;
import com.ralnotra.homedashboard.fragment.order2_0.ThankYouHeroFragmentV2;
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity;
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity;
import com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment;
import com.ralnotra.loyalty.dashboard.fragments.PointModuleFragment;
import com.ralnotra.multiplatform.data.MenuDomain;
import com.ralnotra.offer.activity.DealsActivity;
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity;
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment;
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector;
import com.ralnotra.offer.voucher.VoucherActivity;
import com.ralnotra.offer.monopoly.MonopolyActivity;
import com.ralnotra.javascript.JavaScriptEvaluator;
import com.ralnotra.orderv2.di.DepositManagerModule_ProvideDepositManagerFactory;
import com.ralnotra.orderv2.di.DomainModule;
import com.ralnotra.orderv2.di.JavaScriptEvaluatorModule_ProvideJavaScriptEvaluatorFactory;
import com.ralnotra.orderv2.di.OutageModule;
import com.ralnotra.orderv2.di.UseCaseModule;
import com.ralnotra.orderv2.di.WrapOfTheDayManagerModule_ProvideWrapOfTheDayManagerFactory;
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2;
import com.ralnotra.orderv2.fulfillmentSelector.FulfillmentSelectorFragmentV2;
import com.ralnotra.orderv2.fulfillmentSelector.FulfillmentSelectorFragmentV2_MembersInjector;
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity;
import com.ralnotra.orderv2.navigation.entry_points.NavHostFragment;
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity;
import com.ralnotra.orderv2.plpredesign.ui.fragments.OrderPLPFragment;
import com.ralnotra.orderv2.ui.activity.OrderWallActivity;
import com.ralnotra.orderv2.ui.fragment.OrderWallFragment;
import com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment;
import com.ralnotra.orderv2.productListing.ProductListingComparator;
import com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteItemListFragment;
import com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListFragment;
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity;
import com.ralnotra.orderv2.util.deposit.DepositManager;
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager;
import com.ralnotra.restaurant.activity.MockLocationActivity;
import com.ralnotra.restaurant.activity.MockLocationActivity_MembersInjector;
import com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity;
import com.ralnotra.restaurant.activity.StoreSelectionActivity;
import com.ralnotra.restaurant.activity.StoreSelectionActivity_MembersInjector;
import com.ralnotra.usecase.orders.AddFavoriteUseCase;
import com.ralnotra.usecase.orders.DeleteFavoriteUseCase;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;
import com.ralnotra.utils.RestaurantManagerDomain;

/**
 * The application's component, written in the form of Dagger's output for
 * McDMarketApplication_HiltComponents. Each level is built by a builder that the level above hands
 * out, as Hilt's component managers ask for it. The bindings come from the modules installed in the
 * singleton component (orderv2's DomainModule, UseCaseModule, OutageModule); the @Singleton ones
 * are kept once here.
 * The injectors set the screens' @Inject fields, and the view model component builds each
 * @HiltViewModel class that the screens ask the Hilt factory for.
 */
public final class DaggerMcDMarketApplication_HiltComponents_SingletonC {
  /**
   * Private, so builder() is the only way in, and that path forces the application context module
   * to be supplied before any component exists.
   */
  private DaggerMcDMarketApplication_HiltComponents_SingletonC() {
  }

  /**
   * Starts the one supported sequence, builder().applicationContextModule(module).build(); each
   * call returns a fresh Builder whose module field is still null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input of the application component; its whole state is the one
   * module field, which stays null until the setter is called.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing context shows
     * up during setup rather than when some binding first needs it. Calling the setter twice keeps
     * the later module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws Dagger's IllegalStateException when applicationContextModule(...) was never called.
     * Otherwise each call makes a new, independent SingletonCImpl with its own set of cached
     * providers, so two builds would not share a basket or order-flow domain.
     */
    public McDMarketApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the component that sits between the singleton and activities; the singleton hands out
   * one builder per retainedComponentBuilder() call, and the SavedStateHandleHolder must be set
   * before build().
   */
  private static final class ActivityRetainedCBuilder implements McDMarketApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here, before build() could construct a component around it.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ActivityRetainedC build() {
      // Calling build() without savedStateHandleHolder(...) throws IllegalStateException; the
      // parent reference passed to the constructor does not satisfy the requirement.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder(), so every activity component is tied
   * to the retained component that created the builder as well as to the singleton.
   */
  private static final class ActivityCBuilder implements McDMarketApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is checked for null here; the component built from it receives it as a
      // constructor argument.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped, so an activity component
      // never exists without its activity having been supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestors so the fragment component it builds can read singleton bindings
   * and can create view-with-fragment builders wired to the same activity and retained component.
   */
  private static final class FragmentCBuilder implements McDMarketApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects a null fragment with NullPointerException at the moment it is set.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Only FragmentCImpl hands this builder out, which is why it needs the fragment component as a
   * fourth ancestor on top of the three that ViewCBuilder carries.
   */
  private static final class ViewWithFragmentCBuilder implements McDMarketApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view is required; a null one throws immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ViewWithFragmentC build() {
      // build() fails with IllegalStateException until view(...) has been called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * For views attached directly to an activity: unlike ViewWithFragmentCBuilder it takes no
   * fragment component, so such views can reach activity and singleton levels only.
   */
  private static final class ViewCBuilder implements McDMarketApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * A new one is created each time the activity component returns a view-model factory; both the
   * SavedStateHandle and the ViewModelLifecycle must be given before build().
   */
  private static final class ViewModelCBuilder implements McDMarketApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ViewModelC build() {
      // The two requirements are checked in this order, so when both are missing the exception
      // names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build yields a new ViewModelCImpl; its parent is the retained component, not the
      // activity component, so no activity or fragment object is reachable from a view model built
      // here.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services sit directly under the singleton component, with no retained or activity level
   * between them.
   */
  private static final class ServiceCBuilder implements McDMarketApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws here instead of being stored.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public McDMarketApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only its four ancestor links and declares no bindings or injectors of its own.
   */
  private static final class ViewWithFragmentCImpl extends McDMarketApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Mirrors the ancestor fields so code inside this component refers to itself the same way it
     * refers to its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends McDMarketApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component, so a fragment's view models are resolved
      // against the same key set and map as the activity's; each call still carries a new
      // ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      // This injector lives on a Kotlin companion object; the OrderFlowDomain comes from the
      // cached provider, so every screen injected here receives the same OrderFlowDomain object.
      AccountFragment_MembersInjector.Companion.injectOrderFlowDomain(accountFragment, singletonCImpl.provideOrderFlowDomainProvider.get());
    }

    @Override
    public void inject(OfferRewardBonusDetailFragment fragment) {
      // Each of these five values comes from its own source call: the repository is the shared
      // cached one, while channelMenuDomain(), dayPartDomain() and outageDomain() go back to their
      // module on every call. The two day-part members therefore receive the results of two
      // separate dayPartDomain() calls.
      OfferRewardBonusDetailFragment_MembersInjector.injectMChannelMenuDomain(fragment, singletonCImpl.channelMenuDomain());
      OfferRewardBonusDetailFragment_MembersInjector.injectMOrderRestaurantRepo(fragment, singletonCImpl.provideOrderRestaurantRepoProvider.get());
      OfferRewardBonusDetailFragment_MembersInjector.injectDayPartDomain(fragment, singletonCImpl.dayPartDomain());
      OfferRewardBonusDetailFragment_MembersInjector.injectMOutageDomain(fragment, singletonCImpl.outageDomain());
      OfferRewardBonusDetailFragment_MembersInjector.injectMDayPartDomain(fragment, singletonCImpl.dayPartDomain());
    }

    @Override
    public void inject(FulfillmentSelectorFragmentV2 fragment) {
      // Only the shared OrderRestaurantRepo is written to this fragment.
      FulfillmentSelectorFragmentV2_MembersInjector.injectOrderRestaurantRepo(fragment, singletonCImpl.provideOrderRestaurantRepoProvider.get());
    }

    /**
     * No value is written to this fragment; the override exists because the parent component type
     * declares it.
     */
    @Override
    public void injectFavoriteItemListFragment(FavoriteItemListFragment fragment) {
    }

    @Override
    public void injectRecentOrderListFragment(RecentOrderListFragment fragment) {
    }

    /**
     * Writes nothing into NavHostFragment; the override only satisfies the parent component type.
     */
    @Override
    public void inject(NavHostFragment navHostFragment) {
    }

    @Override
    public void injectHomeOrderFragmentV2(HomeOrderFragmentV2 fragment) {
      // Injects through a setter rather than a members-injector class; the value is the cached
      // OrderFlowDomain.
      fragment.setOrderFlowDomain(singletonCImpl.provideOrderFlowDomainProvider.get());
    }

    @Override
    public void injectHomeOrderHeroFragmentV2(HomeOrderHeroFragmentV2 fragment) {
      // Both values come from cached providers, so this hero fragment shares its flow and
      // thank-you card domains with every other screen injected here.
      fragment.setOrderFlowDomain(singletonCImpl.provideOrderFlowDomainProvider.get());
      fragment.setThankYouCardDomain(singletonCImpl.provideThankYouCardDomainProvider.get());
    }

    @Override
    public void injectCurbSideHeroFragmentV2(CurbSideHeroFragmentV2 fragment) {
      // Writes the fragment's field directly instead of calling a setter, while the card domain
      // still goes through setThankYouCardDomain; both are the cached instances.
      fragment.orderFlowDomain = singletonCImpl.provideOrderFlowDomainProvider.get();
      fragment.setThankYouCardDomain(singletonCImpl.provideThankYouCardDomainProvider.get());
    }

    @Override
    public void injectEatInHeroFragmentV2(EatInHeroFragmentV2 fragment) {
      fragment.orderFlowDomain = singletonCImpl.provideOrderFlowDomainProvider.get();
      fragment.setThankYouCardDomain(singletonCImpl.provideThankYouCardDomainProvider.get());
    }

    @Override
    public void injectTableNumberHeroFragmentV2(TableNumberHeroFragmentV2 fragment) {
      // The flow domain goes through setMOrderFlowDomain here, unlike the other hero fragments,
      // which use setOrderFlowDomain or a direct field write.
      fragment.setMOrderFlowDomain(singletonCImpl.provideOrderFlowDomainProvider.get());
      fragment.setThankYouCardDomain(singletonCImpl.provideThankYouCardDomainProvider.get());
    }

    @Override
    public void injectThankYouHeroFragmentV2(ThankYouHeroFragmentV2 fragment) {
      // Both members are written directly as fields, with the cached flow and thank-you card
      // domains.
      fragment.orderFlowDomain = singletonCImpl.provideOrderFlowDomainProvider.get();
      fragment.thankYouCardDomain = singletonCImpl.provideThankYouCardDomainProvider.get();
    }

    @Override
    public void injectOrderPDPFragment(OrderPDPFragment fragment) {
      // Nothing in this component caches the DepositManager or WrapOfTheDayManager: each call goes
      // back to its module factory with a new javaScriptEvaluator() result, and the PLP and
      // order-wall injectors below do the same.
      fragment.setDepositManager(singletonCImpl.depositManager());
      fragment.setWrapOfTheDayManager(singletonCImpl.wrapOfTheDayManager());
    }

    @Override
    public void injectOrderPLPFragment(OrderPLPFragment fragment) {
      fragment.setDepositManager(singletonCImpl.depositManager());
      fragment.setWrapOfTheDayManager(singletonCImpl.wrapOfTheDayManager());
    }

    @Override
    public void injectOrderWallFragment(OrderWallFragment fragment) {
      fragment.setDepositManager(singletonCImpl.depositManager());
      fragment.setWrapOfTheDayManager(singletonCImpl.wrapOfTheDayManager());
    }

    @Override
    public void injectBonusModuleFragment(BonusModuleFragment fragment) {
      // Only the shared repository is set on this loyalty module fragment; PointModuleFragment
      // below receives the same object.
      fragment.setOrderRestaurantRepo(singletonCImpl.provideOrderRestaurantRepoProvider.get());
    }

    @Override
    public void injectPointModuleFragment(PointModuleFragment fragment) {
      fragment.setOrderRestaurantRepo(singletonCImpl.provideOrderRestaurantRepoProvider.get());
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Gives views created inside this fragment a builder that links them to this fragment, its
      // activity and the retained component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views attached directly to an activity; like the view-with-fragment one it keeps
   * ancestor links only.
   */
  private static final class ViewCImpl extends McDMarketApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Injects activities and supplies the view-model factory to them and, through FragmentCImpl, to
   * their fragments.
   */
  private static final class ActivityCImpl extends McDMarketApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the view-model key set with a new ViewModelCBuilder; Hilt's factory checks
      // a requested class name against the keys and, on a match, uses the builder to create one
      // ViewModelCImpl for that view model.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The entries are fully qualified class names and must match the keys of
      // ViewModelCImpl.getHiltViewModelMap(); full names are what keep the two
      // PointOfDeliveryViewModel classes in different packages apart. A fresh unmodifiable set is
      // built on every call.
      return Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
          "com.ralnotra.orderv2.orderwall.OrderWallViewModel",
          "com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageViewModel",
          "com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel",
          "com.ralnotra.orderv2.navigation.testScreens.testAddFavorites.TestAddFavoritesViewmodel",
          "com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreenViewModel",
          "com.ralnotra.orderv2.navigation.testScreens.checkin.CheckInDemoViewModel",
          "com.ralnotra.orderv2.productDetails.ProductDetailsViewModel",
          "com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteListViewModel",
          "com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListViewModel",
          "com.ralnotra.orderv2.evm.EVMViewModel",
          "com.ralnotra.orderv2.inStoreCheckIn.CheckInScreenViewModel",
          "com.ralnotra.orderv2.productListing.ProductListingViewModel",
          "com.ralnotra.orderv2.viewmodel.PointOfDeliveryViewModel",
          "com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliveryViewModel",
          "com.ralnotra.orderv2.basket.BasketViewModel",
          "com.ralnotra.orderv2.basket.SuggestiveSellViewModel",
          "com.ralnotra.orderv2.basket.TestAddtoBasketViewModel",
          "com.ralnotra.orderv2.bagBar.BagBarViewModel",
          "com.ralnotra.orderv2.bagFee.BagFeeQuantityViewModel",
          "com.ralnotra.orderv2.bagFee.BagFeeYesNoViewModel",
          "com.ralnotra.orderv2.animations.BagBarAnimationViewModel",
          "com.ralnotra.orderv2.choices.ChoiceScreenViewModel",
          "com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceViewModel",
          "com.ralnotra.orderv2.customization.CustomizationViewModel",
          "com.ralnotra.orderv2.dealsummary.DealSummaryViewModel",
          "com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel",
          "com.ralnotra.orderv2.summary.OrderSummaryViewModel",
          "com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel",
          "com.ralnotra.orderv2.pdpredesign.BaseOrderPDPViewModel")));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call, parented to the retained component rather than to this
      // activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectVoucherActivity(VoucherActivity voucherActivity) {
    }

    @Override
    public void injectMonopolyActivity(MonopolyActivity monopolyActivity) {
    }

    @Override
    public void injectAccountActivity(AccountActivity accountActivity) {
    }

    @Override
    public void injectDealsActivity(DealsActivity activity) {
    }

    @Override
    public void injectOfferRewardBonusDetailActivity(OfferRewardBonusDetailActivity activity) {
    }

    @Override
    public void inject(FulFillmentSelectorActivityV2 activity) {
    }

    @Override
    public void inject(RecentAndFavActivity activity) {
    }

    @Override
    public void inject(NavHostActivity activity) {
    }

    @Override
    public void injectOrderWallActivity(OrderWallActivity activity) {
    }

    @Override
    public void injectActivity(OrderProductDetailsActivity activity) {
    }

    @Override
    public void injectHomeDashboardActivity(HomeDashboardActivity activity) {
      // Only the cached OrderFlowDomain is set, so this dashboard and the fragments injected above
      // observe the same flow domain object.
      activity.setOrderFlowDomain(singletonCImpl.provideOrderFlowDomainProvider.get());
    }

    @Override
    public void injectOrderMultiStoreListSelectionActivity(OrderMultiStoreListSelectionActivity activity) {
      activity.setOrderFlowDomain(singletonCImpl.provideOrderFlowDomainProvider.get());
    }

    @Override
    public void injectMockLocationActivity(MockLocationActivity activity) {
      // The repository is written through the members-injector class, matching the way
      // StoreSelectionActivity is injected below.
      MockLocationActivity_MembersInjector.injectOrderRestaurantRepo(activity, singletonCImpl.provideOrderRestaurantRepoProvider.get());
    }

    @Override
    public void injectStoreSelectionActivity(StoreSelectionActivity activity) {
      StoreSelectionActivity_MembersInjector.injectOrderRestaurantRepo(activity, singletonCImpl.provideOrderRestaurantRepoProvider.get());
    }

    @Override
    public void injectDealsLoyaltyDashboardActivity(DealsLoyaltyDashboardActivity activity) {
      // Only the repository is shared; setChannelMenuDomain and setDayPartDomain each get a result
      // asked of the module on this call, and dayPartDomain() itself calls channelMenuDomain()
      // once more.
      activity.setOrderRestaurantRepo(singletonCImpl.provideOrderRestaurantRepoProvider.get());
      activity.setChannelMenuDomain(singletonCImpl.channelMenuDomain());
      activity.setDayPartDomain(singletonCImpl.dayPartDomain());
    }

    @Override
    public void injectDealsLoyaltyViewAllActivity(DealsLoyaltyViewAllActivity activity) {
      // The same three values as the dashboard activity, set in a different order; none of the
      // setters depends on another having run first in this method.
      activity.setDayPartDomain(singletonCImpl.dayPartDomain());
      activity.setOrderRestaurantRepo(singletonCImpl.provideOrderRestaurantRepoProvider.get());
      activity.setChannelMenuDomain(singletonCImpl.channelMenuDomain());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new fragment builder bound to this activity component and its
      // ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new builder for views hosted directly by this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Maps view-model class names to providers that construct them; one of these components is
   * created for each view model, through ViewModelCBuilder.
   */
  private static final class ViewModelCImpl extends McDMarketApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds the map anew on every call with 29 entries, the same names as getViewModelKeys().
      // Every provider calls a constructor, so each get() returns a new view model; what view
      // models share is only what the singleton's cached providers return.
      Map<String, Provider<ViewModel>> map = new HashMap<String, Provider<ViewModel>>();
      map.put("com.ralnotra.orderv2.orderwall.OrderWallViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Loyalty, profile and app configuration domains come straight from DomainModule on each
          // construction; the Application comes from the context module.
          return new com.ralnotra.orderv2.orderwall.OrderWallViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.dayPartDomain(), DomainModule.INSTANCE.provideLoyaltyDomain(), DomainModule.INSTANCE.provideProfileDomain(), DomainModule.INSTANCE.provideAppConfigurationDomain(), singletonCImpl.application());
        }
      });
      map.put("com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Takes no dependencies, yet is still listed so Hilt's factory creates it like the other
          // keyed view models.
          return new com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageViewModel();
        }
      });
      map.put("com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // context() is the application-level context from ApplicationContextModule, not an
          // activity.
          return new com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel(singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.context());
        }
      });
      map.put("com.ralnotra.orderv2.navigation.testScreens.testAddFavorites.TestAddFavoritesViewmodel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The favorite domain passed here combines a ChannelMenuDomain asked for on this call
          // with the shared restaurant repository.
          return new com.ralnotra.orderv2.navigation.testScreens.testAddFavorites.TestAddFavoritesViewmodel(singletonCImpl.favoriteDomain());
        }
      });
      map.put("com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreenViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The locale domain is asked of DomainModule on each construction; menu domain and
          // context are as in LoadMenuViewmodel.
          return new com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreenViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), DomainModule.INSTANCE.provideLocaleDomain(), singletonCImpl.context());
        }
      });
      map.put("com.ralnotra.orderv2.navigation.testScreens.checkin.CheckInDemoViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Only the shared OrderFlowDomain is passed; CheckInScreenViewModel and both
          // point-of-delivery view models below receive the same object.
          return new com.ralnotra.orderv2.navigation.testScreens.checkin.CheckInDemoViewModel(singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.productDetails.ProductDetailsViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Basket and customization domains come from cached providers, so this view model edits
          // the same basket the bag bar and order summary read.
          return new com.ralnotra.orderv2.productDetails.ProductDetailsViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.provideCustomizationDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteListViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Each of the three use cases gets its own favoriteDomain() result, so they are built
          // over three separately requested favorite domains.
          return new com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteListViewModel(UseCaseModule.INSTANCE.provideGetFavoriteUseCase(singletonCImpl.favoriteDomain()), new AddFavoriteUseCase(singletonCImpl.favoriteDomain()), new DeleteFavoriteUseCase(singletonCImpl.favoriteDomain()), singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.outageDomain());
        }
      });
      map.put("com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The recent-orders use case wraps a domain made from the orders manager, a channel menu
          // domain, the cart item domain and the shared repository.
          return new com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListViewModel(UseCaseModule.INSTANCE.provideGetRecentOrdersUseCase(singletonCImpl.recentOrdersDomain()), singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.outageDomain());
        }
      });
      map.put("com.ralnotra.orderv2.evm.EVMViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The price use case wraps a menu price calculator that DomainModule builds from the
          // application context on every construction.
          return new com.ralnotra.orderv2.evm.EVMViewModel(singletonCImpl.outageDomain(), singletonCImpl.channelMenuDomain(), singletonCImpl.provideCustomizationDomainProvider.get(), singletonCImpl.sugarTaxDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), new AdjustablePriceCalculatorUsecase(DomainModule.INSTANCE.provideMenuPriceCalculator(singletonCImpl.context())));
        }
      });
      map.put("com.ralnotra.orderv2.inStoreCheckIn.CheckInScreenViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new com.ralnotra.orderv2.inStoreCheckIn.CheckInScreenViewModel(singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.productListing.ProductListingViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // ProductListingComparator receives its own outageDomain() result, separate from the one
          // passed as the view model's second argument.
          return new com.ralnotra.orderv2.productListing.ProductListingViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.outageDomain(), new ProductListingComparator(singletonCImpl.outageDomain()), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.provideBasketDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.viewmodel.PointOfDeliveryViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // This is the viewmodel-package class; the pointOfDeliverySelection class of the same
          // simple name is the next entry.
          return new com.ralnotra.orderv2.viewmodel.PointOfDeliveryViewModel(singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliveryViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The selection domain is built over the shared OrderRestaurantRepo; feeRepo() and
          // provideFeeDomain() are asked of their modules again for each view model.
          return new com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliveryViewModel(singletonCImpl.provideOrderFlowDomainProvider.get(), DomainModule.INSTANCE.providePODSelectionDomain(singletonCImpl.provideOrderRestaurantRepoProvider.get()), singletonCImpl.feeRepo(), DomainModule.INSTANCE.provideFeeDomain());
        }
      });
      map.put("com.ralnotra.orderv2.basket.BasketViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Restaurant, loyalty and profile domains come straight from DomainModule; basket and
          // repository are the cached instances.
          return new com.ralnotra.orderv2.basket.BasketViewModel(singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), DomainModule.INSTANCE.provideRestaurantDomain(), singletonCImpl.dayPartDomain(), DomainModule.INSTANCE.provideLoyaltyDomain(), DomainModule.INSTANCE.provideProfileDomain());
        }
      });
      map.put("com.ralnotra.orderv2.basket.SuggestiveSellViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Suggestions come through the cached SuggestionDomain, while the filter use case
          // combines outage, day-part and channel-menu domains requested on this call.
          return new com.ralnotra.orderv2.basket.SuggestiveSellViewModel(UseCaseModule.INSTANCE.provideGetSuggestionsUseCase(singletonCImpl.provideSuggestionDomainProvider.get()), singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.filterByOutageAndDayPartUseCase());
        }
      });
      map.put("com.ralnotra.orderv2.basket.TestAddtoBasketViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new com.ralnotra.orderv2.basket.TestAddtoBasketViewModel(singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), DomainModule.INSTANCE.provideRestaurantDomain(), singletonCImpl.context());
        }
      });
      map.put("com.ralnotra.orderv2.bagBar.BagBarViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Both arguments are cached, so the bag bar sees basket changes made by any other view
          // model here.
          return new com.ralnotra.orderv2.bagBar.BagBarViewModel(singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.bagFee.BagFeeQuantityViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The fee view models differ in argument order only; BagFeeYesNoViewModel below takes
          // the fee domain first and the fee repo second.
          return new com.ralnotra.orderv2.bagFee.BagFeeQuantityViewModel(singletonCImpl.feeRepo(), DomainModule.INSTANCE.provideFeeDomain(), singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.bagFee.BagFeeYesNoViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new com.ralnotra.orderv2.bagFee.BagFeeYesNoViewModel(DomainModule.INSTANCE.provideFeeDomain(), singletonCImpl.feeRepo(), singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderFlowDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.animations.BagBarAnimationViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // No dependencies; the animation state lives entirely in the view model.
          return new com.ralnotra.orderv2.animations.BagBarAnimationViewModel();
        }
      });
      map.put("com.ralnotra.orderv2.choices.ChoiceScreenViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Channel menu and outage domains are requested on this call; the repository is shared.
          return new com.ralnotra.orderv2.choices.ChoiceScreenViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get(), singletonCImpl.outageDomain());
        }
      });
      map.put("com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Both arguments are the shared cached instances.
          return new com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceViewModel(singletonCImpl.provideOrderFlowDomainProvider.get(), singletonCImpl.provideOrderRestaurantRepoProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.customization.CustomizationViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // The product customization adapter is built from the application context on each
          // construction, while the customization domain is the cached one shared with
          // ProductDetailsViewModel and EVMViewModel.
          return new com.ralnotra.orderv2.customization.CustomizationViewModel(DomainModule.INSTANCE.provideProductCustomizationAdapter(singletonCImpl.context()), singletonCImpl.provideCustomizationDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.dealsummary.DealSummaryViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Reads the same cached basket as the other basket view models.
          return new com.ralnotra.orderv2.dealsummary.DealSummaryViewModel(singletonCImpl.provideBasketDomainProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // All three arguments are cached singletons.
          return new com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel(singletonCImpl.provideBasketDomainProvider.get(), singletonCImpl.provideOrderFlowDomainProvider.get(), singletonCImpl.provideOrderRestaurantRepoProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.summary.OrderSummaryViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Order and payment domains come straight from DomainModule; flow, basket and repository
          // are the shared cached ones.
          return new com.ralnotra.orderv2.summary.OrderSummaryViewModel(DomainModule.INSTANCE.provideOrderDomain(), singletonCImpl.provideOrderFlowDomainProvider.get(), singletonCImpl.provideBasketDomainProvider.get(), DomainModule.INSTANCE.providePaymentDomain(), singletonCImpl.provideOrderRestaurantRepoProvider.get());
        }
      });
      map.put("com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          // Same two dependencies as BaseOrderPDPViewModel below, passed in the opposite order.
          return new com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel(singletonCImpl.channelMenuDomain(), singletonCImpl.outageDomain());
        }
      });
      map.put("com.ralnotra.orderv2.pdpredesign.BaseOrderPDPViewModel", new Provider<ViewModel>() {
        @Override
        public ViewModel get() {
          return new com.ralnotra.orderv2.pdpredesign.BaseOrderPDPViewModel(singletonCImpl.outageDomain(), singletonCImpl.channelMenuDomain());
        }
      });
      // Wrapped so callers cannot add or replace entries in the returned map.
      return Collections.unmodifiableMap(map);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so this map is empty.
      return Collections.<String, Object>emptyMap();
    }
  }

  /**
   * Parent of both activity components and view-model components; a new one is made for each
   * ActivityRetainedCBuilder.build().
   */
  private static final class ActivityRetainedCImpl extends McDMarketApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize() during construction, before getActivityRetainedLifecycle() can be
     * called.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes: the first getActivityRetainedLifecycle() creates the
      // RetainedLifecycleImpl, and every later call on this component returns that same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return new RetainedLifecycleImpl();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new activity builder tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Holds only the link to the singleton; no service is injected through it.
   */
  private static final class ServiceCImpl extends McDMarketApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * The only app-wide cache: ten DoubleCheck provider fields hold objects created on first use and
   * reused for the life of this component, and the private methods after initialize() build
   * everything else on demand.
   */
  private static final class SingletonCImpl extends McDMarketApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field is assigned once in initialize() and never reassigned.
     */
    private Provider<RestaurantManagerDomain> provideRestaurantManagerDomainProvider;

    private Provider<OrderRestaurantRepo> provideOrderRestaurantRepoProvider;

    private Provider<OrderFlowDomain> provideOrderFlowDomainProvider;

    private Provider<ThankYouCardDomain> provideThankYouCardDomainProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ChannelMenuAPIManager> provideChannelMenuAPIManagerProvider;

    private Provider<RefreshChannelMenuUseCase> provideRefreshChannelMenuUseCaseProvider;

    private Provider<BasketDomain> provideBasketDomainProvider;

    private Provider<CustomizationDomain> provideCustomizationDomainProvider;

    private Provider<SuggestionDomain> provideSuggestionDomainProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize() must run in the constructor because every injector and view-model provider
      // reads these fields; a provider read before it ran would be null.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each anonymous provider reads other fields only when get() runs, not when it is created,
      // so it may name a field assigned further down; all are filled before the constructor
      // returns.
      this.provideRestaurantManagerDomainProvider = DoubleCheck.provider(new Provider<RestaurantManagerDomain>() {
        @Override
        public RestaurantManagerDomain get() {
          return DomainModule.INSTANCE.provideRestaurantManagerDomain();
        }
      });
      // Worked trace: the first get() calls provideRestaurantManagerDomainProvider.get(), which
      // creates and caches the manager, then creates and caches the repo; a second get() returns
      // that repo without calling either module method.
      this.provideOrderRestaurantRepoProvider = DoubleCheck.provider(new Provider<OrderRestaurantRepo>() {
        @Override
        public OrderRestaurantRepo get() {
          return DomainModule.INSTANCE.provideOrderRestaurantRepo(provideRestaurantManagerDomainProvider.get());
        }
      });
      this.provideOrderFlowDomainProvider = DoubleCheck.provider(new Provider<OrderFlowDomain>() {
        @Override
        public OrderFlowDomain get() {
          // The flow domain is built once from the cached repo and the application context, and
          // every later get() returns it unchanged.
          return DomainModule.INSTANCE.provideOrderFlowDomain(provideOrderRestaurantRepoProvider.get(), context());
        }
      });
      this.provideThankYouCardDomainProvider = DoubleCheck.provider(new Provider<ThankYouCardDomain>() {
        @Override
        public ThankYouCardDomain get() {
          return DomainModule.INSTANCE.provideThankYouCardDomain();
        }
      });
      // Cached so the basket domain and each channel menu domain receive the same
      // SharedPreferences object.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new Provider<SharedPreferences>() {
        @Override
        public SharedPreferences get() {
          return DomainModule.INSTANCE.provideSharedPreferences(context());
        }
      });
      this.provideChannelMenuAPIManagerProvider = DoubleCheck.provider(new Provider<ChannelMenuAPIManager>() {
        @Override
        public ChannelMenuAPIManager get() {
          return DomainModule.INSTANCE.provideChannelMenuAPIManager();
        }
      });
      this.provideRefreshChannelMenuUseCaseProvider = DoubleCheck.provider(new Provider<RefreshChannelMenuUseCase>() {
        @Override
        public RefreshChannelMenuUseCase get() {
          // The use case is cached, but it keeps the MenuDomain from the menuDomain() call made on
          // its first get(); later menuDomain() calls go back to the module.
          return DomainModule.INSTANCE.provideRefreshChannelMenuUseCase(provideChannelMenuAPIManagerProvider.get(), menuDomain());
        }
      });
      this.provideBasketDomainProvider = DoubleCheck.provider(new Provider<BasketDomain>() {
        @Override
        public BasketDomain get() {
          // First get() trace: it pulls the cached repo and preferences and calls dayPartDomain(),
          // which calls channelMenuDomain(), then channelMenuDomain() directly, so the channel
          // menu module method runs twice while one basket domain is built; afterwards the cached
          // basket domain is returned.
          return DomainModule.INSTANCE.provideBasketDomain(DomainModule.INSTANCE.provideBasketRepositoryV2(), provideOrderRestaurantRepoProvider.get(), dayPartDomain(), DomainModule.INSTANCE.provideLocaleDomain(), channelMenuDomain(), provideSharedPreferencesProvider.get());
        }
      });
      this.provideCustomizationDomainProvider = DoubleCheck.provider(new Provider<CustomizationDomain>() {
        @Override
        public CustomizationDomain get() {
          return DomainModule.INSTANCE.provideCustomizationDomain();
        }
      });
      this.provideSuggestionDomainProvider = DoubleCheck.provider(new Provider<SuggestionDomain>() {
        @Override
        public SuggestionDomain get() {
          // Keeps the ChannelMenuDomain from its first get() for as long as this component lives.
          return DomainModule.INSTANCE.provideSuggestionDomain(channelMenuDomain());
        }
      });
    }

    private Context context() {
      // Asked of the context module on each call; it is the application's context, the same value
      // passed to every context-taking binding here.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private JavaScriptEvaluator javaScriptEvaluator() {
      // Not cached: depositManager() and wrapOfTheDayManager() each call this, so each manager
      // request brings its own evaluator call.
      return JavaScriptEvaluatorModule_ProvideJavaScriptEvaluatorFactory.provideJavaScriptEvaluator(context());
    }

    private DepositManager depositManager() {
      // A new call of the module factory per request; the PDP, PLP and order-wall injectors each
      // trigger it.
      return DepositManagerModule_ProvideDepositManagerFactory.newInstance(javaScriptEvaluator());
    }

    private WrapOfTheDayManager wrapOfTheDayManager() {
      return WrapOfTheDayManagerModule_ProvideWrapOfTheDayManagerFactory.proxyProvideWrapOfTheDayManager(javaScriptEvaluator());
    }

    private MenuDomain menuDomain() {
      return DomainModule.INSTANCE.provideMenuDomain();
    }

    private ChannelMenuDomain channelMenuDomain() {
      // Not cached: each call asks DomainModule with a menuDomain() result, the cached refresh use
      // case and the cached preferences; only a cached provider that captured one result, such as
      // the suggestion domain, keeps a single one.
      return DomainModule.INSTANCE.provideChannelMenuDomain(menuDomain(), provideRefreshChannelMenuUseCaseProvider.get(), provideSharedPreferencesProvider.get());
    }

    private DayPartDomain dayPartDomain() {
      // Each call requests a channel menu domain and a day-part manager anew, so two calls give
      // two separately built day-part domains.
      return DomainModule.INSTANCE.provideDayPartDomain(channelMenuDomain(), DomainModule.INSTANCE.provideDayPartManager());
    }

    private OutageDomain outageDomain() {
      // The outage manager repo is built over the shared OrderRestaurantRepo on every call.
      return OutageModule.INSTANCE.provideOutageDomain(OutageModule.INSTANCE.provideOutageManagerRepo(provideOrderRestaurantRepoProvider.get()));
    }

    private FavoriteDomain favoriteDomain() {
      return DomainModule.INSTANCE.provideFavoriteDomain(channelMenuDomain(), provideOrderRestaurantRepoProvider.get());
    }

    private RecentOrdersDomain recentOrdersDomain() {
      // Combines the orders manager, a channel menu domain, the cart item domain and the shared
      // repo, all requested on this call except the repo.
      return DomainModule.INSTANCE.provideRecentOrdersDomain(DomainModule.INSTANCE.provideOrdersManager(), channelMenuDomain(), DomainModule.INSTANCE.provideCartItemDomain(), provideOrderRestaurantRepoProvider.get());
    }

    private SugarTaxDomain sugarTaxDomain() {
      return DomainModule.INSTANCE.provideSugarTaxDomain(channelMenuDomain(), provideOrderRestaurantRepoProvider.get(), context());
    }

    private FeeRepo feeRepo() {
      // Depends only on the menu and locale domains, not on the restaurant repository or the
      // basket.
      return DomainModule.INSTANCE.provideFeeRepo(menuDomain(), DomainModule.INSTANCE.provideLocaleDomain());
    }

    private com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase filterByOutageAndDayPartUseCase() {
      // Four dependencies are requested here; only the repository is cached, so outage, day-part
      // and channel-menu domains are requested anew per use case.
      return UseCaseModule.INSTANCE.provideFilterByOutageAndDayPartUseCase(outageDomain(), provideOrderRestaurantRepoProvider.get(), dayPartDomain(), channelMenuDomain());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves Hilt's default fragment context behaviour unchanged.
      return Collections.emptySet();
    }

    @Override
    public void injectMcDMarketApplication(McDMarketApplication mcDMarketApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained-component builder bound to this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new service builder bound to this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
