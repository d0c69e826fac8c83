package com.ralnotra.order.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.model.OrderQRCodeSaleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Sends a checked-out ROA order that waits for the guest to the kitchen (the release call), with the
 * check-in data of the point of distribution the guest chose.
 */
object ROAReleaseOrderHelper {

    private val TAG = ROAReleaseOrderHelper::class.java.simpleName

    /**
     * Releases the checked-out order for the pod last chosen for it ("previous_selected_pod"). The
     * in-progress status is set by the release call and dropped when it answers.
     */
    @JvmStatic
    fun callApiToReleaseOrder() {
        val checkInCode = CartViewModel.getInstance().checkedOutOrder?.baseCart?.checkInCode ?: return
        val pod = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
        val request = ReleaseOrderRequest()
        request.setCheckInData(prepareCheckInData(pod))
        if (pod == 99) request.setTableService(prepareTableServiceBlock())
        if (pod == 0 || pod == 6) request.setFoodInKitchenForCounter(true)
        request.setPod(if (pod == 99) 0.toString() else pod.toString())
        OrderDataSourceConnector().releaseOrder(request, checkInCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Order>() {
                override fun onResponse(response: Order) {
                    AppCoreUtils.removeROAReleaseCallInProgressStatus()
                    CartViewModel.getInstance().checkedOutOrder = response
                    OrderHelperExtended.setPendingOrderForROA(true)
                    OrderHelperExtended.setOrderSentToKitchenForROA(true)
                    NotificationHelper.getInstance().roaOrderCheckoutNotification(null)
                }

                override fun onError(exception: McDException) {
                    AppCoreUtils.removeROAReleaseCallInProgressStatus()
                    McDLog.error(TAG, "Exception :: " + exception.message)
                    NotificationHelper.getInstance().roaOrderCheckoutNotification(ROACancellationHelper.getErrorTypeBasedOnException(exception))
                }
            })
    }

    private const val RELEASE_ORDER_ALARM_REQUEST_CODE = 222

    /**
     * Drops the release alarm not yet fired and, unless cancelOnly, sets a new one for the time the
     * checked-out order expires (ROA_CHECKEDOUT_ORDER_EXPIRATION, stored at check-out): when it fires,
     * ReleaseOrderAlarmReceiver releases the order if it still waits. No stored time: no new alarm.
     */
    @JvmStatic
    fun scheduleAndCancelAlarmForReleaseOrder(cancelOnly: Boolean) {
        val context = ApplicationContext.getContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
        val pending = PendingIntent.getBroadcast(context, RELEASE_ORDER_ALARM_REQUEST_CODE,
            Intent(context, ReleaseOrderAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pending)
        if (cancelOnly) return
        val expiresAt = DataSourceHelper.getLocalCacheManagerDataSource().getLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", -1L)
        if (expiresAt > 0) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, expiresAt, pending)
        }
    }

    /** The release alarm: releases the checked-out order that still waits for the guest. */
    class ReleaseOrderAlarmReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (CartViewModel.getInstance().checkedOutOrder != null) {
                callApiToReleaseOrder()
            }
        }
    }

    /**
     * The check-in data of a pod: the counter (0), the curbside kiosk (4), the order-ahead lane (6)
     * or the counter with table service (99); null for another pod or without a current restaurant.
     */
    @JvmStatic
    fun prepareCheckInData(pod: Int): String? {
        val restaurant = StoreHelper.currentRestaurant ?: return null
        val storeId = restaurant.id.toInt()
        return when (pod) {
            0 -> generateCheckInData(storeId, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 0, 0, OrderQRCodeSaleType.EAT_IN.integerValue())
            4 -> generateCheckInData(storeId, AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue(), 4, 99, OrderQRCodeSaleType.TAKEOUT.integerValue())
            6 -> generateCheckInData(storeId, AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue(), 0, 0, OrderQRCodeSaleType.UNUSED.integerValue())
            99 -> generateCheckInData(storeId, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 1, 999, OrderQRCodeSaleType.UNUSED.integerValue())
            else -> null
        }
    }

    /**
     * The check-in data of the drive-thru (pod 1): the drive-thru pod, no location, take-out.
     */
    @JvmStatic
    fun prepareCheckInDataForDT(): String? {
        val restaurant = StoreHelper.currentRestaurant ?: return null
        return generateCheckInData(restaurant.id.toInt(), AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue(), 0, 0, OrderQRCodeSaleType.TAKEOUT.integerValue())
    }

    /**
     * The table service block of pod 99: the table tag 999 that its check-in data names.
     */
    @JvmStatic
    fun prepareTableServiceBlock(): TableService {
        val tableService = TableService()
        tableService.setTableTagId(999)
        return tableService
    }

    /**
     * The store id to ten digits, the pod to two, the location type, the location number to two and
     * the sale type.
     */
    fun generateCheckInData(storeId: Int, pod: Int, locationType: Int, locationNumber: Int, salesType: Int): String =
        String.format(Locale.US, "%010d%02d%d%02d%d", storeId, pod, locationType, locationNumber, salesType)
}
