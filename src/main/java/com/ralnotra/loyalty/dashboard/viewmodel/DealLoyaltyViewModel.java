package com.ralnotra.loyalty.dashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralnotra.domain.channelmenu.ChannelMenuDomain;
import com.ralnotra.loyalty.dashboard.model.ErrorModel;
import com.ralnotra.loyalty.dashboard.model.UnAvailableRewardProducts;
import com.ralnotra.utils.DayPartDomain;
import com.ralnotra.utils.OrderRestaurantRepo;

import java.util.Map;

/**
 * The loyalty dashboard's shared view model (scoped to DealsLoyaltyDashboardActivity): the state that
 * the dashboard's sections (points, rewards, bonuses) and its host read and write: store support,
 * outages, the store address, expiring points, section positions, errors and the basket.
 * Several screens name the same state differently; those names read the same LiveData.
 */
public class DealLoyaltyViewModel extends DealLoyaltyBaseViewModel {

    private final MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> sectionIndexMap = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isScrolling = new MutableLiveData<>();
    private final MutableLiveData<String> sectionVisiblityLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> storeStatusMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deliveryUnavailable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> basketClosed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> restaurantSearchRemoved = new MutableLiveData<>();
    private boolean networkAvailable = true;

    /** The order V2 domains the store check reads the current day part and menu from. */
    public void initDomains(ChannelMenuDomain channelMenuDomain, DayPartDomain dayPartDomain) {
        setOrderV2Domain(channelMenuDomain, dayPartDomain);
    }

    /** Checks the selected or nearby store: loyalty support, outages and its address. */
    public void fetchStoreSupportStatus(OrderRestaurantRepo orderRestaurantRepo) {
        getRestaurantForOutages(orderRestaurantRepo);
    }

    /** Fetches the points that are about to expire again. */
    public void refreshLoyaltyData() {
        checkTotalPointsExpiring();
    }

    /** True once the store check or the expiring points have delivered a result. */
    public boolean isDashboardDataAvailable() {
        return getLoyaltyUnsupportedStoreObserver().getValue() != null
                || getTotalPointsExpiring().getValue() != null;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setNoNetwork(boolean noNetwork) {
        setNetworkAvailable(!noNetwork);
    }

    /** The view-all links are off while the device is offline. */
    public boolean isViewAllDisabled() {
        return !networkAvailable;
    }

    /** The dashboard's errors (API or no network), from every section. */
    public MutableLiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<ErrorModel> getIsServerOrNetworkError() {
        return errorLiveData;
    }

    public MutableLiveData<ErrorModel> getBonusErrorModel() {
        return errorLiveData;
    }

    public MutableLiveData<ErrorModel> getRewardError() {
        return errorLiveData;
    }

    /** True when the selected store does not support loyalty. */
    public MutableLiveData<Boolean> getStoreUnsupportedLiveData() {
        return getLoyaltyUnsupportedStoreObserver();
    }

    public MutableLiveData<Boolean> getLoyaltyUnsupportedStore() {
        return getLoyaltyUnsupportedStoreObserver();
    }

    public MutableLiveData<Boolean> getStoreUnsupportedLoyalty() {
        return getLoyaltyUnsupportedStoreObserver();
    }

    public MutableLiveData<Boolean> getLoyaltyUnsupportedRestaurant() {
        return getLoyaltyUnsupportedStoreObserver();
    }

    /** True when loyalty is not offered for delivery orders. */
    public MutableLiveData<Boolean> getDeliveryLoyaltyUnsupportedLiveData() {
        return getIsLoyaltyOneADUnsupported();
    }

    public MutableLiveData<Boolean> getLoyaltyOneADUnsupported() {
        return getIsLoyaltyOneADUnsupported();
    }

    public MutableLiveData<Boolean> getLoyaltyOneAdUnsupported() {
        return getIsLoyaltyOneADUnsupported();
    }

    public MutableLiveData<UnAvailableRewardProducts> getOutageProducts() {
        return getUnavailableProducts();
    }

    public MutableLiveData<String> getStoreAddress() {
        return getNearByOrSelectedRestaurant();
    }

    public MutableLiveData<Integer> getPointsExpiring() {
        return getTotalPointsExpiring();
    }

    /** Each section's position among the dashboard's carousels ("REWARDS", "BONUS"). */
    public MutableLiveData<Map<String, Integer>> getSectionIndexMap() {
        return sectionIndexMap;
    }

    public MutableLiveData<Map<String, Integer>> getCarouselPositions() {
        return sectionIndexMap;
    }

    public MutableLiveData<Boolean> getIsScrolling() {
        return isScrolling;
    }

    public MutableLiveData<String> getSectionVisiblityLiveData() {
        return sectionVisiblityLiveData;
    }

    public MutableLiveData<String> getStoreStatusMessage() {
        return storeStatusMessage;
    }

    public MutableLiveData<Boolean> getDeliveryUnavailable() {
        return deliveryUnavailable;
    }

    public MutableLiveData<Boolean> getBasketClosed() {
        return basketClosed;
    }

    public MutableLiveData<Boolean> getRestaurantSearchRemoved() {
        return restaurantSearchRemoved;
    }
}
