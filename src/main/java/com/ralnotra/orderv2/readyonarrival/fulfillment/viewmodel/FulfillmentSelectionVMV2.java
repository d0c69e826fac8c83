/*
 * Drives a pickup-option selection screen. It resolves a restaurant, turns its weekly services
 * into a list of AvailablePOD rows, and then either lists them or submits a pod change for an
 * already checked-out order. Restaurant resolution, from the store helper or a network fetch, ends
 * in finishRestaurantSetup. That step recomputes the per-service enabled flags, builds pods
 * through buildPods, reorders them by the configured pod order and hands them to showPods, which
 * posts them to LiveData and either builds a RecyclerView adapter or publishes hint and
 * closed-status text. The cached "previous_selected_pod" value is shared state: row clicks write
 * it, the filters clear it when that pod is unavailable, and submitPodSelection, the network
 * observers and handleChangeError read or rewrite it. Pods whose switch failed are kept in a
 * cached list, and that list later makes those pods render as closed.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.model.CartViewModel;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.DateUtil;
import com.ralnotra.mcdcoreapp.common.util.LocationUtil;
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper;
import com.ralnotra.mcdcoreapp.common.util.StartFoodGeoFenceUtil;
import com.ralnotra.mcdcoreapp.core.NotificationHelper;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;
import com.ralnotra.mcdcoreapp.model.CheckInDataModel;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;
import com.ralnotra.mcdcoreapp.paymentsecurity.PaymentSecurityOperationImpl;
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcduikit.widget.util.AlertType;
import com.ralnotra.order.datasource.OrderDataSourceConnector;
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl;
import com.ralnotra.order.interfaces.OrderPODLoadListener;
import com.ralnotra.order.model.AvailablePOD;
import com.ralnotra.order.util.CheckInFlowHelper;
import com.ralnotra.order.util.CheckInValidationEngine;
import com.ralnotra.order.util.OrderHelper;
import com.ralnotra.order.util.OrderHelperExtended;
import com.ralnotra.order.util.ROAReleaseOrderHelper;
import com.ralnotra.order.util.StoreHelper;
import com.ralnotra.order.util.StoreHelperExtended;
import com.ralnotra.order.util.StoreStatusHelper;
import com.ralnotra.orderv2.BR;
import com.ralnotra.orderv2.R;
import com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentContinueBtnConfigV2;
import com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2;
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionRVAdapterV2;
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Extends BaseObservable so that notifyChange in filterPods tells observers of this object that
 * every property changed. Almost all state is held in public fields, which the builders below read
 * and overwrite as they run.
 */
public class FulfillmentSelectionVMV2 extends BaseObservable {
    public final Activity activity;
    /**
     * Set once from the constructor argument. When true, showPods publishes the pickup hint,
     * closed-status and unavailable text instead of building an adapter.
     */
    public final boolean fromRoaChangePods;
    public final FulfillmentSelectionRVConfigV2 rvConfig = new FulfillmentSelectionRVConfigV2();
    public final FulfillmentContinueBtnConfigV2 continueButtonConfig = new FulfillmentContinueBtnConfigV2();
    public String unavailableDescription;
    /**
     * Pod number of the last tapped row, or -1 until a row is clicked. submitPodSelection reads
     * the cached "previous_selected_pod" key, not this field, so the cache is what decides the
     * submitted pod.
     */
    public int pendingPodNumber = -1;
    /**
     * Per-service enabled flags. applyRestaurant resets all five to false, and applyServices and
     * updateTableServiceEnabled set them from the restaurant's services. They gate which pods
     * addPodForService builds and which status lines publishStatusMessage appends.
     */
    public boolean frontCounterEnabled;
    public boolean driveThruEnabled;
    public boolean tableServiceEnabled;
    public boolean coldKioskEnabled;
    public boolean mcExpressEnabled;
    public Restaurant restaurant;
    public String closedMessage;
    public String podClosedTitle;
    public String insideTitle;
    public String insideSubText;
    public String driveThruTitle;
    public String driveThruSubText;
    public String curbsideTitle;
    public String curbsideSubText;
    public String tableServiceTitle;
    public String tableServiceSubText;
    public String orderAheadTitle;
    public String orderLaneTitle;
    public String orderLaneSubText;
    public final CheckInValidationEngine validationEngine;
    /**
     * Pod type that the table service pod is checked against. applyServices and addPodForService
     * set it from the front counter service, and appendInsideStatus forces it to 0 and may remap
     * it to the eat-in or lobby value.
     */
    public int frontCounterPodType;
    /**
     * Holds only the most recent closed-with-hours text, because every pod builder that formats
     * hours overwrites it.
     */
    public String closedStatusText;
    /**
     * Output of buildUnavailableMessage for configured pod codes that are absent from the shown
     * list; it is empty when none are missing.
     */
    public String unavailableMessage;
    /**
     * Screen outputs: the pods, pickup hint, closed-status text and unavailable text are sent with
     * postValue, so any thread may publish them. The change-pods flag and source pod use setValue,
     * so those two must be written on the main thread.
     */
    public final MutableLiveData<List<AvailablePOD>> podsLiveData;
    public final MutableLiveData<String> pickupHintLiveData;
    public final MutableLiveData<String> closedMessageLiveData;
    public final MutableLiveData<String> unavailableLiveData;
    public final MutableLiveData<Boolean> changePodsLiveData;
    public final MutableLiveData<Integer> sourcePodLiveData;
    /**
     * Pod being submitted. submitPodSelection copies it from the cached selection, and the request
     * builders, success observers, saveCheckInModel and handleChangeError all read it.
     */
    public int selectedPodNumber;
    /**
     * Checked-out order captured by submitPodSelection. submitFulfillmentOrder and releaseOrder
     * take its base cart's check-in code, so it must be set before either of them runs.
     */
    public Order currentOrder;

    public FulfillmentSelectionVMV2(Activity activity, boolean fromRoa) {
        this.activity = activity;
        fromRoaChangePods = fromRoa;
        validationEngine = new CheckInValidationEngine();
        podsLiveData = new MutableLiveData<>();
        pickupHintLiveData = new MutableLiveData<>();
        closedMessageLiveData = new MutableLiveData<>();
        unavailableLiveData = new MutableLiveData<>();
        changePodsLiveData = new MutableLiveData<>();
        sourcePodLiveData = new MutableLiveData<>();

        // The intent flag and strings must be loaded before loadRestaurant. Resolving the
        // restaurant can build pods synchronously (current restaurant matches and location is
        // off), and that path reads the titles and changePodsLiveData.
        loadChangePodsFlag();
        loadStrings();
        loadRestaurant();
    }

    /**
     * Walks the restaurant's week opening-hour services in their given order and appends zero, one
     * or two pods per service. The resulting order is later replaced by the configured order in
     * filterByPodOrderCodes. isGeofenceVerified affects only the order-lane pod.
     */
    public List<AvailablePOD> buildPods(@NonNull Restaurant restaurant, Boolean isGeofenceVerified) {
        ArrayList<AvailablePOD> availablePods = new ArrayList<>();
        List<RestaurantService> services = StoreHelper.INSTANCE.getWeekOpeningHourServices(restaurant);
        for (RestaurantService service : services) {
            addPodForService(availablePods, service, isGeofenceVerified);
        }

        return availablePods;
    }

    public final void addPodForService(ArrayList<AvailablePOD> pods, RestaurantService service, Boolean isGeofenceVerified) {
        // Service pod types 0, 1, 4 and 6 go to the counter, drive-thru, curbside and order-lane
        // builders, matching the titles in getPodTitle. Any other type adds nothing, and each
        // builder runs only while its enabled flag is set.
        switch (service.getPodType()) {
            case 0:
                if (frontCounterEnabled) {
                    // Updated before the counter pod is built so that the table service pod added
                    // next, from the same service entry, is checked against this pod type.
                    frontCounterPodType = service.getPodType();
                    pods.add(createCounterPod(service));
                }
                // Table service has no service entry of its own here. It is added only while
                // handling a type-0 service, right after the counter pod, so a restaurant without
                // that service gets no table service row. When frontCounterEnabled is false, the
                // pod type passed is whatever value applyServices or an earlier call left.
                if (tableServiceEnabled) {
                    pods.add(createTableServicePod(frontCounterPodType, restaurant, tableServiceTitle, tableServiceSubText, closedMessage));
                }
                break;
            case 1:
                if (driveThruEnabled) {
                    pods.add(createDriveThruPod(service));
                }
                break;
            case 4:
                if (coldKioskEnabled) {
                    pods.add(createCurbsidePod(service));
                }
                break;
            case 6:
                if (mcExpressEnabled) {
                    // The flag is unboxed here, so a null isGeofenceVerified would throw
                    // NullPointerException. verifyGeoFenceAndLoad passes Boolean.TRUE when
                    // location is off.
                    pods.add(createOrderLanePod(service, isGeofenceVerified.booleanValue()));
                }
                break;

            default:
                break;
        }
    }

    public final AvailablePOD createPod(
            int podNumber, boolean isOpen, String title, String description, int icnResId) {
        return new AvailablePOD(podNumber, isOpen, title, description, icnResId);
    }

