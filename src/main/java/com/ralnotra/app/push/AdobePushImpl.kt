/*
 * Gets a push device token, from the app cache or by blocking on Firebase's instance-id task,
 * registers it with the account backend and sends location events for it. performSignIn starts a
 * new thread running this object, and run extracts the token and calls processAdobeEventApi. That
 * method first sends a location event through handleAdobeEventResponse, then saves the token, and
 * under the login, location and upgrade checks fetches policy version "1" and updates the device
 * token with the accepted policies. The deviceToken and isAppUpgraded fields are shared between
 * the calling thread and the worker thread.
 */
package com.ralnotra.app.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ralnotra.account.cache.AccountCacheManager
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.push.module.ICloudPush
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.interfaces.ICloudCallBack
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.util.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdobePushImpl : ICloudPush, Runnable {

    /**
     * Stays null until a worker thread finishes extractDeviceToken; processAdobeEvent uses null to
     * decide whether a new extraction thread is needed.
     */
    private var deviceToken: String? = null
    /**
     * Set by performSignIn before the worker thread starts; when true, processAdobeEventApi skips
     * the policy fetch and device token update.
     */
    var isAppUpgraded: Boolean = false

    /**
     * Extracts the device token on a background thread.
     */
    override fun run() {
        // Catches what is thrown while the token is extracted and the event is processed.
        try {
            extractDeviceToken()
        } catch (ex: Exception) {
            // Failures of the Firebase task surface here, because Tasks.await throws when the task
            // fails or the wait is interrupted, and so does any error from the event processing
            // that runs on this thread.
            PerfAnalyticsInteractor.getInstance().recordException(ex, null)
            McDLog.d(ex)
        }

    }

    private fun extractDeviceToken() {
        // Use the cached device token if there is one, otherwise ask Firebase for it.
        val cachedDeviceToken = AppCoreUtils.getDeviceToken()

        if (cachedDeviceToken == null) {
            val deviceInstanceIdTask = FirebaseInstanceId.getInstance().instanceId

            // Waits for the Firebase result on this worker thread, so processAdobeEventApi
            // also runs here.
            val instanceIdResult = Tasks.await(deviceInstanceIdTask) as InstanceIdResult
            val instanceToken = instanceIdResult.token
            this@AdobePushImpl.deviceToken = instanceToken
            processAdobeEventApi()
        } else {
            deviceToken = cachedDeviceToken
            processAdobeEventApi()
        }

    }

    private fun processAdobeEventApi() {
        handleAdobeEventResponse()
        val accountRequest = AccountDataSourceConnector.getInstance()
        // Both branches of extractDeviceToken assign deviceToken before this call, so the non-null
        // assertion holds when reached from run; the save result is ignored and errors are only
        // logged.
        accountRequest.saveDeviceToken(deviceToken!!).subscribe(
                object : McDObserver<Boolean?>() {
                    override fun onResponse(response: Boolean?) {
                    }
                    override fun onError(ex: McDException) {
                        McDLog.d(ex)
                    }
                }
        )

        // customerProfile is kept for the devices list sent with the token update inside the
        // policy callback below.
        val customerProfile = AccountHelper.getCustomerProfileBlockingGet(null)

        // checkAndUpdateFirstTimeLogin is the left operand of ||, so it always runs;
        // isToCallLocationChangeApi is read only when it returns false. For example, false from
        // it, isEventQFired true and isAppUpgraded false enters the block.
        if ((AccountCacheManager.getInstance().checkAndUpdateFirstTimeLogin(customerProfile, deviceToken)
                || isToCallLocationChangeApi) && !isAppUpgraded) {

            val observer = object : CoreObserver<Boolean?>() {
                override fun onResponse(response: Boolean?) {
                    // No action required
                }

                override fun onError(ex: McDException) {
                    // onResponse has an empty body, so this only records the error.
                    onResponse(false)
                    PerfAnalyticsInteractor.getInstance().recordError(ex, "")
                }
            }
            DataSourceHelper.getAccountProfileInteractor().getPolicyVersion("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : McDObserver<String?>() {

                        override fun onResponse(response: String?) {
                            // A null or empty policy response means no device token update is
                            // sent.
                            if (!AppCoreUtils.isEmpty(response)) {
                                val policies = TermsAndConditionsHelper.updateAcceptancePolicies(response!!)
                                AccountDataSourceConnector.getInstance().updateDeviceToken(deviceToken!!, customerProfile.devices, policies)
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
                            }
                        }

                        override fun onError(ex: McDException) {
                            /* Ignore this error*/
                            McDLog.info(TAG, "Un-used Method")
                        }
                    })
        }
    }

    private fun handleAdobeEventResponse() {

        // Requires a non-null, non-empty token; the case-insensitive compare against "" is just an
        // empty check.
        if (deviceToken != null && !deviceToken!!.equals("", ignoreCase = true)) {

            if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
                // With no logged-in user the notification is posted and no location event is sent.
                NotificationCenter.getSharedInstance().postNotification("MCD_CUSTOMER_PROFILE_LOST")
                return
            } else {

                val locationEventInfo = LocationEventInfo()
                val closestRestaurantId = DataSourceHelper.getStoreHelper().nearestStoreId

                // && binds tighter than ||, so this reads (nearest id is non-zero and differs from
                // lastGeoDistanceStore) or isStoreChanged. If the nearest id is 0 but
                // isStoreChanged is true, the event goes out with closestRestaurantId "0".
                if (DataSourceHelper.getStoreHelper().nearestStoreId != 0L &&
                        StoreHelper.lastGeoDistanceStore != closestRestaurantId || StoreHelper.isStoreChanged()) {

                    locationEventInfo.closestRestaurantId = closestRestaurantId.toString()
                    locationEventInfo.deviceToken = deviceToken!!

                    val cachedCustomerProfile = AccountHelper.getCachedCustomerProfile()

                    // An event needs a cached profile whose email list is non-empty and whose
                    // first address is non-empty; otherwise nothing is sent.
                    if (cachedCustomerProfile == null || !AppCoreUtils.isNotEmpty(cachedCustomerProfile.email) || !AppCoreUtils.isNotEmpty(cachedCustomerProfile.email[0].emailAddress)) {
                        return
                    } else {
                        locationEventInfo.emailAddress = cachedCustomerProfile.email[0].emailAddress
                    }

                    val requestSourceInstance = AccountDataSourceConnector.getInstance()
                    requestSourceInstance.locationEvent(locationEventInfo).subscribe(object : McDObserver<HashMapResponse>() {
                        override fun onResponse(hashMapResponse: HashMapResponse?) {
                            // lastGeoDistanceStore is updated only on success, so after a failure
                            // the same store still passes the check above next time.
                            StoreHelper.lastGeoDistanceStore = closestRestaurantId
                        }

                        override fun onError(e: McDException) {
                            McDLog.error(TAG, e.message, e)
                            PerfAnalyticsInteractor.getInstance().recordException(e, null)
                        }
                    })

                    return
                }

            }

        }
    }

    override fun performSignIn(callback: ICloudCallBack?, appUpgraded: Boolean) {
        // Each call starts a separate thread; assigning isAppUpgraded before start makes the value
        // visible to that thread.
        val thread = Thread(this@AdobePushImpl)
        isAppUpgraded = appUpgraded
        thread.start()
    }

    override fun processAdobeEvent(callback: ICloudCallBack?, appUpgraded: Boolean) {
        // A null token means no extraction has completed yet, so one is started; otherwise only
        // the location event step runs, without saving or updating the token again.
        if (deviceToken == null) {
            performSignIn(callback, appUpgraded)
        } else {
            handleAdobeEventResponse()
        }
    }

    /**
     * Whether the location change API should be called.
     */
    private val isToCallLocationChangeApi: Boolean
        get() {
            val isStoreChanged = StoreHelper.isStoreChanged()
            // True when the cached "isEventQFired" flag is set, with false as the default if it is
            // absent, or when the store has changed.
            return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isEventQFired", false) || isStoreChanged
        }

    companion object {
        private val TAG: String = AdobePushImpl::class.java.simpleName
    }
}
