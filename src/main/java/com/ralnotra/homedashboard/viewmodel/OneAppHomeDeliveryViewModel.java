/*
 * Shows and refreshes the status card for the most recent cached delivery order, and counts down
 * to a one-time feedback prompt after the order ends. loadDeliveryStatus reads the cached status
 * info. For status 7 or 8 with a completion time, it either expires the card or posts it; for any
 * other case it posts the info and requests a fresh status through fetchDeliveryOrderStatus. Fresh
 * results go to onOrderStatusFetched, which lets the interactor process them, posts the updated
 * info and may start the feedback timer. The timer's progress is saved to the local cache every
 * second, and pollingDisposable holds the one running timer until stopPolling or onCleared
 * disposes it.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.model.OneAppOrderStatus;
import com.ralnotra.androidsdk.delivery.util.DeliveryConstant;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class OneAppHomeDeliveryViewModel extends ViewModel {

    /**
     * The running feedback countdown; startFeedbackTimer disposes any earlier one before replacing
     * it.
     */
    public Disposable pollingDisposable;
    public MutableLiveData<OneAppDeliveryStatusInfo> deliveryStatusInfo;
    /**
     * Set to true when the countdown completes and the cache does not yet mark feedback as shown.
     */
    public MutableLiveData<Boolean> feedbackShown;

    public MutableLiveData<OneAppDeliveryStatusInfo> getDeliveryStatusInfo() {
        if (deliveryStatusInfo == null) {
            deliveryStatusInfo = new MutableLiveData<>();
        }
        return deliveryStatusInfo;
    }

    public MutableLiveData<Boolean> getFeedbackShown() {
        if (feedbackShown == null) {
            feedbackShown = new MutableLiveData<>();
        }
        return feedbackShown;
    }

    /**
     * When no status info is cached, nothing is posted and observers keep their previous value.
     */
    public void loadDeliveryStatus() {
        OneAppDeliveryStatusInfo oneAppDeliveryStatusInfo = DataSourceHelper.getOneApDeliveryModuleInteractor()
                .getOneAppDeliveryStatusInfo();
        if (oneAppDeliveryStatusInfo == null){
            return;
        }

        Long completedTime = oneAppDeliveryStatusInfo.getOrderCompletedTime();
        if ((oneAppDeliveryStatusInfo.getOrderStatus() == 8 ||
                oneAppDeliveryStatusInfo.getOrderStatus() == 7) && completedTime != null) {

            // The configured timeout is in seconds and is converted to milliseconds. Example:
            // timeout 600 and completion at T ms expires the card once the current time passes T +
            // 600000.
            long timeout = AppConfigurationManager.getInstance()
                    .getLongForKey("ordering.delivery.oneAppDelivery.deliveryOrderStatusCardTimeout");

            if (System.currentTimeMillis() > completedTime + TimeUnit.SECONDS.toMillis(timeout)) {
                // When the card has expired, the cached order is deleted and null is posted, which
                // clears the card's data.
                DataSourceHelper.getOneApDeliveryModuleInteractor().deleteRecentCachedOneAppDeliveryOrder();
                getDeliveryStatusInfo().setValue(null);
            } else {
                getDeliveryStatusInfo().setValue(oneAppDeliveryStatusInfo);
                if (shouldShowFeedback(oneAppDeliveryStatusInfo)) {
                    startFeedbackTimer();
                }
            }
        } else {
            // Any other status, or status 7 or 8 with no completion time, is shown from the cache
            // first and then refreshed from the network.
            getDeliveryStatusInfo().setValue(oneAppDeliveryStatusInfo);
            refreshOrderStatus();
        }
    }

    /**
     * Writes deliveryStatusInfo through the field, so getDeliveryStatusInfo must have created the
     * LiveData first, as loadDeliveryStatus does.
     */
    public final void refreshOrderStatus() {
        fetchDeliveryOrderStatus();
    }

    /**
     * True only when both delivery and flex delivery are switched on in the configuration.
     */
    public boolean isFlexDeliveryEnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled") &&
                AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.isFlex");
    }

    /**
     * Re-reads the cached status info and stops if there is none. Otherwise it chooses a vendor id
     * and fetches the live status, unless the user has arrived from placing the order.
     */
    public final void fetchDeliveryOrderStatus() {
        OneAppDeliveryStatusInfo oneAppDeliveryStatusInfo =
                DataSourceHelper.getOneApDeliveryModuleInteractor().getOneAppDeliveryStatusInfo();
        if (oneAppDeliveryStatusInfo == null){
            return;
        }

        String vendorId;
        DeliveryDetailFulfillmentDataModel deliveryDetailFulfillmentDataModel = DataSourceHelper.getDeliveryModuleInteractor()
                .getPersistedDeliveryDetailFulfillmentData();
        // The vendor id comes from persisted fulfillment data only when flex is on and that data
        // exists; otherwise it comes from the delivery interactor.
        if (isFlexDeliveryEnabled() && deliveryDetailFulfillmentDataModel != null){
            vendorId = deliveryDetailFulfillmentDataModel.getVendorId();
        } else {
            vendorId = DataSourceHelper.getOneApDeliveryModuleInteractor().getVendorId();
        }

        String deliveryId = oneAppDeliveryStatusInfo.getDeliveryId();
        // A request is made only when both ids are present and the user is not arriving from order
        // placement. With a missing id outside that flow, nothing is posted or fetched.
        if (vendorId != null &&
                deliveryId != null &&
                !DataSourceHelper.getOneApDeliveryModuleInteractor()
                        .isNavigatedFromPlaceOrder()) {

            BreadcrumbUtils.reportBasketOrderEvent("deliveryOrderStatusStart", null);
            DataSourceHelper.getOneApDeliveryModuleInteractor()
                    .fetchDeliveryOrderStatus(vendorId, deliveryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McDObserver<OneAppDeliveryOrderStatus>() {

                        @Override
                        public void onResponse(OneAppDeliveryOrderStatus oneAppDeliveryOrderStatus) {
                            // A null response becomes an undefined status carrying the delivery
                            // id, so processing always receives a status object.
                            if (oneAppDeliveryOrderStatus == null) {
                                oneAppDeliveryOrderStatus = createUndefinedStatus(deliveryId);
                            }
                            BreadcrumbUtils.reportBasketOrderEvent("deliveryOrderStatusSuccess", null);
                            onOrderStatusFetched(oneAppDeliveryOrderStatus,
                                    oneAppDeliveryStatusInfo.getTrackDeliveryOrderURL());
                        }

                        @Override
                        public void onError(@NonNull McDException ex) {
                            PerfAnalyticsInteractor.getInstance().recordError(ex, null);
                            BreadcrumbUtils.reportBasketOrderEvent("deliveryOrderStatusFail", ex);
                            // A signed-in user still gets a card, with undefined status. For a
                            // signed-out user the cached order is deleted and nothing new is
                            // posted.
                            if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
                                OneAppDeliveryOrderStatus oneAppDeliveryOrderStatus = createUndefinedStatus(deliveryId);
                                onOrderStatusFetched(oneAppDeliveryOrderStatus,
                                        oneAppDeliveryStatusInfo.getTrackDeliveryOrderURL());
                            }else{
                                DataSourceHelper.getOneApDeliveryModuleInteractor().deleteRecentCachedOneAppDeliveryOrder();
                            }
                        }
                    });
        } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isNavigatedFromPlaceOrder()){
            //We don't fetch order status when we are coming from place order
            deliveryStatusInfo.setValue(oneAppDeliveryStatusInfo);
            // The cached info is posted without a network refresh, and the
            // IS_NAVIGATING_FROM_PLACE_ORDER flag is stored as true in the local cache.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_NAVIGATING_FROM_PLACE_ORDER",true);
        }
    }

    /**
     * Builds a placeholder response whose inner status is UNDEFINED and whose external order id is
     * the given id; callers here pass the delivery id.
     */
    @NotNull
    public final OneAppDeliveryOrderStatus createUndefinedStatus(@NonNull String orderId) {
        OneAppDeliveryOrderStatus oneAppDeliveryOrderStatus = new OneAppDeliveryOrderStatus();
        OneAppOrderStatus oneAppOrderStatus = new OneAppOrderStatus();
        oneAppOrderStatus.setStatus(DeliveryConstant.DeliveryStatus.UNDEFINED.getStatus());
        oneAppOrderStatus.setExternalOrderId(orderId);
        oneAppDeliveryOrderStatus.setOneAppOrderStatus(oneAppOrderStatus);
        return oneAppDeliveryOrderStatus;
    }

    /**
     * The interactor processes the response first, then its status info is read back and posted,
     * so the card shows the processed state rather than the raw response.
     */
    public final void onOrderStatusFetched(OneAppDeliveryOrderStatus oneAppDeliveryOrderStatusResponse,
                                      String trackDeliveryOrderURL) {
        DataSourceHelper.getOneApDeliveryModuleInteractor().
                processDeliveryOrderStatusResponse(oneAppDeliveryOrderStatusResponse, trackDeliveryOrderURL);

        OneAppDeliveryStatusInfo oneAppDeliveryStatusInfoForInProgressDeliveryOrder = DataSourceHelper
                .getOneApDeliveryModuleInteractor().getOneAppDeliveryStatusInfo();

        deliveryStatusInfo.setValue(oneAppDeliveryStatusInfoForInProgressDeliveryOrder);
        if (shouldShowFeedback(oneAppDeliveryStatusInfoForInProgressDeliveryOrder)) {
            startFeedbackTimer();
        }
    }

    /**
     * Returns false once the cache marks feedback as shown. Otherwise it needs a non-empty event
     * name, a non-zero trigger time and status 7 or 8; the event name is only checked here, not
     * passed on.
     */
    public final boolean shouldShowFeedback(OneAppDeliveryStatusInfo deliveryStatusInfo) {
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("CACHE_KEY_ONE_APP_DELIVERY_IS_FEEDBACK_SHOWN", false)) {
            return false;
        }
        long timer = AppConfigurationManager.getInstance()
                .getLongForKey("ordering.delivery.oneAppDelivery.placeOrderApptentiveFeedbackFlowTriggerTimer");
        String eventName = AppConfigurationManager.getInstance()
                .getStringForKey("ordering.delivery.oneAppDelivery.placeOrderApptentiveFeedbackFlowEventName");

        return !AppCoreUtils.isNullOrEmpty(eventName) && timer != 0
                && (deliveryStatusInfo.getOrderStatus() == 8
                || deliveryStatusInfo.getOrderStatus() == 7);
    }

    /**
     * Stops any running countdown first so only one ticks at a time. savedElapsedTime is progress
     * stored by an earlier run, so the countdown resumes from that point rather than starting at
     * zero.
     */
    public final void startFeedbackTimer() {
        stopPolling();
        long savedElapsedTime = DataSourceHelper.getLocalCacheManagerDataSource()
                .getLong("CACHE_KEY_ONE_APP_DELIVERY_ELAPSED_TIME", 0L);
        long triggerTimer = AppConfigurationManager.getInstance()
                .getLongForKey("ordering.delivery.oneAppDelivery.placeOrderApptentiveFeedbackFlowTriggerTimer");

        // interval emits 0, 1, 2 and so on, one second apart, and doOnNext saves saved + elapsed
        // on every tick. takeUntil lets the matching tick through and then completes, which calls
        // showFeedbackIfNeeded. Example: trigger 30 and saved 10 run ticks 0 to 20 over about 21
        // seconds, ending with 30 in the cache.
        pollingDisposable = Observable
                .interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsed -> saveElapsedTime(savedElapsedTime, elapsed))
                .takeUntil((Predicate<Long>) elapsed -> isElapsedTimeReached(triggerTimer, savedElapsedTime, elapsed))
                .doOnComplete(this::showFeedbackIfNeeded)
                .subscribe();
    }

    /**
     * Declared to throw Exception so it fits the RxJava Consumer used by doOnNext.
     */
    public static void saveElapsedTime(long savedElapsedTime, Long elapsed) throws Exception {
        DataSourceHelper.getLocalCacheManagerDataSource()
                .putLong("CACHE_KEY_ONE_APP_DELIVERY_ELAPSED_TIME", savedElapsedTime + elapsed);
    }

    /**
     * Exact equality: true only on the tick whose value equals triggerTimer minus
     * savedElapsedTime.
     */
    public static boolean isElapsedTimeReached(long triggerTimer, long savedElapsedTime, Long elapsed) throws Exception {
        return (triggerTimer - savedElapsedTime) == elapsed;
    }

    /**
     * Checks the shown flag again at completion time and posts true only if it is still unset.
     */
    private void showFeedbackIfNeeded()  throws Exception{
        if (!DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("CACHE_KEY_ONE_APP_DELIVERY_IS_FEEDBACK_SHOWN", false)) {
            getFeedbackShown().setValue(true);
        }
    }

    /**
     * Does nothing when no timer was started or it is already disposed, so repeated calls have no
     * effect.
     */
    public void stopPolling() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
    }

    /**
     * Disposes the countdown together with the ViewModel so the interval stops ticking and writing
     * to the cache once the screen is gone.
     */
    @Override
    protected void onCleared() {
        stopPolling();
        super.onCleared();
    }
}
