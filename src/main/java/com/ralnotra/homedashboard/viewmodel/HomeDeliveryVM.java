/*
 * Tracks a delivery order's status for the home dashboard and builds the deep link to that order.
 * fetchDeliveryStatus queries the order module on an IO thread and handles the result on the main
 * thread. A status response goes through updateDeliveryStatus, which updates and persists the
 * stored DeliveryStatusInfo, clears cached orders for final states and then posts the status. An
 * error posts a fallback status instead. postStatus delivers only after getStatusLiveData has
 * created the holder; before that, values are dropped.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeDeliveryVM extends ViewModel {

    public MutableLiveData<String> statusLiveData;

    public MutableLiveData<String> getStatusLiveData() {
        if (statusLiveData == null) {
            statusLiveData = new MutableLiveData<>();
        }
        return statusLiveData;
    }

    /**
     * Example: with a stored status of ORDER_PENDING, the base link is returned unchanged, and any
     * other status gets the vendor order id appended. With no status info the status is null, so
     * the id is appended, but getVendorOrderId returns "" and the link stays as it was.
     */
    public String getDeliveryDeepLink() {
        String deliveryLink = DataSourceHelper.getOrderModuleInteractor().getDeliveryOrderDeepLink();
        DeliveryStatusInfo statusInfo = DataSourceHelper.getOrderModuleInteractor().getDeliveryStatusInfo();
        String deliveryStatus = statusInfo != null ? statusInfo.getOrderStatus() : null;
        if (AppCoreConstants.DELIVERY_ORDER_STATUS.ORDER_PENDING.name().equals(deliveryStatus)) {
            return deliveryLink;
        }
        return deliveryLink + getVendorOrderId();
    }

    /**
     * Returns vendorOrderId from delivery status information else the draft Order Id.
     * Empty string if Delivery Status info is null.
     *
     * @return String vendor order id of the delivery order.
     */
    public final String getVendorOrderId() {
        String orderId = "";
        DeliveryStatusInfo deliveryStatusInfo = DataSourceHelper.getOrderModuleInteractor()
                .getDeliveryStatusInfo();
        if (deliveryStatusInfo != null) {
            orderId = deliveryStatusInfo.getVendorOrderId();
            // An empty vendor id falls back to the draft id, which is returned without a check of
            // its own.
            if (AppCoreUtils.isEmpty(orderId)) {
                orderId = deliveryStatusInfo.getVendorDraftOrderId();
            }
        }
        return orderId;
    }


    /**
     * Called with the order status of a successful response. Persists the status
     * and clears the cached delivery order once it is cancelled or completed.
     */
    public final void updateDeliveryStatus(@NonNull String status) {
        DeliveryStatusInfo deliveryStatusInfo =
                DataSourceHelper.getOrderModuleInteractor().getDeliveryStatusInfo();
        if (deliveryStatusInfo != null) {
            // Records that a status call has succeeded; onError reads this flag to choose its
            // fallback.
            if (!deliveryStatusInfo.isFirstApiCall()) {
                deliveryStatusInfo.setFirstApiCall(true);
            }
            // The order time moves only when the status changes, so repeated identical responses
            // keep the time of the last change.
            if (!status.equals(deliveryStatusInfo.getOrderStatus())) {
                deliveryStatusInfo.setOrderTime(System.currentTimeMillis());
                deliveryStatusInfo.setOrderStatus(status);
            }
            // Persisted on every response, even an unchanged one, so the first-call flag is saved.
            DataSourceHelper.getOrderModuleInteractor().persistDeliveryStatusInfo(deliveryStatusInfo);

            if (status.equals(AppCoreConstants.DELIVERY_ORDER_STATUS.CANCELLED.name())) {
                DataSourceHelper.getOrderModuleInteractor().deleteRecentCachedDeliveryOrder();
            }
            // A completed order also clears the recent-orders cache, whereas a cancelled one only
            // drops the cached delivery order.
            if (status.equals(AppCoreConstants.DELIVERY_ORDER_STATUS.COMPLETED.name())) {
                DataSourceHelper.getOrderModuleInteractor().deleteRecentCachedDeliveryOrder();
                DataSourceHelper.getOrderModuleInteractor().clearCacheForRecentOrdersAfterCheckIn();
            }
        }
        // Posted even when no status info is stored, so observers still receive the server status.
        postStatus(status);
    }

    public final void postStatus(String status) {
        if (statusLiveData != null) {
            statusLiveData.setValue(status);
        }
    }

    public final void fetchDeliveryStatus() {
        DataSourceHelper.getOrderModuleInteractor()
                .fetchDeliveryOrderStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<String>() {
                    @Override
                    public void onError(@NonNull McDException e) {
                        // Falls back to the locally persisted status unless no call has
                        // succeeded yet or the error code is 30066.
                        DeliveryStatusInfo deliveryStatusInfo =
                                DataSourceHelper.getOrderModuleInteractor().getDeliveryStatusInfo();
                        // Trace: with no stored info, NOT_APPLICABLE is posted. With stored info
                        // but no prior success, NOT_APPLICABLE is also posted. After a prior
                        // success, any code other than 30066 posts the stored status, while 30066
                        // posts NOT_APPLICABLE.
                        if (deliveryStatusInfo != null && !deliveryStatusInfo.isFirstApiCall()) {
                            postStatus(AppCoreConstants.DELIVERY_ORDER_STATUS.NOT_APPLICABLE.name());
                        } else if (deliveryStatusInfo != null
                                && e.getErrorCode() != 30066) {
                            postStatus(deliveryStatusInfo.getOrderStatus());
                        } else {
                            postStatus(AppCoreConstants.DELIVERY_ORDER_STATUS.NOT_APPLICABLE.name());
                        }
                        // The error is recorded on every branch, with an empty second argument.
                        PerfAnalyticsInteractor.getInstance().recordError(e, "");
                    }

                    @Override
                    public void onResponse(@NonNull String status) {
                        updateDeliveryStatus(status);
                    }
                });
    }

    public void refreshDeliveryStatus() {
        fetchDeliveryStatus();
    }
}
