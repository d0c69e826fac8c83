/*
 * Drives the home screen's popular-items section: it finds a list of recommended product ids,
 * turns ids into products in their given order, tracks whether location is on, and filters rapid
 * taps. The refresh chain runs refreshMenu, which fetches the day part first when the current
 * restaurant differs from the stored one, then loadMenuName, then fetchTrendingItems, which posts
 * ids to productIds. Ids posted there can be passed to loadProductsByIds, which posts the resolved
 * products. Each failing network step in the chain posts an empty id list instead of an error.
 * Results are observed on the main thread because the LiveData fields are written with setValue.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.util.ArrayUtils;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.internal.DynamicYieldDataSourceHelper;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionType;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue;
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;
import com.ralnotra.mcdcoreapp.location.McdLocationManager;
import com.ralnotra.mcdcoreapp.order.datasource.DynamicYieldDataSourceConnector;
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo;
import com.ralnotra.order.nutrition.util.EnergyInfoHelper;
import com.ralnotra.order.util.OrderHelper;
import com.ralnotra.order.util.StoreHelper;
import com.ralnotra.order.util.StoreHelperExtended;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePopularViewModel extends ViewModel {
    /**
     * Elapsed-realtime time of the last accepted click, 0 until the first one; rejected clicks
     * never update it.
     */
    public long lastClickTime = 0;
    /**
     * Null until the first provider-change broadcast changes it; after that it holds the latest
     * location on or off state.
     */
    public MutableLiveData<Boolean> locationEnabled = new MutableLiveData<>();
    public MutableLiveData<List<Integer>> productIds = new MutableLiveData<>();
    public MutableLiveData<List<Product>> products = new MutableLiveData<>();

    /**
     * Returns a new receiver that the caller registers; it only writes locationEnabled and keeps
     * no other state.
     */
    public BroadcastReceiver createLocationProvidersReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Updates only for the providers-changed action, and only when the stored value is
                // unset or differs from the current state, so repeated broadcasts cause no
                // repeated emissions. Example: stored true and location turned off gives one
                // emission of false; a second broadcast while still off emits nothing.
                if (AppCoreUtils.isValidActionForReceiver(intent,
                        LocationManager.PROVIDERS_CHANGED_ACTION) &&
                        ((locationEnabled.getValue() == null || locationEnabled.getValue() !=
                                McdLocationManager.isLocationEnabled()))) {
                    locationEnabled.setValue(McdLocationManager.isLocationEnabled());
                }
            }
        };
    }

    public MutableLiveData<Boolean> getLocationEnabled() {
        return locationEnabled;
    }

    public MutableLiveData<List<Integer>> getProductIds() {
        return productIds;
    }

    public MutableLiveData<List<Product>> getProducts() {
        return products;
    }

    /**
     * The ids are sent as a primitive array, and the response may come back in a different order.
     * onResponse restores the order of the given id list before posting to products.
     */
    public void loadProductsByIds(List<Integer> productIds) {
        DataSourceHelper.getOrderModuleInteractor()
                .getProductsByIds(ArrayUtils.toPrimitiveArray(productIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<List<Product>>(){

                    @Override
                    public void onError(@NonNull McDException error) {
                        McDLog.d(error);
                        // A failed lookup clears the id list, not the products, so observers of
                        // productIds receive an empty list.
                        postProductIds(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(@NonNull List<Product> response) {
                        List<Product> orderedProducts = OrderHelper
                                .sortBackToOriginalProductListOrder(productIds, response);
                        products.setValue(orderedProducts);
                    }
                });
    }

    /**
     * Loads the day part first only when the store helper holds no restaurant or a different one;
     * otherwise the menu name is loaded at once. The current restaurant id must be non-null
     * because it is unboxed with intValue.
     */
    public void refreshMenu() {
        int restaurantId = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId().intValue();
        if (isDifferentRestaurant(restaurantId)) {
            fetchDayPart(restaurantId);
        } else {
            loadMenuName();
        }
    }

    public final void fetchDayPart(int restaurantId) {
        // The callback passes all three results on, but only the restaurant is used to decide
        // whether to continue.
        DataSourceHelper.getStoreHelper().fetchDayPartForRestaurant(restaurantId,
                (restaurant, exception, perfInfo) -> onDayPartFetched(restaurant, exception, perfInfo));
    }

    public final boolean isDifferentRestaurant(long restaurantId) {
        final Restaurant liveOrderAheadRestaurant = DataSourceHelper.getStoreHelper().getRestaurantInformation();
        return liveOrderAheadRestaurant == null || liveOrderAheadRestaurant.getId() != restaurantId;
    }

    private void onDayPartFetched(Restaurant restaurant, McDException exception,
                                  PerfHttpErrorInfo info) {
        // With no restaurant the chain stops here and nothing is posted, so productIds keeps its
        // previous value.
        if (restaurant == null) {
            return;
        }
        loadMenuName();
    }

    public final void loadMenuName() {
        StoreHelper.getMenuTypesAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<List<MenuType>>() {
                    @Override
                    public void onError(@NonNull McDException error) {
                        McDLog.d(error);
                        postProductIds(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(@NonNull List<MenuType> response) {
                        // selected menu name
                        String menuName = StoreHelper.getMenuName(
                                StoreHelperExtended.getSelectedMenuTypeID(),
                                response);

                        // An empty menu name also ends the chain silently without touching
                        // productIds.
                        if (AppCoreUtils.isNotEmpty(menuName)) {
                            // Upper-cased with Locale.ROOT so the menu type id does not change
                            // with device language, for example the Turkish dotted i.
                            fetchTrendingItems(menuName.toUpperCase(Locale.ROOT));
                        }
                    }
                });
    }

    /**
     * Requests recommendation decisions for the session, the current restaurant, the menu type and
     * the lower-cased fulfillment mode. It keeps only the product ids of the trending-items
     * decision type. The fulfillment type must be non-null because toLowerCase is called on it.
     */
    public final void fetchTrendingItems(String menuTypeId) {
        String sessionId = DYSessionIdHelper.getDYSessionId();
        String fulfillmentMode = DataSourceHelper.getOrderModuleInteractor().getFulfillmentType().toLowerCase(Locale.ROOT);
        Long restaurantId = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId();

        DynamicYieldDataSourceConnector connector = new DynamicYieldDataSourceConnector();
        connector.getDecisions(sessionId,  restaurantId, menuTypeId, fulfillmentMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<List<DecisionYieldResponseInfo>>() {
                    @Override
                    public void onError(@NonNull McDException error) {
                        McDLog.d(error);
                        postProductIds(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(@NonNull List<DecisionYieldResponseInfo> response) {
                        // filter out "trending" recommendations identifier value
                        List<Integer> trendingIds = DynamicYieldDataSourceHelper
                                .getProductIdsForDecisionType(response, DecisionType.TRENDING_ITEMS);

                        postProductIds(trendingIds);
                    }
                });
    }

    /**
     * Used both for real results and for the empty list posted on errors, so observers cannot tell
     * the two apart.
     */
    public void postProductIds(List<Integer> ids) {
        productIds.setValue(ids);
    }

    /**
     * Gets the display price from the price interactor, formats it with the configured currency
     * formatter, and pairs it with the energy text. The disclaimer object then builds the combined
     * sentence.
     */
    public String buildPriceCalorieDisclaimer(EnergyTextValue textValue, PriceCalorieViewModel item) {

        double productPrice = DataSourceHelper.getProductPriceInteractor().getProductDisplayPrice(item);
        String formattedPrice = AppConfigurationManager.getInstance().getCurrencyFormatter().format(productPrice);
        PriceEnergyDisclaimerInfo priceEnergyDisclaimerInfo = new PriceEnergyDisclaimerInfo();
        priceEnergyDisclaimerInfo.setPriceText(formattedPrice);
        priceEnergyDisclaimerInfo.setCaloriesText(textValue.getDisplayText());

        return priceEnergyDisclaimerInfo.getPriceCaloriesDisclaimerText();
    }

    /**
     * Passes the request straight to the helper; the listener is called with the result and this
     * ViewModel keeps no state from it.
     */
    public void loadEnergyValue(PriceCalorieViewModel item, McDListener<EnergyTextValue> listener) {
        EnergyInfoHelper.getEnergyValue(item, listener);
    }

    /**
     * Always asks for the small image size for the product's display image name.
     */
    public String getProductImageUrl(Product product) {
        return OrderHelper.getImageUrl(product.getDisplayImageName(),
                true,
                OrderHelper.ImageSize.SMALL);
    }

    /**
     * elapsedRealtime is used because wall-clock changes do not move it. lastClickTime moves only
     * when a click is accepted, so during a burst each tap is measured against the last accepted
     * tap, not against the previous rejected one.
     */
    public boolean isRapidClick() {
        long clickTime = SystemClock.elapsedRealtime();
        if (AppCoreUtilsExtended.isRecentlyClicked(clickTime, lastClickTime)) {
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }
}
