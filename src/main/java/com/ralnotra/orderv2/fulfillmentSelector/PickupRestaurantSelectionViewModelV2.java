/*
 * Runs the pickup restaurant picker behind a summary line. reload() loads the menu types, then
 * either reuses the restaurant already in orderRestaurantRepo or finds one near the last known
 * location. For a found location it takes the first available nearby restaurant and fetches its
 * full details by id. The chosen restaurant is then shown as open (address and serving text) or
 * closed (closed and reopen text). Any failure, missing location or empty result goes through
 * clearSelection instead. Each step pushes its results into LiveData fields, and updateSummary
 * joins them into one sentence. setOrderRestaurantRepo must be called before reload, because the
 * menu-type and selection steps read the repo field directly.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.LocationHelper;
import com.ralnotra.mcdcoreapp.common.util.LocationUtil;
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError;
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.order.R;
import com.ralnotra.order.datasource.RestaurantDataSourceImpl;
import com.ralnotra.order.util.OrderHelperExtended;
import com.ralnotra.order.util.StoreHelper;
import com.ralnotra.order.util.StoreHelperExtended;
import com.ralnotra.order.util.StoreStatusHelper;
import com.ralnotra.utils.OrderRestaurantRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PickupRestaurantSelectionViewModelV2 extends ViewModel {

    /**
     * These LiveData fields start null and are created lazily by their getters, so code in this
     * class reads and writes them only through the getters, never the fields.
     */
    public MutableLiveData<String> summaryLiveData;
    public MutableLiveData<Boolean> restaurantSelectedLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<String> addressLiveData;
    public MutableLiveData<Boolean> storeClosedLiveData;
    public MutableLiveData<String> closedMessageLiveData;
    public MutableLiveData<String> servingTextLiveData;
    public OrderRestaurantRepo orderRestaurantRepo;
    /**
     * Menu types from the latest successful menu-type response; null until then. updateServingText
     * passes it to StoreHelper to turn menu type ids into menu names.
     */
    public List<MenuType> menuTypes;
    /**
     * Holds every pending request observer so that onCleared can stop all their callbacks at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<String> getSummaryLiveData() {
        if (summaryLiveData == null) {
            summaryLiveData = new MutableLiveData<>();
        }
        return summaryLiveData;
    }

    public MutableLiveData<Boolean> getRestaurantSelectedLiveData() {
        if (restaurantSelectedLiveData == null) {
            restaurantSelectedLiveData = new MutableLiveData<>();
        }
        return restaurantSelectedLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }

    public MutableLiveData<String> getAddressLiveData() {
        if (addressLiveData == null) {
            addressLiveData = new MutableLiveData<>();
        }
        return addressLiveData;
    }

    public MutableLiveData<Boolean> getStoreClosedLiveData() {
        if (storeClosedLiveData == null) {
            storeClosedLiveData = new MutableLiveData<>();
        }
        return storeClosedLiveData;
    }

    public MutableLiveData<String> getClosedMessageLiveData() {
        if (closedMessageLiveData == null) {
            closedMessageLiveData = new MutableLiveData<>();
        }
        return closedMessageLiveData;
    }

    public MutableLiveData<String> getServingTextLiveData() {
        if (servingTextLiveData == null) {
            servingTextLiveData = new MutableLiveData<>();
        }
        return servingTextLiveData;
    }

    /**
     * Entry point for a refresh: the spinner is switched on here and is switched off only by
     * clearSelection or handleRestaurantSelected, at the end of whichever branch the chain takes.
     */
    public void reload() {
        getLoadingLiveData().setValue(true);
        fetchMenuTypes();
    }

    public void fetchMenuTypes() {
        McDObserver<List<MenuType>> observer = createMenuTypesObserver();
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // LiveData setValue calls below are allowed.
        DataSourceHelper.getOrderModuleInteractor().getMenuTypesAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    public final McDObserver<List<MenuType>> createMenuTypesObserver() {
        return new McDObserver<List<MenuType>>() {
            @Override
            public void onError(@NonNull McDException e) {
                PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e));
                clearSelection();
            }

            @Override
            public void onResponse(@NonNull List<MenuType> response) {
                menuTypes = response;
                if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
                    fetchLastKnownLocation();
                } else {
                    Restaurant restaurant = orderRestaurantRepo.getRestaurant();
                    if (restaurant == null) {
                        fetchLastKnownLocation();
                    } else {
                        selectRestaurant(restaurant);
                    }
                }
            }
        };
    }

    public final void fetchLastKnownLocation() {
        // The location arrives later through handleLocation, which receives null when no last
        // location is known.
        LocationUtil.getLastKnownLocationLatLng(ApplicationContext.getContext(), this::handleLocation);
    }

    private void handleLocation(Location location) {
        if (location == null) {
            clearSelection();
            return;
        }
        fetchNearbyRestaurants(location);
    }

    public final void fetchNearbyRestaurants(Location location) {
        RestaurantDataSourceInteractor interactor = DataSourceHelper.getRestaurantDataSourceInteractor();
        // The default radius is divided by 1000 before it is sent, so a radius of 8000 goes out as
        // 8.0.
        Double distance = LocationHelper.getDefaultRadius() / 1000.0;
        Double ratings = DataSourceHelper.getRestaurantSDKDataSourceInteractor().getMarginalDistance();
        int count = GeofenceUtil.getRestaurantCount();
        McDObserver<List<Restaurant>> resultObserver = createNearbyRestaurantsObserver();
        // No extra filter values are passed, only an empty string array. Because observeOn comes
        // before flattenAsObservable, the list is split, checked with isStoreAvailable and rebuilt
        // on the main thread. For example, if three restaurants come back and the middle one is
        // unavailable, the observer receives the other two in their original order.
        interactor.getNearByRestaurants(location, new String[0], distance, ratings, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flattenAsObservable(restaurants -> restaurants)
                .filter(restaurant -> interactor.isStoreAvailable(restaurant))
                .toList()
                .subscribe(resultObserver);

        disposables.add(resultObserver);
    }

    public final McDObserver<List<Restaurant>> createNearbyRestaurantsObserver() {
        McDObserver<List<Restaurant>> observer = new McDObserver<List<Restaurant>>() {
            @Override
            public void onError(@NonNull McDException e) {
                PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e));
                clearSelection();
            }

            @Override
            public void onResponse(@NonNull List<Restaurant> response) {
                // Only the first remaining restaurant is used. Its details are fetched again by id
                // rather than taken from the nearby result.
                if (AppCoreUtils.isNotEmpty(response)) {
                    fetchRestaurantById(response.get(0).getId());
                } else {
                    clearSelection();
                }
            }
        };
        disposables.add(observer);
        return observer;
    }

    /**
     * Last network step of the location branch: a found restaurant is selected, and an error
     * clears the selection, so every path ends either selected or cleared.
     */
    public final void fetchRestaurantById(long restaurantId) {
        RestaurantDataSourceInteractor interactor = DataSourceHelper.getRestaurantDataSourceInteractor();
        McDObserver<Restaurant> resultObserver = new McDObserver<Restaurant>() {
            @Override
            public void onError(@NonNull McDException e) {
                PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e));
                clearSelection();
            }

            @Override
            public void onResponse(@NonNull Restaurant response) {
                selectRestaurant(response);
            }
        };

        interactor.getRestaurantById(restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultObserver);

        disposables.add(resultObserver);
    }

    public final void clearSelection() {
        // A pickup id of 0 marks that no restaurant is chosen. Loading is also switched off here,
        // so every failure or empty result ends the spinner. The summary is refreshed here too.
        StoreHelper.INSTANCE.setFulfillmentPickupId(0L);
        getLoadingLiveData().setValue(false);
        getRestaurantSelectedLiveData().setValue(false);
        updateSummary();
    }

    /**
     * The selected flag is set to true before the open or closed branch runs, because both
     * branches end in updateSummary, which reads this flag.
     */
    public final void handleRestaurantSelected(Restaurant restaurant) {
        getLoadingLiveData().setValue(false);
        getRestaurantSelectedLiveData().setValue(true);

        if (StoreStatusHelper.isRestaurantClosed(Integer.MIN_VALUE, restaurant)) {
            showClosedRestaurant();
        } else {
            showOpenRestaurant();
        }
    }

    /**
     * The repo is written first because the display methods read the restaurant from
     * orderRestaurantRepo, not from this parameter. The pickup id is then set to the restaurant's
     * id, replacing the 0 that clearSelection stores.
     */
    public final void selectRestaurant(Restaurant restaurant) {
        orderRestaurantRepo.setRestaurant(restaurant);
        StoreHelper.INSTANCE.setFulfillmentPickupId(restaurant.getId());
        handleRestaurantSelected(restaurant);
    }

    /**
     * Builds closed-store text in one of two layouts. With the checkout close prompt enabled, the
     * closed message is just the name and address, and the serving text reads closed plus an
     * optional reopen time. Otherwise the status is added to the address line, and the serving
     * text asks the user to pick another store. If the store status has no close/open time, the
     * plain closed string is used in both layouts.
     */
    public final void showClosedRestaurant() {
        StoreStatusInfo storeStatusInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Integer.MIN_VALUE, orderRestaurantRepo.getRestaurant());
        StringBuilder closedText = new StringBuilder();
        String servingText;
        closedText.append(getRestaurantAddressText(orderRestaurantRepo.getRestaurant()));

        if (OrderHelperExtended.isCheckoutStoreClosePromptEnabled()) {
            if (AppCoreUtils.isEmpty(storeStatusInfo.getCloseOpenTime())) {
                servingText = ApplicationContext.getContext().getString(R.string.closed_restaurant);
            } else {
                servingText = ApplicationContext.getContext().getString(R.string.closed_restaurant)
                        + " " + getReopensAtText(storeStatusInfo);
            }

            getClosedMessageLiveData().setValue(closedText.toString());
            getServingTextLiveData().setValue(servingText);
        } else {
            closedText.append(" ");

            if (AppCoreUtils.isEmpty(storeStatusInfo.getCloseOpenTime())) {
                closedText.append(ApplicationContext.getContext().getString(R.string.store_status_closed));
            } else {
                closedText.append(getStoreClosedUntilText(storeStatusInfo));
            }

            getClosedMessageLiveData().setValue(closedText.toString());
            getServingTextLiveData().setValue(ApplicationContext.getContext().getString(R.string.select_another_store));
        }

        // The closed flag is set before updateSummary so the summary uses the closed message
        // instead of the address.
        getStoreClosedLiveData().setValue(true);
        updateSummary();
    }

    /**
     * For a selected store the summary reads the default pickup text, then the closed message or
     * address, then the serving text, as in "pickup, name address, serving text". With no
     * selection it reads the pickup text and the default description. A null flag counts as false.
     * postValue is used, so observers get the new text on a later main-thread pass, not at once.
     */
    public final void updateSummary() {
        String pickup = ApplicationContext.getContext().getString(R.string.default_pickup_text);
        String description;
        if (getRestaurantSelectedLiveData().getValue() != null && getRestaurantSelectedLiveData().getValue()) {
            String restaurantText;
            if (getStoreClosedLiveData().getValue() != null && getStoreClosedLiveData().getValue()) {
                restaurantText = getClosedMessageLiveData().getValue();
            } else {
                restaurantText = getAddressLiveData().getValue();
            }
            description = pickup + ", " + restaurantText + ", " + getServingTextLiveData().getValue();
        } else {
            description = pickup + ", " + ApplicationContext.getContext().getString(R.string.default_pickup_description);
        }
        getSummaryLiveData().postValue(description);
    }

    @SuppressLint("StringFormatMatches")
    @VisibleForTesting
    public void updateServingText() {
        String linkedText;
        StoreMenuTypeCalendar storeMenuTypeCalendar = StoreHelper.INSTANCE.getCurrentSelectedDayPart();
        StringBuilder menuText = new StringBuilder();
        int menuTypeId = getCurrentMenuTypeId();
        Context context = ApplicationContext.getContext();
        if (storeMenuTypeCalendar != null) {
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.shouldShowDaypartWithoutTime")) {
                linkedText = StoreHelper.INSTANCE.getMenuName(storeMenuTypeCalendar.getMenuTypeID(), menuTypes);
                menuText.append(String.format(context.getString(R.string.now_serving_until_text),
                        linkedText, AppCoreUtils.formatDisplayTime(StoreHelper.INSTANCE.getMenuTime(storeMenuTypeCalendar.getEndTime()))));
                getServingTextLiveData().setValue(menuText.toString());
            } else {
                if (storeMenuTypeCalendar.getMenuTypeID() == menuTypeId) {
                    linkedText = StoreHelper.INSTANCE.getMenuName(menuTypeId, menuTypes);
                    if (!TextUtils.isEmpty(linkedText)) {
                        menuText.append(String.format(context.getString(R.string.now_serving_until_text),
                                linkedText, AppCoreUtils.formatDisplayTime(StoreHelper.INSTANCE.getMenuTime(storeMenuTypeCalendar.getEndTime()))));
                        getServingTextLiveData().setValue(menuText.toString());
                    }
                } else {
                    linkedText = StoreHelper.INSTANCE.getMenuName(storeMenuTypeCalendar.getMenuTypeID(), menuTypes);
                    String startTime = AppCoreUtils.formatDisplayTime(StoreHelper.INSTANCE.getMenuTime(storeMenuTypeCalendar.getStartTime()));
                    String endTime = AppCoreUtils.formatDisplayTime(StoreHelper.INSTANCE.getMenuTime(storeMenuTypeCalendar.getEndTime()));
                    menuText.append(String.format(context.getString(R.string.serving_text), linkedText, startTime, endTime));
                    getServingTextLiveData().setValue(menuText.toString());
                }
            }
        } else {
            getServingTextLiveData().setValue(context.getString(R.string.serving));
        }
    }

    /**
     * Address and the open flag are set and the serving text is rebuilt before updateSummary,
     * since the summary reads all three.
     */
    public final void showOpenRestaurant() {
        getAddressLiveData().setValue(getRestaurantAddressText(orderRestaurantRepo.getRestaurant()));
        getStoreClosedLiveData().setValue(false);
        updateServingText();
        updateSummary();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing stops pending callbacks, so a late response cannot write LiveData or the
        // pickup id after the ViewModel is gone.
        disposables.dispose();
    }

    /**
     * Builds the closed-until text as label, space, time, and adds the tomorrow word when
     * isShowTomorrow is set. With time 9:00 that gives "<closed until> 9:00 <tomorrow>".
     */
    public final String getStoreClosedUntilText(StoreStatusInfo storeStatusInfo) {
        final Context context = ApplicationContext.getContext();
        final StringBuilder closedMessage = new StringBuilder();

        if (storeStatusInfo.isShowTomorrow()) {
            closedMessage.append(context.getString(R.string.store_closed_until))
                    .append(" ").append(storeStatusInfo.getCloseOpenTime())
                    .append(" ").append(context.getString(R.string.tomorrow));
        } else {
            closedMessage.append(context.getString(R.string.store_closed_until))
                    .append(" ").append(storeStatusInfo.getCloseOpenTime());
        }
        return closedMessage.toString();
    }

    /**
     * Unlike getStoreClosedUntilText, the tomorrow case uses its own reopens-tomorrow label
     * instead of a trailing word, and the time always comes last.
     */
    public final String getReopensAtText(StoreStatusInfo storeStatusInfo) {
        final Context context = ApplicationContext.getContext();
        final StringBuilder reopenMessage = new StringBuilder();

        if (storeStatusInfo.isShowTomorrow()) {
            reopenMessage.append(context.getString(R.string.store_reopens_tomorrow))
                    .append(" ").append(storeStatusInfo.getCloseOpenTime());
        } else {
            reopenMessage.append(context.getString(R.string.reopens_at))
                    .append(" ").append(storeStatusInfo.getCloseOpenTime());
        }
        return reopenMessage.toString();
    }

    /**
     * Restaurant name and formatted address joined by a single space. This text serves both as the
     * open address and as the start of the closed message.
     */
    public final String getRestaurantAddressText(Restaurant restaurant) {
        return DataSourceHelper.getRestaurantModuleInteractor().getRestaurantName(restaurant)
                + " " + DataSourceHelper.getAddressFormatter().formatAddress(restaurant);
    }

    public void setOrderRestaurantRepo(@NonNull OrderRestaurantRepo orderRestaurantRepo) {
        this.orderRestaurantRepo = orderRestaurantRepo;
    }

    /**
     * A menu type id of -1 from the current calendar item counts as no value, and the id is then
     * taken from getCurrentMenuTypeCalendar instead.
     */
    public final int getCurrentMenuTypeId() {
        int menuType = DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(orderRestaurantRepo.getRestaurant()).getMenuTypeID();
        return menuType == -1 ? getCurrentMenuTypeCalendar().getMenuTypeID() : menuType;
    }

    /**
     * A menu type the user has selected (anything other than -1) is looked up in the restaurant's
     * calendar first. If it is not found there, or none is selected, the current calendar item is
     * used. Whatever is picked is passed to updateMenuTypeCalendar before it is returned, so
     * calling this method also updates that stored calendar.
     */
    public final StoreMenuTypeCalendar getCurrentMenuTypeCalendar() {
        StoreMenuTypeCalendar menuTypeCalendar;
        if (StoreHelperExtended.getSelectedMenuTypeID() != -1) {
            int menuTypeId = StoreHelperExtended.getSelectedMenuTypeID();
            menuTypeCalendar = RestaurantDataSourceImpl.getMenuTypeCalendar(orderRestaurantRepo.getRestaurant(), menuTypeId);
            if (menuTypeCalendar == null) {
                menuTypeCalendar = DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(orderRestaurantRepo.getRestaurant());
            }
        } else {
            menuTypeCalendar = DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(orderRestaurantRepo.getRestaurant());
        }
        RestaurantDataSourceImpl.updateMenuTypeCalendar(menuTypeCalendar);
        return menuTypeCalendar;
    }

}
