/*
 * Backs a spot-number entry form: it sends analytics events, reads the cached previously selected
 * pod, blocks text selection on the number field, and submits the entered spot number for the
 * checked-out order. Results of the update call reach the UI through two lazily created LiveData
 * holders, one for errors and one for the returned Order. Both getters must run before
 * callUpdateSpotNumberApi, because the observer writes to the backing fields with non-null
 * assertions. The observer stops the activity indicator on both outcomes, so the caller is
 * expected to have shown it.
 */
package com.ralnotra.readyonarrival.viewmodel

import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.order.datasource.OrderDataSourceConnector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class SpotPickerEntryFormVM : ViewModel() {

    /**
     * Stays null until its getter first runs; the API observer's non-null assertion depends on
     * that call having happened.
     */
    private var spotApiError: MutableLiveData<McDException>? = null
    private var spotApiSuccess: MutableLiveData<Order>? = null
    /**
     * Creates the holder once and returns that same instance on every later call, so all observers
     * share one stream.
     */
    fun getSpotApiError(): MutableLiveData<McDException> {
        if (spotApiError == null) {
            spotApiError = MutableLiveData()
        }
        return spotApiError!!
    }

    fun getSpotApiSuccess(): MutableLiveData<Order> {
        if (spotApiSuccess == null) {
            spotApiSuccess = MutableLiveData()
        }
        return spotApiSuccess!!
    }

    /**
     * To analytic trace spot picker screen
     */
    fun analyticTraceSpotPickerScreen(pageName: String?, beaconId: String?) {
        AnalyticsHelper.getInstance()
            .trackPageEventLabel(
                pageName,
                Constants.CHECKOUT_REVIEW_PAY, Constants.ORDERING_FULILLMENT, beaconId
            )
    }

    /*
    check pod name is to table service
     */
    fun checkIfThePodIsTableService(): Boolean {
        // A missing key yields the default -1, so an absent cached pod always gives false; only a
        // stored value of exactly 99 gives true.
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getInt(Constants.PREVIOUS_SELECTED_POD, -1) == 99
    }

    /*
      analytic trace for event submit number
     */
    fun analyticsTraceEventSubmitNumber(beaconId: String?) {
        AnalyticsHelper.getInstance()
            .trackBeacon(
                Constants.SUBMIT_NUMBER,
                Constants.ORDERING, Constants.ORDERING_FULILLMENT, beaconId
            )
    }

    /*
    for disable copy paste if user select text or long press
     */
    fun disableCopyPasteMode(mDisableCopyPasteEdtNumber: McDEditText) {

        // Returning false from onCreateActionMode keeps the selection action bar from starting, so
        // copy and paste options never appear.
        mDisableCopyPasteEdtNumber.customSelectionActionModeCallback =
            object : ActionMode.Callback {
                override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
                    return true
                }

                override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onDestroyActionMode(actionMode: ActionMode) {
                    McDLog.debug(TAG, Constants.UN_USED_METHOD)
                }
            }

        // Turning off long click and selectability as well removes the other ways of starting a
        // text selection.
        mDisableCopyPasteEdtNumber.isLongClickable = false
        mDisableCopyPasteEdtNumber.setTextIsSelectable(false)
    }

    /*
     call update  spot number Api
    */
    fun callUpdateSpotNumberApi(
        checkInLocationNumber: String?,
        currentPodName: String?
    ) {
        // Each callback stops the indicator first, so it is dismissed whatever the outcome, then
        // posts to the matching LiveData.
        val updateSpotObserver = object : McDObserver<Order>() {
            override fun onError(@NonNull ex: McDException) {
                AppDialogUtilsExtended.stopActivityIndicator()
                // Throws if getSpotApiError was never called.
                spotApiError!!.value = ex
                PerfAnalyticsInteractor.getInstance()
                    .reportError(ex, ex.message)
            }

            override fun onResponse(@NonNull response: Order) {
                AppDialogUtilsExtended.stopActivityIndicator()
                spotApiSuccess!!.value = response
            }
        }
        val roaOrderUpdateSpotNumber = RoaOrderUpdateSpotNumber()
        roaOrderUpdateSpotNumber.fulfillmentMethod = currentPodName
        roaOrderUpdateSpotNumber.spotNumber = checkInLocationNumber
        // The check-in code comes from the checked-out order's cart; if either (or its code) is null this throws
        // before any request is sent. Work is subscribed on Schedulers.io() and delivered on the
        // main thread, which LiveData requires when value is set.
        OrderDataSourceConnector()
            .updateRoaOrderSpotNumber(
                roaOrderUpdateSpotNumber,
                CartViewModel.getInstance().checkedOutOrder!!.baseCart!!.checkInCode!!
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updateSpotObserver)
    }

    private object Constants {
        const val PREVIOUS_SELECTED_POD = "previous_selected_pod"
        const val CHECKOUT_REVIEW_PAY = "Checkout > Review & Pay"
        const val ORDERING_FULILLMENT = "Ordering > Fulfillment"
        const val SUBMIT_NUMBER = "Submit Number"
        const val UN_USED_METHOD = "Un-used Method"
        const val ORDERING = "Ordering"
    }

    companion object {
        private val TAG = SpotPickerEntryFormVM::class.java.simpleName
    }
}