    /**
     * Picks one of four outcomes for the counter pod, which is open unless isPodClosed is true or
     * the pod is in the failed-switch list. When closed, a status object reporting OPEN with no
     * close/open time yields the opening-hours pod. Either day boundary present yields "title
     * start-end" through the closed-status format. Otherwise, or with no status object at all, the
     * pod gets the generic closed message. Example: a failed-switch list of [0] makes an otherwise
     * open counter render closed.
     */
    public final AvailablePOD createCounterPod(RestaurantService service) {

        AvailablePOD pod;
        if (isPodClosed(service.getPodType()) || isPodSwitchFailed(service.getPodType())) {
            StoreStatusInfo storeStatusInfo = validationEngine.getStoreStatusObject(service.getPodType());
            if (storeStatusInfo != null) {
                if (storeStatusInfo.getStatus() != null && storeStatusInfo.getStatus() == StoreStatusInfo.StoreCurrentStatus.OPEN &&
                        storeStatusInfo.getCloseOpenTime() == null) {
                    pod = createOpeningHoursPod(service);
                } else if (storeStatusInfo.getCurrentDayStartTime() != null || storeStatusInfo.getCurrentDayEndTime() != null) {
                    closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), insideTitle,
                            DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayStartTime()) + "-" +
                                    DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime()));
                    pod = new AvailablePOD(service.getPodType(), false, insideTitle, closedStatusText,
                            getCounterClosedIconRes());

                } else {
                    pod = new AvailablePOD(service.getPodType(), false, insideTitle, closedMessage,
                            getCounterClosedIconRes());
                }
            } else {
                pod = new AvailablePOD(service.getPodType(), false, insideTitle, closedMessage,
                        getCounterClosedIconRes());
            }

        } else {
            pod = new AvailablePOD(service.getPodType(), true, insideTitle,
                    insideSubText, getCounterIconRes());
        }

        return pod;
    }

    /**
     * Looks up today's hours for this pod type, using the device calendar's day of week, and
     * formats only the first entry, prefixed with podClosedTitle and a space. A null or empty
     * array, or an empty formatted string, falls back to closedMessage. The pod is always closed
     * and uses the in-store unavailable icon.
     */
    public final AvailablePOD createOpeningHoursPod(RestaurantService service) {
        String[] openingHours = DataSourceHelper.getStoreHelper().
                getPodOpeningHours(service.getPodType(), StoreHelperExtended.getDayOfWeek(Calendar.getInstance()), restaurant);
        AvailablePOD pod;
        if (openingHours != null && openingHours.length != 0) {
            String formatTo12Hour = AppCoreUtils.getFormattedHoursString(openingHours[0]);

            pod = new AvailablePOD(service.getPodType(), false, insideTitle,
                    AppCoreUtils.isEmpty(formatTo12Hour) ? closedMessage : podClosedTitle + " " + formatTo12Hour,
                    R.drawable.in_store_unavailable);
        } else {
            pod = new AvailablePOD(service.getPodType(), false, insideTitle, closedMessage,
                    R.drawable.in_store_unavailable);
        }

        return pod;
    }

    public final int getCounterIconRes() {
        // Uses the _ca drawable when useCAROAAssets is true. The closed counter icon and both
        // drive-thru icon getters follow the same switch.
        if (AppCoreUtilsExtended.useCAROAAssets()) {
            return R.drawable.ic_new_pod_counter_ca;
        } else {
            return R.drawable.ic_new_pod_counter;
        }
    }

    public final int getCounterClosedIconRes() {
        if (AppCoreUtilsExtended.useCAROAAssets()) {
            return R.drawable.ic_new_counter_closed_ca;
        } else {
            return R.drawable.ic_new_counter_closed;
        }
    }

    /**
     * The pod is closed when the restaurant is closed for this pod type or a previous switch to it
     * failed. Hours text needs both day boundaries to be non-empty; otherwise closedMessage is
     * used. applyPaymentSecurity runs on the result whether it is open or closed, so it can also
     * disable an open row.
     */
    public final AvailablePOD createDriveThruPod(RestaurantService service) {

        AvailablePOD pod;
        if (isRestaurantClosedForPod(service.getPodType()) || isPodSwitchFailed(service.getPodType())) {
            StoreStatusInfo storeStatusInfo = validationEngine.getStoreStatusObject(service.getPodType());
            if (storeStatusInfo != null && AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime()) &&
                    AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime())) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), driveThruTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayStartTime()) + "-" +
                                DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime()));
                pod = new AvailablePOD(service.getPodType(), false, driveThruTitle, closedStatusText,
                        getDriveThruClosedIconRes());

            } else {
                pod = new AvailablePOD(service.getPodType(), false, driveThruTitle, closedMessage,
                        getDriveThruClosedIconRes());
            }
        } else {
            pod = new AvailablePOD(service.getPodType(), true, driveThruTitle, driveThruSubText,
                    getDriveThruIconRes());
        }
        applyPaymentSecurity(pod);

        return pod;
    }

    /**
     * Uses the same closed decision and hours rule as the drive-thru builder, with curbside
     * strings and fixed icons. It has no CA asset switch and no payment security step.
     */
    public final AvailablePOD createCurbsidePod(RestaurantService service) {
        AvailablePOD pod;
        if (isRestaurantClosedForPod(service.getPodType()) ||
                isPodSwitchFailed(service.getPodType())) {
            StoreStatusInfo storeStatusInfo = validationEngine.getStoreStatusObject(service.getPodType());
            if (storeStatusInfo != null && AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime()) &&
                    AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime())) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), curbsideTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayStartTime()) + "-" +
                                DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime()));
                pod = new AvailablePOD(service.getPodType(), false, curbsideTitle, closedStatusText,
                        R.drawable.ic_new_curbside_closed);
            } else {
                pod = new AvailablePOD(service.getPodType(), false, curbsideTitle, closedMessage,
                        R.drawable.ic_new_curbside_closed);
            }

        } else {
            pod = new AvailablePOD(service.getPodType(), true, curbsideTitle,
                    curbsideSubText, R.drawable.ic_new_pod_curbside);
        }

        return pod;
    }

    /**
     * Only the restaurant-closed check applies; the failed-switch list is not consulted for this
     * pod. An open pod is enabled with orderLaneSubText when isGeofenceVerified is false. When it
     * is true, the pod stays isOpen but is disabled with unavailableDescription and the closed
     * icon. filterPods then moves it to the unavailable section, and updatePickupHint treats a
     * disabled pod 6 as needing another choice.
     */
    public final AvailablePOD createOrderLanePod(RestaurantService service, boolean isGeofenceVerified) {
        AvailablePOD pod;

        if ((isRestaurantClosedForPod(service.getPodType())) ) {
            StoreStatusInfo storeStatusInfoObject = validationEngine.getStoreStatusObject(service.getPodType());
            if (storeStatusInfoObject != null && AppCoreUtils.isNotEmpty(storeStatusInfoObject.getCurrentDayStartTime()) &&
                    AppCoreUtils.isNotEmpty(storeStatusInfoObject.getCurrentDayEndTime())) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), orderLaneTitle,
                        DateUtil.formatTo12Hour(storeStatusInfoObject.getCurrentDayStartTime()) + "-" +
                                DateUtil.formatTo12Hour(storeStatusInfoObject.getCurrentDayEndTime()));
                pod = new AvailablePOD(service.getPodType(), false, orderLaneTitle, closedStatusText, R.drawable.ic_new_oal_closed);

            } else {
                pod = new AvailablePOD(service.getPodType(), false, orderLaneTitle, closedMessage, R.drawable.ic_new_oal_closed);
            }
        } else {
            if (!isGeofenceVerified) {
                pod = new AvailablePOD(service.getPodType(), true, orderLaneTitle, orderLaneSubText,
                        R.drawable.ic_new_pod_order_lane);
                pod.setPodDisabled(false);
            } else {
                pod = new AvailablePOD(service.getPodType(), true, orderLaneTitle, unavailableDescription, R.drawable.ic_new_oal_closed);
                pod.setPodDisabled(true);
            }
        }
        applyPaymentSecurity(pod);
        return pod;
    }

    /**
     * Disables the pod and replaces its description when three things hold: payment security is
     * enabled for the value 1, the cached checked-out order requires the payment URL for check-in,
     * and the counter or curbside service flag is set. The service flags decide this, not the
     * pod's own type. A missing cached order or a null pod leaves everything unchanged.
     */
    public final void applyPaymentSecurity(AvailablePOD pod) {
        if (new PaymentSecurityOperationImpl().isPaymentSecurityEnabled(1) && pod != null) {
            Order order = DataSourceHelper.getLocalCacheManagerDataSource().getObject("FOUNDATIONAL_CHECKEDOUT_ORDER_RESPONSE", Order.class);
            boolean isPaymentRequired = order != null && order.isMustUsePaymentUrlForCheckin();
            if (isPaymentRequired && (frontCounterEnabled || coldKioskEnabled)) {
                pod.setPodDisabled(true);
                pod.setDescription(ApplicationContext.getContext().getString(R.string.unverified_card_pod_disabled_message));
            }
        }
    }

    public final int getDriveThruIconRes() {
        if (AppCoreUtilsExtended.useCAROAAssets()) {
            return R.drawable.ic_new_pod_drive_thru_ca;
        } else {
            return R.drawable.ic_new_pod_drive_thru;
        }
    }

    public final int getDriveThruClosedIconRes() {
        if (AppCoreUtilsExtended.useCAROAAssets()) {
            return R.drawable.ic_new_drive_thru_closed_ca;
        } else {
            return R.drawable.ic_new_drive_thru_closed;
        }
    }

    /**
     * Reports each pod's title as available only when it is open and not disabled, then commits
     * the collected options with addPickupOptions. Titles of configured codes that were never
     * built are reported separately by getPodTitle.
     */
    public void trackPodAnalytics(List<AvailablePOD> pods) {
        int podCount = pods.size();
        for (int i = 0; i < podCount; i++) {
            if (!pods.get(i).getIsOpen() || pods.get(i).isPodDisabled()) {
                AnalyticsHelper.getInstance().addUnavailablePickupOption(pods.get(i).getTitle());
            } else {
                AnalyticsHelper.getInstance().addAvailablePickupOption(pods.get(i).getTitle());
            }
        }
        AnalyticsHelper.getInstance().addPickupOptions();
    }

    /**
     * intialPodCode comes from configuration; updateTableServiceEnabled only enables this pod when
     * that code is 99. Every pod, open or closed, takes the configured code as its number.
     */
    public final AvailablePOD createTableServicePod(int podType, Restaurant restaurant, String pTitle,
                                                    String pDescription, String closedMessage) {
        int intialPodCode = AppConfigurationManager.getConfiguration().getInt("user_interface.order.foundational_pod_code.level1.pod_tableservice");
        AvailablePOD pod;
        if (StoreHelper.INSTANCE.isPodOpeningHoursEnabled()) {
            // Table service falls back to the eat-in or lobby pod when the restaurant has no table service pod
            if ((podType == AppCoreConstants.SaleTypes.POD_TABLESERVICE.getValue()) &&
                    !StoreHelper.INSTANCE.isPODExists(restaurant, AppCoreConstants.SaleTypes.POD_TABLESERVICE.getValue())) {
                if (StoreHelper.INSTANCE.isPODExists(restaurant, AppCoreConstants.SaleTypes.EAT_IN.getValue())) {
                    podType = AppCoreConstants.SaleTypes.EAT_IN.getValue();
                } else {
                    podType = AppCoreConstants.SaleTypes.LOBBY.getValue();
                }
            }
            // Open when the pod type exists and its EatIn status is not closed. A pod type that
            // does not exist opens only if the validation engine does not report the store pod
            // closed and no switch to the configured code failed.
            if ((StoreHelper.INSTANCE.isPODExists(restaurant, podType)
                    && !StoreStatusHelper.isRestaurantPodTypeClosed(podType, restaurant, "EatIn")) ||
                    (!StoreHelper.INSTANCE.isPODExists(restaurant, podType) &&
                            !validationEngine.isStorePODClosed(podType, restaurant) && !isPodSwitchFailed(intialPodCode))) {
                pod = createPod(intialPodCode, true, pTitle, pDescription,
                        R.drawable.ic_new_pod_table_service);

            } else {
                // The closed row carries the configured code too. podType only chooses which
                // status object supplies the hours text.
                pod = createClosedPod(podType, pTitle, closedMessage, intialPodCode);
                return pod;
            }
        } else {
            // Without pod opening hours, the first test is whether today has EatIn sale-type
            // hours. With hours, the pod opens unless its EatIn status is closed. With none, or an
            // unparsable store time, it opens only if the store pod is not closed and no switch to
            // the configured code failed.
            if ((!isOpeningHoursClosed(podType, restaurant) && !StoreStatusHelper.isRestaurantPodTypeClosed(podType, restaurant, "EatIn"))
                    || (isOpeningHoursClosed(podType, restaurant) &&
                    !validationEngine.isStorePODClosed(podType, restaurant) && !isPodSwitchFailed(intialPodCode))) {
                pod = createPod(intialPodCode, true, pTitle, pDescription,
                        R.drawable.ic_new_pod_table_service);

            } else {
                pod = createClosedPod(podType, pTitle, closedMessage, intialPodCode);
                return pod;
            }
        }

        return pod;
    }

    /**
     * Shows "title start-end" only when both day boundaries are non-empty; otherwise it uses the
     * given closed message. As a side effect it writes closedStatusText. The returned pod always
     * carries intialPodCode, is closed and uses the table service closed icon.
     */
    @NonNull
    public final AvailablePOD createClosedPod(int podType, String pTitle, String closedMessage, int intialPodCode) {
        AvailablePOD pod;
        StoreStatusInfo storeStatusInfo = validationEngine.getStoreStatusObject(podType);

        if (storeStatusInfo != null && AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime())
                && AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime())) {
            closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), pTitle,
                    DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayStartTime()) + "-" +
                            DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime()));
            pod = createPod(intialPodCode, false, pTitle, closedStatusText,
                    R.drawable.ic_new_table_service_closed);
        } else {
            pod = createPod(intialPodCode, false, pTitle, closedMessage,
                    R.drawable.ic_new_table_service_closed);
        }

        return pod;
    }

    /**
     * Defaults to the restaurant-closed check. With pod opening hours and sale-type hours both on,
     * the argument is ignored, and the pod counts as closed only when both the EatIn and TakeOut
     * pod types are closed. With pod opening hours off and sale-type hours on, the same
     * both-closed rule is applied to podType itself. Example: EatIn closed but TakeOut open gives
     * false even when the restaurant status says closed.
     */
    public final boolean isPodClosed(int podType) {
        boolean isClosed = isRestaurantClosedForPod(podType);

        if (StoreHelper.INSTANCE.isPodOpeningHoursEnabled()) {
            if (StoreHelper.INSTANCE.isSaleTypeOpeningHoursEnabled()) {
                isClosed = StoreStatusHelper.isRestaurantPodTypeClosed(AppCoreConstants.SaleTypes.EAT_IN.getValue(), restaurant, "EatIn")
                        && StoreStatusHelper.isRestaurantPodTypeClosed(AppCoreConstants.SaleTypes.TAKE_OUT.getValue(), restaurant, "TakeOut");
            }
        } else {
            if (StoreHelper.INSTANCE.isSaleTypeOpeningHoursEnabled() && StoreHelper.INSTANCE.isSaleTypeOpeningHoursEnabled()) {
                isClosed = StoreStatusHelper.isRestaurantPodTypeClosed(podType, restaurant, "EatIn")
                        && StoreStatusHelper.isRestaurantPodTypeClosed(podType, restaurant, "TakeOut");
            }
        }
        return isClosed;
    }

    /**
     * Returns false whenever the status feature is off or no restaurant is set, so in those cases
     * every builder that relies on it treats the pod as open.
     */
    public final boolean isRestaurantClosedForPod(int podType) {
        return DataSourceHelper.getRestaurantModuleInteractor().isRestaurantStatusEnabled() &&
                restaurant != null &&
                DataSourceHelper.getStoreHelper().isRestaurantClosed(podType, restaurant);
    }

    /**
     * Parses the store's local "now" with the pattern yyyy-MM-dd'T'HH:mm:ss in the default locale,
     * takes its day of week, and reports closed when no EatIn sale-type hours exist for that day.
     * A missing store time counts as closed. A parse failure also counts as closed and is sent to
     * exception tracking.
     */
    public final boolean isOpeningHoursClosed(int podType, Restaurant restaurant) {

        if (restaurant != null && !AppCoreUtils.isEmpty(restaurant.getNowInStoreLocalTime())) {
            try {
                Date orderLocalDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(restaurant.getNowInStoreLocalTime());
                Calendar calendar = Calendar.getInstance();
                // A null parse result leaves the calendar at the device's current time, so the day
                // of week then comes from the device clock.
                if (orderLocalDateTime != null) {
                    calendar.setTime(orderLocalDateTime);
                }

                int dayOfWeek = StoreHelperExtended.getDayOfWeek(calendar);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String[] openingHour = StoreHelper.INSTANCE.getSaleTypeOpeningHours(podType, dayOfWeek, restaurant, "EatIn");

                return openingHour.length == 0;
            } catch (ParseException e) {
                PerfAnalyticsInteractor.getInstance().trackException(e, null);
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Stores a check-in record for the released order under CHECK_IN_MODEL. The record is built
     * for selectedPodNumber, with the creation time as epoch milliseconds in a string. The display
     * order number comes from the order's production response, so the base cart and that response
     * must be non-null. It runs in releaseOrder's success path before navigation.
     */
    public final void saveCheckInModel(Order order) {
        CheckInDataModel model = new CheckInDataModel(ROAReleaseOrderHelper.prepareCheckInData(selectedPodNumber),
                null, AppCoreUtils.getPointOfDistributionName(selectedPodNumber),
                "" + Calendar.getInstance().getTimeInMillis(), false, AppCoreUtils.getFulfillmentChannel(selectedPodNumber));
        model.setOrderNumber(order.getBaseCart().getProductionResponse().getDisplayOrderNumber());
        model.setIsROAOrder(true);
        model.setRoaOrderpodNumber(selectedPodNumber);
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("CHECK_IN_MODEL", model);
    }

    public void loadRestaurant() {
        resolveRestaurant();
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread, so setRestaurant, and the pod
     * build it triggers, run on the UI thread.
     */
    public void fetchRestaurant(long storeId) {
        DataSourceHelper.
                getRestaurantDataSourceInteractor().getRestaurant(storeId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(createRestaurantObserver(storeId));
    }

    /**
     * With table service off, the list is skipped when the counter is the only enabled service and
     * store pod 0 is not closed. In that case the check-in breadcrumb is recorded and the bag fee
     * screen may open. Example: counter only and open shows no pods, while counter plus drive-thru
     * builds the list. With table service on, the list is always loaded. A null restaurant falls
     * back to the store helper's current pickup restaurant.
     */
    public final void loadRestaurantPods() {
        if (!tableServiceEnabled) {
            if (!(frontCounterEnabled && !coldKioskEnabled && !driveThruEnabled && !mcExpressEnabled &&
                    !validationEngine.isStorePODClosed(0, restaurant))) {
                if (this.restaurant != null) {
                    AnalyticsHelper.getInstance().trackRestaurantId(String.valueOf(restaurant.getId()));
                    verifyGeoFenceAndLoad(this.restaurant);
                } else {
                    loadCurrentPickUpRestaurant();
                }
            } else {
                recordCheckInBreadcrumb();
            }
        } else {
            if (this.restaurant != null) {
                AnalyticsHelper.getInstance().trackRestaurantId(String.valueOf(restaurant.getId()));
                verifyGeoFenceAndLoad(this.restaurant);
            } else {
                loadCurrentPickUpRestaurant();
            }
        }
    }


    /**
     * Recomputes every service flag from scratch, so a service the restaurant lacks is switched
     * off. A null restaurant leaves all flags false, and the pods step then uses the current
     * pickup restaurant.
     */
    public final void applyRestaurant(Restaurant restaurant) {
        frontCounterEnabled = false;
        driveThruEnabled = false;
        tableServiceEnabled = false;
        mcExpressEnabled = false;
        coldKioskEnabled = false;

        if (restaurant != null) {
            List<RestaurantService> services = StoreHelper.INSTANCE.getWeekOpeningHourServices(restaurant);
            applyServices(services);
        }

        loadRestaurantPods();
    }

    public void finishRestaurantSetup() {
        long storeIdWhichOpenedPopup = activity.getIntent().getLongExtra("POD_STORE_ID", -1L);
        String storeName = activity.getIntent().getStringExtra("POD_STORE_NAME");
        if (restaurant.getId() == storeIdWhichOpenedPopup && !AppCoreUtils.isEmpty(storeName)) {
            restaurant.getAddress().setAddressLine1(storeName);
        }

        applyRestaurant(restaurant);
        if (DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant() != null) {
            if (storeIdWhichOpenedPopup != DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant().getId()) {
                DataSourceHelper.getOrderModuleInteractor().setIsPendingOrderModified(true);
            }
        }
        DataSourceHelper.getOrderModuleInteractor().setCurrentRestaurant(restaurant);
        loadMenu();
        if (activity instanceof OrderPODLoadListener) {
            ((OrderPODLoadListener)activity).onPodLoaded();
        }
        AppDialogUtilsExtended.stopActivityIndicator();
        OrderHelper.showLoyaltyPointErrorDialog(activity);

    }

    /**
     * Runs in place of the pod list when the counter is the only available choice.
     */
    public final void recordCheckInBreadcrumb() {
        AppCoreUtils.recordBreadCrumbForCheckIn("Selected Inside");

        launchBagFeeScreen();
    }

    /**
     * Opens the bag fee screen only when the validation engine enables it for this restaurant. The
     * activity must be a McDBaseActivity for the cast to succeed.
     */
    public final void launchBagFeeScreen() {
        if (validationEngine.isBagFeeEnabled(AppConfigurationManager.getConfiguration(), restaurant)) {
            CheckInFlowHelper.launchBagFeeScreen((McDBaseActivity) activity, restaurant.getId(), 1);
        }
    }

    public void loadChangePodsFlag() {
        // Reads IS_FROM_ROA_CHANGE_PODS from the launching intent, defaulting to false. showPods
        // and onContinueClicked branch on this value.
        changePodsLiveData.setValue(activity.getIntent().getBooleanExtra("IS_FROM_ROA_CHANGE_PODS", false));
    }

    /**
     * Fallback used when no restaurant field is set. If there is no pickup restaurant either, it
     * shows the restaurant-mismatch error and no pods load.
     */
    public void loadCurrentPickUpRestaurant() {
        Restaurant pickupRestaurant = DataSourceHelper.getStoreHelper().getCurrentPickUpRestaurant();

        if (pickupRestaurant != null) {
            verifyGeoFenceAndLoad(pickupRestaurant);
            AnalyticsHelper.getInstance().trackRestaurantId(String.valueOf(pickupRestaurant.getId()));

        } else {
            showError(new McDException(-1, R.string.restaurant_mismatch));
        }
    }

    /**
     * With location on, the geofence check is asynchronous and the pods are built in its callback.
     * With location off, the pods are built immediately with the flag TRUE, which disables an open
     * order-lane pod. A null restaurant shows a generic warning instead.
     */
    public void verifyGeoFenceAndLoad(Restaurant currentPickUpRestaurant) {
        if (currentPickUpRestaurant != null) {
            if (LocationUtil.isLocationEnabled()) {
                StartFoodGeoFenceUtil.verifyStartFoodGeoFence(currentPickUpRestaurant,
                        (isGeofenceVerified, mcdException, performanceErrorData) ->
                                onGeoFenceVerified(currentPickUpRestaurant, isGeofenceVerified, mcdException, performanceErrorData));
            } else {
                showPods(filterByPodOrderCodes(buildPods(currentPickUpRestaurant, Boolean.TRUE)));
            }

        } else {
            ((McDBaseActivity) activity).showErrorNotification(R.string.error_foe_generic_message, false, false, AlertType.WARNING);
        }
    }

    /**
     * The exception and performance data are ignored; only the flag reaches buildPods.
     */
    private void onGeoFenceVerified(Restaurant restaurant, Boolean isGeofenceVerified, McDException mcdException, PerfHttpErrorInfo performanceErrorData) {
        showPods(filterByPodOrderCodes(buildPods(restaurant, isGeofenceVerified)));
    }

    /**
     * Restricts and reorders pods to the configured pod order codes. An empty input is returned as
     * is, while an empty or missing code list yields an empty list, so no pods show. Example:
     * codes [1, 0, 99] with pods numbered [0, 4, 1, 99] give [1, 0, 99], and the pod numbered 4 is
     * dropped.
     */
    public List<AvailablePOD> filterByPodOrderCodes(List<AvailablePOD> availablePODS) {
        ArrayList<AvailablePOD> filteredPodsList = new ArrayList<>();
        List<Integer> podOrderCodeList = AppCoreUtils.getIntegerList(StoreHelperExtended.getPodOrderCodeData());
        if (availablePODS.isEmpty()) {
            return availablePODS;
        }

        if (AppCoreUtils.isNotEmpty(podOrderCodeList)) {
            filteredPodsList = matchPodsByNumber(podOrderCodeList, availablePODS);
        }

        return filteredPodsList;
    }

    /**
     * Output order follows the code list. For each code only the first pod with that number is
     * taken, so a code repeated in the configuration adds that pod again.
     */
    public final ArrayList<AvailablePOD> matchPodsByNumber(List<Integer> podOrderCodeList, List<AvailablePOD> availablePODS) {
        ArrayList<AvailablePOD> matchedPodsList = new ArrayList<>();

        for (int podOrderCode : podOrderCodeList) {
            for (AvailablePOD availablePod : availablePODS) {
                if (podOrderCode == availablePod.getPodNumber()) {
                    matchedPodsList.add(availablePod);
                    break;
                }
            }
        }
        return matchedPodsList;
    }

    /**
     * An empty list does nothing, so earlier LiveData values and the adapter stay. The unavailable
     * message is built first because it can clear the cached selection and deselect the continue
     * button before createAdapter reads that cache. In the change-pods branch, loadSourcePod must
     * run before removeExcludedPods, which reads sourcePodLiveData.
     */
    public final void showPods(List<AvailablePOD> availablePODS) {
        if (!availablePODS.isEmpty()) {
            unavailableMessage = buildUnavailableMessage(availablePODS);
            trackPodAnalytics(availablePODS);
            podsLiveData.postValue(availablePODS);
            if (fromRoaChangePods) {
                updatePickupHint(availablePODS);
                publishStatusMessage(restaurant, availablePODS);
                unavailableLiveData.postValue(unavailableMessage);
            } else {
                if (Objects.equals(getChangePodsLiveData().getValue(), Boolean.TRUE)) {
                    loadSourcePod();
                    showAdapter(createAdapter(removeOrderAheadLane(removeExcludedPods(filterPods(availablePODS)))));
                } else {
                    showAdapter(createAdapter(filterPods(availablePODS)));
                }
            }
        }
    }

    /**
     * Installs a new vertical LinearLayoutManager, a default animator and the adapter on the
     * RecyclerView config every time pods are shown, replacing the previous ones.
     */
    public final void showAdapter(FulfillmentSelectionRVAdapterV2 adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvConfig.setLayoutManager(layoutManager);
        rvConfig.setItemAnimator(new DefaultItemAnimator());
        rvConfig.setAdapter(adapter);
    }

    /**
     * Starts a menu fetch for the current restaurant and its offer buckets without waiting for it.
     * Errors are only logged and a successful result is ignored. The restaurant must be non-null.
     */
    public final void loadMenu() {
        new RestaurantMenuDataSourceImpl().
                fetchRestaurantMenu(restaurant.getId(), true, AppCoreUtils.getOfferBucketList(restaurant)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new McDObserver<Boolean>() {

                    @Override
                    public void onError(@NonNull McDException exception) {
                        McDLog.d(exception);
                    }

                    @Override
                    public void onResponse(@NonNull Boolean isSuccessful) {
                    }

                });
    }

    /**
     * Starts with the "ready at" text and switches to "choose another pickup option" at the first
     * pod that is closed and was the cached selection, or is a disabled pod 6. It also switches
     * whenever no selection is cached (-1). Example: cache -1 with any non-empty list gives
     * "choose another".
     */
    public final void updatePickupHint(List<AvailablePOD> pods) {
        String pickupHint = McDUtils.getString(R.string.roa_your_order_will_be_ready_at);
        for (AvailablePOD pod : pods) {
            if ((!pod.getIsOpen() && DataSourceHelper.getLocalCacheManagerDataSource().
                    getInt("previous_selected_pod", -1)
                    == pod.getPodNumber()) || (pod.isPodDisabled()   && pod.getPodNumber() == 6 ) ||
                    DataSourceHelper.getLocalCacheManagerDataSource().
                            getInt("previous_selected_pod", -1) == -1) {
                pickupHint = McDUtils.getString(R.string.roa_choose_another_pickup_option);
                break;
            }
        }
        pickupHintLiveData.postValue(pickupHint);
    }

    /**
     * Concatenates one closing line per closed service, in service order with no separator, and
     * posts the result. An empty string means nothing was reported closed. Type 0 also produces
     * the table service line.
     */
    public final void publishStatusMessage(@NonNull Restaurant restaurant, List<AvailablePOD> podList) {
        StringBuilder sb = new StringBuilder();

        List<RestaurantService> services = StoreHelper.INSTANCE.getWeekOpeningHourServices(restaurant);
        for (RestaurantService service : services) {
            switch (service.getPodType()) {
                case 0:
                    appendInsideStatus(sb);
                    break;
                case 1:
                    appendDriveThruStatus(sb);
                    break;
                case 4:
                    appendCurbsideStatus(sb);
                    break;
                case 6:
                    appendOrderLaneStatus(sb, podList);
                    break;
                default:
                    break;
            }
        }

        closedMessageLiveData.postValue(sb.toString());
    }

    /**
     * When the lane is closed and either day boundary exists, appends the closed-status message
     * with only the end time. Otherwise it appends the outage text once for every pod in the list
     * that is open but disabled, whatever its pod number.
     */
    public final void appendOrderLaneStatus(StringBuilder sb, List<AvailablePOD> orderLaneEnabledQueue) {
        if (mcExpressEnabled) {
            StoreStatusInfo storeStatusInfo = validationEngine.
                    getStoreStatusObject(6);
            if (isRestaurantClosedForPod(6) &&
                    storeStatusInfo != null &&
                    (AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime())
                            || AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime()))) {
                sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), orderLaneTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));
            } else if (orderLaneEnabledQueue != null) {
                for (int index = 0; index < orderLaneEnabledQueue.size(); index++) {
                    if (orderLaneEnabledQueue.get(index).isPodDisabled() && orderLaneEnabledQueue.get(index).getIsOpen()) {
                        sb.append(McDUtils.getString(R.string.roa_the_order_ahead_lane))
                                .append(" ")
                                .append(McDUtils.getString(R.string.outage_choice_text));
                    }
                }
            }
        }
    }

    /**
     * Appends the closing-time line only when the restaurant is closed for pod 1 and at least one
     * day boundary is non-empty. The failed-switch list plays no part here.
     */
    public final void appendDriveThruStatus(StringBuilder sb) {
        if (driveThruEnabled) {
            StoreStatusInfo storeStatusInfo = validationEngine.
                    getStoreStatusObject(1);
            if (isRestaurantClosedForPod(1) &&
                    storeStatusInfo != null &&
                    (AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime())
                            || AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime()))) {
                sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), driveThruTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));
            }
        }
    }

    /**
     * Uses the same rule as the drive-thru line, for pod type 4 with the curbside title.
     */
    public final void appendCurbsideStatus(StringBuilder sb) {
        if (coldKioskEnabled) {
            StoreStatusInfo storeStatusInfo = validationEngine.
                    getStoreStatusObject(4);
            if (isRestaurantClosedForPod(4) &&
                    storeStatusInfo != null &&
                    (AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime())
                            || AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime()))) {
                sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), curbsideTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));

            }

        }

    }

    public final void appendInsideStatus(StringBuilder sb) {
        if (frontCounterEnabled) {
            // Forcing 0 here means the table service check below starts from the counter's type
            // whenever the counter is enabled, whatever value an earlier pod build left.
            frontCounterPodType = 0;
            StoreStatusInfo storeStatusInfo = validationEngine.
                    getStoreStatusObject(0);
            if (isPodClosed(0) && storeStatusInfo != null &&
                    (storeStatusInfo.getCurrentDayStartTime() != null || storeStatusInfo.getCurrentDayEndTime() != null)) {
                sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), insideTitle,
                        DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));
            }
        }
        if (tableServiceEnabled) {
            if (StoreHelper.INSTANCE.isPodOpeningHoursEnabled()) {
                // Applies the same eat-in or lobby fallback as createTableServicePod, but to the
                // field, so the remapped type persists for later calls.
                if ((frontCounterPodType == AppCoreConstants.SaleTypes.POD_TABLESERVICE.getValue()) &&
                        !StoreHelper.INSTANCE.isPODExists(restaurant, AppCoreConstants.SaleTypes.POD_TABLESERVICE.getValue())) {
                    if (StoreHelper.INSTANCE.isPODExists(restaurant, AppCoreConstants.SaleTypes.EAT_IN.getValue())) {
                        frontCounterPodType = AppCoreConstants.SaleTypes.EAT_IN.getValue();
                    } else {
                        frontCounterPodType = AppCoreConstants.SaleTypes.LOBBY.getValue();
                    }
                }
                // Reports table service closed when (A or B) and (not A or C), with A = no EatIn
                // hours today, B = EatIn status closed and C = store pod closed. With hours
                // present this reduces to B, and with none it reduces to C.
                if (((isOpeningHoursClosed(frontCounterPodType, restaurant) ||
                        StoreStatusHelper.isRestaurantPodTypeClosed(frontCounterPodType, restaurant, "EatIn")) &&
                        (!isOpeningHoursClosed(frontCounterPodType, restaurant) || validationEngine.isStorePODClosed(frontCounterPodType,
                                restaurant)))) {
                    StoreStatusInfo storeStatusInfo = validationEngine.
                            getStoreStatusObject(frontCounterPodType);
                    if (storeStatusInfo != null &&
                            (AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime()) ||
                                    AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime()))) {
                        sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), tableServiceTitle,
                                DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));

                    }
                }
            } else {
                // Same test as in the branch above, without the pod type remap. It matches the
                // negation of createTableServicePod's non-opening-hours open test, apart from the
                // failed-switch term.
                if ((isOpeningHoursClosed(frontCounterPodType, restaurant) ||
                        StoreStatusHelper.isRestaurantPodTypeClosed(frontCounterPodType, restaurant, "EatIn")) &&
                        (!isOpeningHoursClosed(frontCounterPodType, restaurant) || validationEngine.isStorePODClosed(frontCounterPodType,
                                restaurant))) {
                    StoreStatusInfo storeStatusInfo = validationEngine.
                            getStoreStatusObject(frontCounterPodType);
                    if (storeStatusInfo != null &&
                            (AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayStartTime()) ||
                                    AppCoreUtils.isNotEmpty(storeStatusInfo.getCurrentDayEndTime()))) {
                        sb.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), tableServiceTitle,
                                DateUtil.formatTo12Hour(storeStatusInfo.getCurrentDayEndTime())));

                    }
                }
            }
        }
    }

    public boolean hasUnavailableMessage() {
        // True when buildUnavailableMessage produced text during the last showPods call.
        return AppCoreUtils.isNotEmpty(unavailableMessage);
    }

    /**
     * Builds the adapter's row order: open, enabled pods first, then one header row, then every
     * closed or disabled pod in input order. When isOALEnabledRestaurant is false for the current
     * restaurant, a cached selection of 6 is cleared first.
     */
    public final ArrayList<AvailablePOD> filterPods(List<AvailablePOD> availablePods) {
        ArrayList<AvailablePOD> openPodsList = new ArrayList<>();
        ArrayList<AvailablePOD> closedPodsList = new ArrayList<>();

        if (!RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant()) &&
                DataSourceHelper.getLocalCacheManagerDataSource().
                        getInt("previous_selected_pod", -1)
                        == 6) {
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putInt("previous_selected_pod", -1);
        }

        // Fires before the list is rebuilt, so observers of this object refresh on every call.
        notifyChange();
        for (AvailablePOD availablePod : availablePods) {
            if (availablePod.getIsOpen() && !availablePod.isPodDisabled()) {
                openPodsList.add(availablePod);
            } else {
                // Clears the cached selection when it points at an unavailable pod. The one
                // exception is an open-but-disabled pod 6, which keeps it. Example: cache 1 with a
                // closed pod 1 resets the cache to -1 and deselects the continue button.
                if (DataSourceHelper.getLocalCacheManagerDataSource().
                        getInt("previous_selected_pod", -1)
                        == availablePod.getPodNumber() &&
                        (!availablePod.getIsOpen()  || !availablePod.isPodDisabled() || availablePod.getPodNumber() != 6)) {
                    DataSourceHelper.getLocalCacheManagerDataSource().
                            putInt("previous_selected_pod", -1);
                    continueButtonConfig.deselect();
                }
                closedPodsList.add(availablePod);
            }
        }
        ArrayList<AvailablePOD> filteredPodsList = new ArrayList<>(openPodsList);
        if (closedPodsList.size() > 0) {
            // Header item shown above the unavailable pods
            AvailablePOD titlePod = new AvailablePOD(-1, false, null, null, 0);
            titlePod.setCurrentUnavailableTitleVisible(true);
            filteredPodsList.add(titlePod);
        }
        filteredPodsList.addAll(closedPodsList);
        return filteredPodsList;
    }

    /**
     * A surviving cached selection selects the continue button right away. The rows' variables are
     * those that their bindings declare (availablePODItem, unavailablePODItem).
     */
    public final FulfillmentSelectionRVAdapterV2 createAdapter(ArrayList<AvailablePOD> podsList) {
        FulfillmentSelectionRVAdapterV2 adapter = new FulfillmentSelectionRVAdapterV2(BR.availablePODItem, BR.unavailablePODItem,
                podsList);
        if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) != -1) {
            updateContinueButton(false);
        }
        // Row clicks go to onPodSelected, which caches the new selection for submitPodSelection.
        adapter.setItemClickListener(this::onPodSelected);
        return adapter;
    }

    /**
     * Writes the cache on every click, so later filters and submitPodSelection see the latest row,
     * while pendingPodNumber keeps the same value in memory.
     */
    private void onPodSelected(AvailablePOD pod) {
        updateContinueButton(true);
        pendingPodNumber = pod.getPodNumber();

        AppCoreUtils.captureMobileBreadcrumbForPOD(pod.getPodNumber());
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", pendingPodNumber);
    }

    /**
     * false, used when a cached selection survives an adapter build, selects the button at once.
     * true, used for a click, schedules the select for 2000 ms later on the main looper. In both
     * cases a button that is already selected is left unchanged.
     */
    public final void updateContinueButton(boolean isEnabled) {
        if (!isEnabled && !continueButtonConfig.getSelected()) {
            continueButtonConfig.select();
        } else {
            if (!continueButtonConfig.getSelected()) {
                new Handler(Looper.getMainLooper()).postDelayed(this::stopContinueLoading, 2000L);
            }
        }
    }

    private void stopContinueLoading() {
        continueButtonConfig.select();
    }

    /**
     * Stops the progress indicator, shows the exception message as an error notification and
     * records the exception. The activity must be a McDBaseActivity.
     */
    public void showError(McDException mcdException) {
        AppDialogUtilsExtended.stopActivityIndicator();
        ((McDBaseActivity) activity).showErrorNotification(mcdException.getMessage(),
                false, false, AlertType.ERROR);
        PerfAnalyticsInteractor.getInstance().trackMcDException(mcdException, mcdException.getMessage());
    }

    /**
     * Returns the configured codes that no shown pod carries, then drops one code not offered in
     * this restaurant's mode: 1 when isOALEnabledRestaurant is true, 6 otherwise. remove(Integer)
     * drops only the first occurrence. Example: codes [0, 1, 4, 6, 99] with pods [0, 1, 99] and
     * the check false give [4, 6], then [4].
     */
    public List<Integer> removeUnavailablePodTypes(List<Integer> podOrderList, List<AvailablePOD> availablePODS) {
        List<Integer> availablePODSint = new ArrayList<>();

        for (int index = 0; index < availablePODS.size(); index++) {
            availablePODSint.add(availablePODS.get(index).getPodNumber());
        }

        List<Integer> differenceList = new ArrayList<>(podOrderList);
        differenceList.removeAll(availablePODSint);
        if (RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
            differenceList.remove(Integer.valueOf(1));
        } else {
            differenceList.remove(Integer.valueOf(6));
        }
        return differenceList;
    }

    /**
     * Formats one unavailable sentence per missing code, each followed by a space, so a non-empty
     * result ends with a space. A cached selection equal to a missing code is cleared and the
     * continue button deselected. An empty code list gives an empty string. Example: [4] gives the
     * unavailable format filled with curbsideTitle, then a space.
     */
    public String buildUnavailableMessage(List<AvailablePOD> availablePODS) {
        StringBuilder unavailablePODType = new StringBuilder();
        List<Integer> podUnavailableList = new ArrayList<>();
        List<Integer> podOrderCodeList = AppCoreUtils.getIntegerList(StoreHelperExtended.getPodOrderCodeData());
        if (AppCoreUtils.isNotEmpty(podOrderCodeList)) {
            podUnavailableList = removeUnavailablePodTypes(podOrderCodeList, availablePODS);
        }
        for (int index = 0; index < podUnavailableList.size(); index++) {

            if (DataSourceHelper.getLocalCacheManagerDataSource().
                    getInt("previous_selected_pod", -1)
                    == podUnavailableList.get(index).intValue()) {
                DataSourceHelper.getLocalCacheManagerDataSource().
                        putInt("previous_selected_pod", -1);
                continueButtonConfig.deselect();
            }

            unavailablePODType.append(String.format(McDUtils.
                    getString(R.string.roa_pod_unavailable_title_android), getPodTitle(podUnavailableList.get(index).intValue())));
            unavailablePODType.append(" ");
        }

        return unavailablePODType.toString();
    }

    /**
     * Maps pod numbers to the loaded titles, with 99 as table service. Unknown numbers return
     * null. Every call also reports the title, null included, as an unavailable pickup option.
     */
    public String getPodTitle(int podType) {
        String podTitle = null;

        switch (podType) {
            case 1:
                podTitle = driveThruTitle;
                break;
            case 0:
                podTitle = insideTitle;
                break;
            case 4:
                podTitle = curbsideTitle;
                break;
            case 6:
                podTitle = orderLaneTitle;
                break;
            case 99:
                podTitle = tableServiceTitle;
                break;
            default:
                break;
        }

        AnalyticsHelper.getInstance().addUnavailablePickupOption(podTitle);
        return podTitle;
    }

    /**
     * Front counter also records its pod type. Drive-thru is enabled only when
     * isOALEnabledRestaurant is false for the store helper's current restaurant, and MC_EXPRESS
     * only when it is true, so within one call at most one of the two turns on. Unmatched types
     * change nothing, and table service is decided after the loop.
     */
    public final void applyServices(List<RestaurantService> services) {
        for (RestaurantService service : services) {
            if (service.getPodType() == AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue()) {
                frontCounterPodType = service.getPodType();
                frontCounterEnabled = true;
            } else if (service.getPodType() == AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue() &&
                    !RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                driveThruEnabled = true;
            } else if (service.getPodType() == AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue()
                    && RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                mcExpressEnabled = true;
            } else if (service.getPodType() == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue()) {
                coldKioskEnabled = true;
            }
        }
        updateTableServiceEnabled();
    }

    /**
     * Changes the flag only when the validation engine enables table service for this restaurant;
     * it then becomes true only if the configured code is 99. Otherwise the previous value, false
     * after applyRestaurant, stays.
     */
    public final void updateTableServiceEnabled() {
        int initialPodcode = AppConfigurationManager.getConfiguration().getInt("user_interface.order.foundational_pod_code.level1.pod_tableservice");
        boolean isTableServiceEnabled = validationEngine.isTableServiceEnabled(restaurant, validationEngine.isTableServicePODEnabledAtLevel1());
        if (isTableServiceEnabled) {
            tableServiceEnabled = initialPodcode == 99;
        }
    }

    /**
     * Resolves each title, sub text and message once. The pod builders, status appenders and
     * getPodTitle read these fields, so this must run before any pods are built.
     */
    public void loadStrings() {
        closedMessage = McDUtils.getString(R.string.currently_close);
        podClosedTitle = McDUtils.getString(R.string.pod_closed);
        insideTitle = McDUtils.getString(R.string.roa_pod_inside_text);
        insideSubText = McDUtils.getString(R.string.roa_pod_inside_sub_text);
        driveThruTitle = McDUtils.getString(R.string.roa_pod_drive_thru_text);
        driveThruSubText = McDUtils.getString(R.string.roa_pod_drive_thru_sub_text);
        curbsideTitle = McDUtils.getString(R.string.roa_pod_curbside_text);
        curbsideSubText = McDUtils.getString(R.string.roa_pod_curbside_sub_text);
        tableServiceTitle = McDUtils.getString(R.string.roa_eat_in_table_service);
        tableServiceSubText = McDUtils.getString(R.string.roa_pod_table_service_sub_text);
        orderAheadTitle = McDUtils.getString(R.string.roa_pod_order_ahead);
        orderLaneTitle = McDUtils.getString(R.string.roa_pod_order_lane_text);
        orderLaneSubText = McDUtils.getString(R.string.roa_pod_order_lane_sub_text);
        unavailableDescription = McDUtils.getString(R.string.pod_order_unavailable_description);
    }

    /**
     * true clears the DT-to-other status and opens OrderConfirmationActivity as on-premise, not
     * from the error screen. false returns RESULT_OK to the caller. In both cases this activity
     * finishes.
     */
    public void navigateToConfirmation(boolean isRoaOrder) {
        if (isRoaOrder) {
            // on premise
            AppCoreUtils.removeDTtoOtherPodChangedStatus();
            Intent ordeConfirmationIntent = new Intent(activity, OrderConfirmationActivity.class);
            ordeConfirmationIntent.putExtra("IS_ROA_ON_PREMISE", true);
            ordeConfirmationIntent.putExtra("IS_FROM_ROA_ERROR_SCREEN", false);
            activity.startActivity(ordeConfirmationIntent);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    /**
     * The pods the screen lists now, handed back by the fragment on each podsLiveData emission
     * (showPods has already shown them).
     */
    public List<AvailablePOD> fulfillments;

    public void setFulfillments(List<AvailablePOD> fulfillments) {
        this.fulfillments = fulfillments;
    }

    public MutableLiveData<List<AvailablePOD>> getPodsLiveData() {
        return podsLiveData;
    }

    public String getUnavailableMessage() {
        return unavailableMessage;
    }

    public MutableLiveData<Boolean> getChangePodsLiveData() {
        return changePodsLiveData;
    }

    /**
     * Checks connectivity before fetching. Offline, it shows a no-network error and leaves
     * restaurant unset, so no pods load.
     */
    public final void requestRestaurant(long storeNumber) {
        if (AppCoreUtils.isNetworkAvailable()) {
            fetchRestaurant(storeNumber);
        } else {
            ((McDBaseActivity) activity).showErrorNotification(R.string.error_no_network_connectivity,
                    false, true, AlertType.ERROR);
        }
    }

    /**
     * On error, shows a notification and logs a breadcrumb with the store id and error code. On
     * success, runs the full setup through setRestaurant.
     */
    public final McDObserver<Restaurant> createRestaurantObserver(long storeId) {
        return new McDObserver<Restaurant>() {
            @Override
            public void onError(@NonNull McDException e) {
                showError(e);
                BreadcrumbUtils.trackRestaurantError(storeId, e.getErrorCode());
            }

            @Override
            public void onResponse(@NonNull Restaurant restaurant) {
                setRestaurant(restaurant);
            }
        };
    }

    /**
     * With no restaurant set, reuses the store helper's current restaurant when its id matches the
     * intent's store id, which avoids a network call; otherwise it fetches the restaurant. With a
     * restaurant already set, only the flags and pods are recomputed, without
     * finishRestaurantSetup's side effects.
     */
    public final void resolveRestaurant() {
        if (restaurant == null) {
            long currentStoreId = OrderHelper.getStoreIDFromIntent(activity.getIntent());
            if (StoreHelper.getCurrentRestaurant() != null && StoreHelper.getCurrentRestaurant().getId() == currentStoreId) {
                setRestaurant(StoreHelper.getCurrentRestaurant());
            } else {
                requestRestaurant(currentStoreId);
            }
        } else {
            applyRestaurant(restaurant);
        }
    }

    /**
     * Analytics are sent first. In the change-pods flow the cached selection is submitted.
     * Otherwise the order summary screen opens with 0, and the selection stays cached.
     */
    public void onContinueClicked() {
        trackContinueAnalytics();
        if(Objects.equals(getChangePodsLiveData().getValue(), Boolean.TRUE)) {
            submitPodSelection();
        } else {
            CheckInFlowHelper.launchROAEnableOrderSummaryScreen((BaseActivity) activity, 0);
        }
    }

    /**
     * Entry point once a restaurant is known. finishRestaurantSetup then reruns applyRestaurant,
     * which recomputes frontCounterEnabled from the services.
     */
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
        frontCounterEnabled = true;
        finishRestaurantSetup();
    }


    /**
     * Loads the pod the order is moving from, or -1 when none is stored. Until this runs,
     * sourcePodLiveData is null, and submitPodSelection and handleChangeError branch on that.
     */
    public final void loadSourcePod() {
        int podNumber = DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1);
        sourcePodLiveData.setValue(podNumber);
    }

    public MutableLiveData<Integer> getSourcePodLiveData() {
        return sourcePodLiveData;
    }

    /**
     * Sends fixed page names and the content id "1093" for both the page and the beacon. The
     * restaurant id is added only when a current restaurant exists.
     */
    public final void trackContinueAnalytics() {
        Restaurant mrestaurant =  DataSourceHelper.getStoreHelper().getCurrentRestaurant();

        if (mrestaurant != null) {
            AnalyticsHelper.getInstance().setContextData("restaurant.id", mrestaurant.getId());
        }

        AnalyticsHelper.getInstance().setContentName("1093");
        AnalyticsHelper.getInstance().trackPageName("Checkout > Basket View > Fulfillment Options",
                "Checkout > Review & Pay");
        AnalyticsHelper.getInstance().trackBeacon("Continue", "Ordering",
                "Ordering > Fulfillment", "1093");
    }

    /**
     * Checks only open pods with titles, matched against literal titles, so a title that differs
     * from these literals is kept. Source 4 drops the first table-service title and ends the scan.
     * Source 99 drops curbside and drive-thru, and source 1 drops table-service titles. A cash
     * order also drops curbside. Example: source 99 with open "Curbside" and "Drive Thru" rows
     * removes both.
     */
    public final ArrayList<AvailablePOD> removeExcludedPods(ArrayList<AvailablePOD> availablePods) {
        Iterator<AvailablePOD> iterator = availablePods.iterator();
        while (iterator.hasNext()) {
            AvailablePOD availablePod = iterator.next();

            if (availablePod != null && availablePod.getTitle() != null) {
                if (availablePod.getIsOpen()) {
                    if (sourcePodLiveData.getValue() != null && sourcePodLiveData.getValue() == 4
                            && (availablePod.getTitle().equals("Table Service")
                            || availablePod.getTitle().equals("At Your Table"))) {
                        iterator.remove();
                        break;
                    }
                    if (sourcePodLiveData.getValue() != null && sourcePodLiveData.getValue() == 99
                            && (availablePod.getTitle().equals("Curbside")
                            || availablePod.getTitle().equals("Drive Thru"))) {
                        iterator.remove();
                        continue;
                    }
                    if ((sourcePodLiveData.getValue() == 1 &&
                            (availablePod.getTitle().equals("Table Service")
                                    || availablePod.getTitle().equals("At Your Table")))
                            || (AppCoreUtils.isCashOrder() && availablePod.getTitle().equals("Curbside"))) {
                        iterator.remove();
                    }
                }
            }
        }
        return availablePods;
    }

    /*
    Hides the open order ahead lane option from the change pods screen.
    */
    public final ArrayList<AvailablePOD> removeOrderAheadLane(ArrayList<AvailablePOD> availablePods) {
        Iterator<AvailablePOD> iterator = availablePods.iterator();
        while (iterator.hasNext()) {
            AvailablePOD availablePod = iterator.next();
            if (availablePod != null && availablePod.getTitle() != null) {
                if (availablePod.getIsOpen()) {
                    // Matches the roa_pod_order_ahead_lane string, not orderLaneTitle; closed rows
                    // with that title stay in the list.
                    if (availablePod.getTitle().equals(McDUtils.getString(R.string.roa_pod_order_ahead_lane))) {
                        iterator.remove();
                    }
                }
            }
        }
        // Removing rows can leave the header row nearly alone, so hideUnavailableTitle decides
        // whether to keep it.
        return hideUnavailableTitle(availablePods);
    }

    /**
     * Counts the entries whose isOpen is false, the header included, since it is created closed.
     * When the count is exactly 1, every entry flagged as the header is removed. Example: a header
     * plus one closed pod counts 2, and the header stays; a header followed only by
     * open-but-disabled pods counts 1, and the header goes.
     */
    public final ArrayList<AvailablePOD> hideUnavailableTitle(ArrayList<AvailablePOD> availablePods) {
        ArrayList<AvailablePOD> closePodArray = new ArrayList<>();
        Iterator<AvailablePOD> iterator = availablePods.iterator();
        for (int i = 0; i < availablePods.size(); i++) {
            if (!availablePods.get(i).getIsOpen()) {
                closePodArray.add(availablePods.get(i));
            }
        }
        if (closePodArray.size() == 1) {
            while (iterator.hasNext()) {
                AvailablePOD availablePod = iterator.next();
                if (availablePod != null && availablePod.isCurrentUnavailableTitleVisible()) {
                    iterator.remove();
                }
            }
        }
        return availablePods;
    }

    /*
     *   Based on the selected POD number, keeps the current pod, releases the order
     *   or calls the fulfillment change API.
     * */
    public final void submitPodSelection() {
        selectedPodNumber = DataSourceHelper.getLocalCacheManagerDataSource().
                getInt("previous_selected_pod", -1);
        // Keep branch: the cached selection equals the source pod, so no request is sent. The
        // post-checkout flag and the failed-switch list are cleared, and navigation follows the
        // DT-to-other status.
        if (sourcePodLiveData.getValue() != null && DataSourceHelper.getLocalCacheManagerDataSource().
                getInt("previous_selected_pod", -1) != -1
                && DataSourceHelper.getLocalCacheManagerDataSource().
                getInt("previous_selected_pod", -1) == sourcePodLiveData.getValue().intValue()) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", sourcePodLiveData.getValue().intValue());
            AppCoreUtils.setPostCheckoutPodChanged(false);
            DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list");
            navigateToConfirmation(AppCoreUtils.getDTtoOtherPodChangedStatus());
        } else {
            // Moving away from pod 1: choosing 4 only sets the change flags and returns RESULT_OK,
            // with no request. Any other target releases the order, but only for a non-cash order
            // with a base cart; otherwise nothing happens.
            if (Objects.equals(sourcePodLiveData.getValue(), Integer.valueOf(1))) {
                if (DataSourceHelper.getLocalCacheManagerDataSource().
                        getInt("previous_selected_pod", -1) == 4) {
                    AppCoreUtils.setPostCheckoutPodChanged(true);
                    AppCoreUtils.setDTtoOtherPodChanged(true);
                    navigateToConfirmation(false);
                } else {
                    currentOrder = CartViewModel.getInstance().getCheckedOutOrder();
                    if (!AppCoreUtils.isCashOrder() && currentOrder != null && currentOrder.getBaseCart() != null) {
                        AppCoreUtils.setDTtoOtherPodChanged(true);
                        releaseOrder();
                    }
                }
            } else {
                // Any other source goes through the fulfillment change API, provided a checked-out
                // order with a base cart exists.
                currentOrder = CartViewModel.getInstance().getCheckedOutOrder();
                if (currentOrder != null && currentOrder.getBaseCart() != null) {
                    submitFulfillmentOrder();
                }
            }
        }
    }

    /**
     * Shows a progress indicator, builds the request from selectedPodNumber and sends it with the
     * order's check-in code. Pod 1 uses the drive-thru check-in data. Pod 99 adds a table service
     * block and is sent as pod "0". Example: selection 99 sends pod "0" with table service, and
     * selection 4 sends pod "4".
     */
    public final void submitFulfillmentOrder() {
        AppDialogUtilsExtended.startActivityIndicator(activity, "");

        McDObserver observer = new McDObserver<Order>() {
            @Override
            public void onError(@NonNull McDException exception) {
                AppDialogUtilsExtended.stopActivityIndicator();
                handleChangeError(exception);
            }

            @Override
            public void onResponse(@NonNull Order order) {
                // On success, the new order replaces the checked-out one and the selection is
                // cached. The source pod, the failed-switch list and the error flags are then
                // removed before navigation.
                CartViewModel.getInstance().setCheckedOutOrder(order);
                AppDialogUtilsExtended.stopActivityIndicator();
                DataSourceHelper.getLocalCacheManagerDataSource().
                        putInt("previous_selected_pod", selectedPodNumber);
                DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list");
                DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE");
                DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_SPOT_ERROR");
                DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_STORE_POD_CLOSE_ERROR_FOR_FULFILLMENT_AND_SPOT");
                AppCoreUtils.setPostCheckoutPodChanged(true);
                OrderHelperExtended.setPendingOrderForROA(true);
                navigateToConfirmation(false);
            }
        };

        ROAFulfillmentOrderRequest fulfillmentOrderRequest = new ROAFulfillmentOrderRequest();
        fulfillmentOrderRequest.setCheckInData(selectedPodNumber == 1 ? ROAReleaseOrderHelper.prepareCheckInDataForDT() :
                ROAReleaseOrderHelper.prepareCheckInData(selectedPodNumber));
        if (selectedPodNumber == 99) {
            fulfillmentOrderRequest.setTableService(ROAReleaseOrderHelper.prepareTableServiceBlock());
        }

        fulfillmentOrderRequest.setPod(selectedPodNumber == 99 ? String.valueOf(0)
                : String.valueOf(selectedPodNumber));
        new OrderDataSourceConnector().updateROAPodFulfillment(fulfillmentOrderRequest, currentOrder.getBaseCart().getCheckInCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Releases the order with selectedPodNumber, sent unchanged as the pod. The
     * release-in-progress status is cleared on both outcomes. On success the order is stored, the
     * completion flags are set, a check-in model is saved, the pending flag is cleared and a
     * checkout notification is raised before returning RESULT_OK.
     */
    public final void releaseOrder() {
        AppDialogUtilsExtended.startActivityIndicator(activity, "");
        McDObserver observer = new McDObserver<Order>() {
            @Override
            public void onError(@NonNull McDException exception) {
                AppCoreUtils.removeROAReleaseCallInProgressStatus();
                AppDialogUtilsExtended.stopActivityIndicator();
                handleChangeError(exception);
            }

            @Override
            public void onResponse(@NonNull Order order) {
                AppCoreUtils.removeROAReleaseCallInProgressStatus();
                AppDialogUtilsExtended.stopActivityIndicator();
                CartViewModel.getInstance().setCheckedOutOrder(order);

                DataSourceHelper.getLocalCacheManagerDataSource().
                        putInt("previous_selected_pod", selectedPodNumber);
                DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE");
                DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list");

                AppCoreUtils.setPostCheckoutPodChanged(true);
                AppCoreUtils.setROAOrderCompletionStatus(true);
                AppCoreUtils.setROAOrderCompletionConfirmationFlow(true);
                AppCoreUtils.setRoaLogsOrderCompletion(true);
                saveCheckInModel(order);
                OrderHelperExtended.setPendingOrderForROA(false);
                NotificationHelper.getInstance().roaOrderCheckoutNotification(null);
                navigateToConfirmation(false);

            }
        };

        ReleaseOrderRequest releaseOrderRequest = new ReleaseOrderRequest();
        releaseOrderRequest.setCheckInData(ROAReleaseOrderHelper.prepareCheckInData(selectedPodNumber));
        releaseOrderRequest.setPod(String.valueOf(selectedPodNumber));
        new OrderDataSourceConnector().releaseOrder(releaseOrderRequest, currentOrder.getBaseCart().getCheckInCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * For the two listed error codes, the DT-to-other flow keeps the new selection. Otherwise the
     * store-closed and spot error flags are stored and the selection reverts to the source pod.
     * Any other error sets the generic change error flag and also reverts. The else branch reads
     * the stored source pod when loadSourcePod has not run.
     */
    public final void handleChangeError(McDException exception) {
        if (AppCoreUtils.getDTtoOtherPodChangedStatus() && (exception.getErrorCode() == 40733
                || exception.getErrorCode() == 40251)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", selectedPodNumber);

        } else if (sourcePodLiveData.getValue() != null && (exception.getErrorCode() == 40733
                || exception.getErrorCode() == 40251)) {
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putBoolean("ROA_STORE_POD_CLOSE_ERROR_FOR_FULFILLMENT_AND_SPOT", true);
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putString("fulfillment_or_spot_failed_pod",
                            AppCoreUtils.getPointOfDistributionName(selectedPodNumber));
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_SPOT_ERROR", true);
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putInt("previous_selected_pod", sourcePodLiveData.getValue().intValue());
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putBoolean("ROA_CHANGE_FULFILLMENT_ERROR", true);
            DataSourceHelper.getLocalCacheManagerDataSource().
                    putInt("previous_selected_pod", sourcePodLiveData.getValue() != null
                            ? sourcePodLiveData.getValue().intValue()
                            : DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1));
        }

        // After the branch, the interactor handles the error UI and selectedPodNumber joins the
        // failed-switch list. The HashSet drops duplicates, but the stored order of that list is
        // not preserved. isPodSwitchFailed then lets the counter, drive-thru, curbside and table
        // service builders render that pod closed.
        DataSourceHelper.getOrderModuleInteractor().handleROAFulfillmentChangeErrorResponse(activity, exception);
        HashSet<Integer> podSwitchFailedPodList = new HashSet<>(AppCoreUtils.getFailedPodSWitchPodNumberList());
        podSwitchFailedPodList.add(selectedPodNumber);
        AppCoreUtils.setFailedPodSwitchPodNumberList(new ArrayList<>(podSwitchFailedPodList));
    }

    /**
     * True only when the cached failed-switch list contains the number. The list is cleared when a
     * change is kept or succeeds.
     */
    public boolean isPodSwitchFailed(int podNumber) {
        HashSet<Integer> podSwitchFailedPodList = new HashSet<>(AppCoreUtils.getFailedPodSWitchPodNumberList());
        return !podSwitchFailedPodList.isEmpty() && podSwitchFailedPodList.contains(podNumber);
    }
}
