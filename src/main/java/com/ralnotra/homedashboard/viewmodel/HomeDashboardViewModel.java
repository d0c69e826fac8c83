/*
 * Holds the main dashboard's observable state: a count, progress and error flags, the basket order
 * and its order info, a message, the list of dashboard sections, a refresh signal and an
 * order-expired signal. Each holder is a public field that stays null until its getter creates it,
 * and the getter returns that same instance afterwards. Posting through a field before its getter
 * has run therefore fails with a null reference.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.homedashboard.model.HomeDashboardSection;

import java.util.List;

public class HomeDashboardViewModel extends ViewModel {

    public MutableLiveData<Integer> countLiveData;
    public MutableLiveData<Boolean> progressLiveData;
    public MutableLiveData<Boolean> errorLiveData;
    /**
     * OrderInfo and Order here come from the basket package, not the order_2_0 model used by
     * HomeCheckInCardViewModelV2.
     */
    public MutableLiveData<OrderInfo> orderInfoLiveData;
    public MutableLiveData<Order> orderLiveData;
    public MutableLiveData<String> messageLiveData;
    /**
     * The whole section list travels as one value, so observers are notified only when a list is
     * set again.
     */
    public MutableLiveData<List<HomeDashboardSection>> sectionsLiveData;
    /**
     * Posted when the dashboard must be drawn again, and when the pending order has expired.
     */
    public MutableLiveData<Boolean> refreshLiveData;
    /**
     * A separate holder from refreshLiveData: a value set on one reaches no observer of the other.
     */
    public MutableLiveData<Boolean> orderExpiredLiveData;

    public MutableLiveData<Boolean> getRefreshLiveData() {
        if (refreshLiveData == null) {
            refreshLiveData = new MutableLiveData<>();
        }
        return refreshLiveData;
    }

    public MutableLiveData<Boolean> getOrderExpiredLiveData() {
        if (orderExpiredLiveData == null) {
            orderExpiredLiveData = new MutableLiveData<>();
        }
        return orderExpiredLiveData;
    }

    public MutableLiveData<Integer> getCountLiveData() {
        if (countLiveData == null) {
            countLiveData = new MutableLiveData<>();
        }
        return countLiveData;
    }

    public MutableLiveData<Boolean> getProgressLiveData() {
        if (progressLiveData == null) {
            progressLiveData = new MutableLiveData<>();
        }
        return progressLiveData;
    }

    public MutableLiveData<OrderInfo> getOrderInfoLiveData() {
        if (orderInfoLiveData == null) {
            orderInfoLiveData = new MutableLiveData<>();
        }
        return orderInfoLiveData;
    }

    public MutableLiveData<Order> getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new MutableLiveData<>();
        }
        return orderLiveData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        return messageLiveData;
    }

    public MutableLiveData<List<HomeDashboardSection>> getSectionsLiveData() {
        if (sectionsLiveData == null) {
            sectionsLiveData = new MutableLiveData<>();
        }
        return sectionsLiveData;
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }
}
