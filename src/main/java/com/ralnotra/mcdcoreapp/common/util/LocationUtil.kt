package com.ralnotra.mcdcoreapp.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.LongSparseArray
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.McdLocation
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Observable
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Utility class to get current Location and related functionality
 */
object LocationUtil {


    /**
     * True from requesting fused updates until a result or the timeout arrives.
     */
    private var mIsLocationRequestInProgress: Boolean = false
    private var mGeocoder: Geocoder? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mLocationDialogShown = false
    /**
     * One request object is shared and reconfigured on every start.
     */
    private var mLocationRequest: LocationRequest = LocationRequest.create()
    private var mListenerList: MutableList<LocationListener> = ArrayList()
    /**
     * This single callback serves every fused request. Each result, including the empty one sent on
     * timeout, goes to every listener registered in mListenerList.
     */
    private var mCommonLocationCallback = object : CustomFusedLocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val currentBestLocation: Location? = locationResult?.lastLocation
            BreadcrumbUtils.reportLocationRequested(currentBestLocation)
            // Any fused result, including a timeout's empty one, clears the dialog-shown flag.
            if (isLocationDialogShown()) {
                setLocationDialogShown(false)
            }
            val listeners = ArrayList(mListenerList)
            mListenerList.clear()
            for (listener in listeners) {
                listener.onLocationChanged(currentBestLocation)
            }
        }
    }

    /** The listeners waiting for the next fused location result. */
    @JvmStatic
    fun getListenerList(): MutableList<LocationListener> = mListenerList

    //region Public methods
    /**
     * Method to show Location prompt dialog
     */
    @JvmStatic
    fun showLocationDialog(activity: Activity, negativeListener: DialogInterface.OnClickListener) {
        AppDialogUtils.showDialog(activity, R.string.location_alert_title,
                R.string.location_alert_message,
                R.string.common_ok,
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The shown flag is cleared before leaving for settings.
                    LocationUtil.setLocationDialogShown(false)
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // The settings screen is opened in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    var isSingleActivity = false
                    try {
                        // If the setting is missing, it is treated as off and the exception is
                        // logged and reported. When it is on, the settings screen is not opened.
                        isSingleActivity = Settings.System.getInt(ApplicationContext.getAppContext().contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES) == 1
                    } catch (exception: Settings.SettingNotFoundException) {
                        McDLog.e("LocationUtil", exception.localizedMessage, exception)
                        PerfAnalyticsInteractor.getInstance().reportException(exception, null)
                    }
                    if (!isSingleActivity) {
                        activity.startActivity(intent)
                    }
                }, R.string.common_cancel,
                DialogInterface.OnClickListener { dialogInterface, which ->
                    negativeListener.onClick(dialogInterface, which)
                }
        )
    }

    /**
     * Method to calculate nearest restaurant from NonSDKUserLocation
     */
    @JvmStatic
    @Synchronized
    fun getNearbyRestaurant(latLng: LatLng,
                            restaurantList: LongSparseArray<Restaurant>, isMobileOrderingValidationRequired: Boolean): Restaurant? {
        // An empty restaurant list returns null before any distance is computed.
        if (ListUtils.isEmpty(restaurantList)) {
            return null
        }
        var tempDistance: Double
        var nearestDistance = Double.MAX_VALUE
        var nearestRestaurant: Restaurant? = null
        var restaurant: Restaurant
        var isMobileOrderingValid: Boolean
        for (i in 0 until restaurantList.size()) {
            restaurant = restaurantList.get(restaurantList.keyAt(i))
            tempDistance =
                    SphericalUtil.computeDistanceBetween(latLng, LatLng(restaurant.location.latitude, restaurant.location.longitude))
            isMobileOrderingValid = if (!isMobileOrderingValidationRequired) {
                true
            } else {
                DataSourceHelper.getRestaurantDataSourceInteractor().isMobileOrderingSupported(restaurant)
            }
            // Because of <=, among equally distant restaurants the one later in array order wins.
            // When validation is required and no restaurant supports mobile ordering, the result
            // is null.
            if (tempDistance <= nearestDistance && isMobileOrderingValid) {
                nearestDistance = tempDistance
                nearestRestaurant = restaurant

            }
            // The distance is stored on every restaurant, including ones that are skipped as the
            // nearest.
            restaurant.setDistance(tempDistance)
        }
        return nearestRestaurant
    }

    /**
     * Method to get current location using Android Location Manager or fused location client based on
     * play service available in device
     */
    @JvmStatic
    fun getLastKnownLocationLatLng(context: Context, listener: LocationListener) {
        // Without permission the listener gets null at once. A mock location takes precedence over
        // both real sources.
        if (LocationUtil.hasLocationPermission(context)) {
            if (getMockLocation() != null) {
                listener.onLocationChanged(getMockLocation())
            } else {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext) == ConnectionResult.SUCCESS) {
                    initializeFusedLocationProviderClient(context, listener)
                } else {
                    getLatLngUsingProvider(context, listener)
                }
            }
        } else {
            listener.onLocationChanged(null)
        }
    }

    /**
     * Method for getting the mock location. Used in QA APK for market testing
     */
    @JvmStatic
    fun getMockLocation(): Location? {
        // A cached mock location is used only while a provider is enabled and permission is
        // granted. Otherwise this returns null.
        if (LocationUtil.isLocationEnabled()) {
            val location = Location("")
            val mockLocation = DataSourceHelper.getLocalCacheManagerDataSource().getObject("MOCK_LOCATION_CACHE_KEY",
                    McdLocation::class.java)
            if (mockLocation != null) {
                location.latitude = mockLocation.latitute
                location.longitude = mockLocation.longitude
                return location
            }
        }
        return null
    }

    /**
     * Method to call fused location client getLastLocation and request for location update if
     * no location request is in progress
     */
    private fun getLastLocation(listener: LocationListener) {
        // The fix returned by lastLocation is not used. A successful lookup only starts one shared
        // update request, guarded by the in-progress flag so overlapping calls don't stack
        // requests. It then adds this listener to the shared list, so the listener is called by
        // the common callback and not here.
        mFusedLocationProviderClient!!.lastLocation.addOnSuccessListener {
            if (!mIsLocationRequestInProgress) {
                mIsLocationRequestInProgress = true
                requestLocationUpdates()
            }
            mListenerList.add(listener)
        }
    }

    /**
     * Method to get Geocoder object
     */
    private fun getGeoCoder(context: Context): Geocoder? {
        // The Geocoder keeps the default locale that applied when it was first created.
        if (mGeocoder == null) {
            mGeocoder = Geocoder(context, Locale.getDefault())
        }
        return mGeocoder
    }

    /**
     * Method to get Fuse location client object
     */
    private fun getFusedLocationClient(context: Context): FusedLocationProviderClient? {
        // The client is created once from the first context passed. Later contexts are not used.
        if (mFusedLocationProviderClient == null) {
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        }
        return mFusedLocationProviderClient
    }

    /**
     * Method to check [android.Manifest.permission.ACCESS_FINE_LOCATION] and [android.Manifest.permission.ACCESS_COARSE_LOCATION]
     * is granted
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // Returns true if either the fine or the coarse permission is granted. When neither is
        // granted, a request (code 5) is made only from an Activity for which a rationale should
        // be shown. The call still returns false, so the caller must retry after the permission
        // result.
        return if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // LocationPermission is not granted, if shown rational for requesting permission
            if (context is Activity && (ActivityCompat.shouldShowRequestPermissionRationale(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION))) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                Toast.makeText(context, "Location access needed.", Toast.LENGTH_SHORT).show()
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION), 5)
            }
            false
        } else {
            true
        }
    }

    /**
     * Method to get lat lng points Android Location Manager. It call Thread to get lat long which
     * would send response to interface McDListener<Location> if any issue encountered or getting location
     */
    private fun getLatLngUsingProvider(context: Context, listener: LocationListener) {
        // The listener also joins the shared list until the provider answers, so a fused result
        // before then reaches it too.
        mListenerList.add(listener)
        getLatLongUsingLocationProvider(context) { location, mcDException, telemetryData ->
            mListenerList.remove(listener)
            listener.onLocationChanged(location)
        }
    }

    /**
     * Method to get map default latitude and longitude
     */
    @JvmStatic
    fun getMapDefLatLng(): LatLng {
        val mockLocation = getMockLocation()
        if (mockLocation != null) {
            return LatLng(mockLocation.latitude, mockLocation.longitude)
        } else {
            val defLat = ServerConfig.getSharedInstance().getValueForKey("user_interface.restaurant_finder.mapDefaults.latitude") as String?
            val defLong = ServerConfig.getSharedInstance().getValueForKey("user_interface.restaurant_finder.mapDefaults.longitude") as String?
            var latLng = LatLng(0.0, 0.0)
            if (!TextUtils.isEmpty(defLat) && !TextUtils.isEmpty(defLong)) {
                latLng = LatLng(defLat!!.toDouble(), defLong!!.toDouble())
            }
            return latLng
        }
    }
    //endregion

    //region Private methods
    /**
     * Method to get new location request for FusedLocationProviderClient
     */
    private fun requestLocationUpdates() {
        mLocationRequest.interval = 20000L
        mLocationRequest.fastestInterval = 5000L
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Cancel timer request after the update interval if LocationResult is null
        val timerTask = CustomFusedLocationTimerTask(mCommonLocationCallback)
        val timer = Timer(true)
        timer.schedule(timerTask, 20000L)
        mCommonLocationCallback.setTimerTask(timerTask)
        // Updates arrive on the main looper, the same thread the timeout posts to, so listeners
        // always run on the main thread.
        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mCommonLocationCallback,
                Looper.getMainLooper())
    }

    /**
     * Callback handle to get location update and listener of callback
     * @see LocationResult
     * @see CustomFusedLocationTimerTask
     */
    abstract class CustomFusedLocationCallback protected constructor() : LocationCallback() {

        private var mTimerTask: CustomFusedLocationTimerTask? = null
        /**
         * Whichever comes first, a real fix or the 20 s timeout, ends the request. The flag is
         * cleared so a later call can start again, updates are removed, and the timer is cancelled
         * so the timeout can't deliver a second, null result.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            setLocationRequestProgress()
            removeLocationUpdate(this)
            if (mTimerTask != null) {
                mTimerTask!!.cancel()
                mTimerTask = null
            }
        }

        private fun setLocationRequestProgress() {
            mIsLocationRequestInProgress = false
        }

        fun setTimerTask(timerTask: CustomFusedLocationTimerTask) {
            mTimerTask = timerTask
        }
    }

    /**
     * TimerTask to remove listener for requestLocationUpdates after predefined time
     */
    class CustomFusedLocationTimerTask(@JvmField var mCallback: CustomFusedLocationCallback?) : TimerTask() {

        override fun run() {
            if (mFusedLocationProviderClient != null && mCallback != null) {
                val handler = Handler(Looper.getMainLooper())
                // The timeout is turned into an empty LocationResult on the main thread (the library
                // takes no null). The normal result path then clears state and notifies listeners with null.
                handler.post { mCallback!!.onLocationResult(LocationResult.create(emptyList())) }
            }
        }
    }

    /**
     * TimerTask to remove listener for requestLocationUpdates using AndroidLocationManager after predefined time
     */
    class CustomAndroidLocationTimerTask(@JvmField var mManager: LocationManager?, @JvmField var mAndroidLocationListener: android.location.LocationListener?) : TimerTask() {

        override fun run() {
            if (mManager != null && mAndroidLocationListener != null) {
                // Updates are removed before null is reported, so a fix that arrives after the
                // timeout doesn't reach the listener as a second answer.
                mManager!!.removeUpdates(mAndroidLocationListener!!)
                val handler = Handler(Looper.getMainLooper())
                handler.post { mAndroidLocationListener!!.onLocationChanged(null as Location?) }
            }
        }
    }

    /**
     * Listener for requestSingleUpdate using android.location.LocationManager
     */
    class SingleLocationListener(private val listener: McDListener<Location>) : android.location.LocationListener {

        private var mTimerTask: CustomAndroidLocationTimerTask? = null

        override fun onLocationChanged(location: Location?) {
            // Cancelling the timer here stops the timeout from sending a null after a real fix was
            // delivered.
            if (mTimerTask != null) {
                mTimerTask!!.cancel()
                mTimerTask = null
            }
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (listener != null) {
                    listener.onResponse(location, null, null)
                }
            }
            BreadcrumbUtils.reportLocationRequested(location)

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            McDLog.debug("LocationUtil", "Un-used Method")
        }

        override fun onProviderEnabled(provider: String) {
            McDLog.debug("LocationUtil", "Un-used Method")
        }

        override fun onProviderDisabled(provider: String) {
            McDLog.debug("LocationUtil", "Un-used Method")
        }

        fun setTimerTask(timerTask: CustomAndroidLocationTimerTask) {
            mTimerTask = timerTask
        }
    }

    /**
     * Check if two location objects are from the same provider
     *
     * @param provider1 1st location provider
     * @param provider2 2nd location provider
     * @return true if equal else false
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        // Two null providers count as the same. A null and a non-null provider never do.
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }

    /**
     * Remove request for onUpdateLocation from mFusedLocationProviderClient
     * @see FusedLocationProviderClient
     */
    @JvmStatic
    fun removeLocationUpdate(callback: LocationCallback) {
        if (mFusedLocationProviderClient != null) {
            // This does nothing if the fused client was never created.
            mFusedLocationProviderClient!!.removeLocationUpdates(callback)
        }
    }

    /**
     * Class to find lat long using Android Location Manager
     * @see LocationManager
     */
    class GetLatLongRunnableThread(private val context: Context, private val listener: McDListener<Location>) {

        /**
         * The getter builds a new Runnable on each access.
         */
        private val runnable: Runnable
            get() = Runnable {
                // Prepare to loop for Thread
                Looper.prepare() // We need an Looper Thread
                if (LocationUtil.isLocationEnabled()) {
                    getLastKnownLocation()
                } else {
                    handleGetLocationFailure()
                }
            }

        private fun handleGetLocationFailure() {
            Thread(Runnable {
                McDLog.e("modules.StoreLocator", "Location Services unavailable, can't find Current Location")
            }).start()
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                // Failure is reported on the main thread with code 0 and a user-facing message.
                listener.onResponse(null, McDException(0,
                        arrayOf(context.getString(R.string.error_no_location_try_address))), null)
            }
        }

        /**
         * Get lat long from device location manager if not available request for new location using
         * requestSingleUpdate
         * @see LocationUtil.SingleLocationListener
         */
        private fun getLastKnownLocation() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers: List<String>
            providers = locationManager.getProviders(true)
            var bestLocation: Location? = null
            if (!AppCoreUtils.isEmpty(providers)) {
                // Providers with no cached fix are skipped. The best remaining fix is kept
                // according to isBetterLocation.
                for (provider in providers) {
                    val locationTemp = locationManager.getLastKnownLocation(provider)
                    if (locationTemp != null) {
                        if (isBetterLocation(locationTemp, bestLocation)) {
                            bestLocation = locationTemp
                        }
                    }
                }
            }
            // With no enabled providers the answer is null at once. With providers but no cached
            // fix, a single fine-accuracy update is requested and bounded by a 20 s timeout.
            if (AppCoreUtils.isEmpty(providers)) {
                sendLatLngResponse(null)
            } else {
                if (bestLocation != null) {
                    sendLatLngResponse(bestLocation)
                    BreadcrumbUtils.reportLocationRequested(bestLocation)
                } else {
                    // Cancel timer request after the update interval if no location is received
                    val timer = Timer(true)
                    val singleLocationListener = SingleLocationListener(listener)
                    val timerTask = CustomAndroidLocationTimerTask(locationManager, singleLocationListener)
                    // The timer is scheduled and attached before requestSingleUpdate, so a fix
                    // that arrives at once can already cancel it.
                    timer.schedule(timerTask, 20000L)
                    singleLocationListener.setTimerTask(timerTask)
                    val criteria = Criteria()
                    criteria.accuracy = Criteria.ACCURACY_FINE
                    locationManager.requestSingleUpdate(criteria, singleLocationListener, Looper.getMainLooper())
                }
            }
        }

        private fun sendLatLngResponse(location: Location?) {
            if (listener != null) {
                val handler = Handler(Looper.getMainLooper())
                handler.post { listener.onResponse(location, null, null) }
            }
        }

        operator fun invoke(): Runnable {
            return runnable
        }

        companion object {
            /**
             * Method to compare provided new Recent Location with predefined best location
             * @return true for considering new Location as Current Location else false
             */
            private fun isBetterLocation(recentLoc: Location, bestLoc: Location?): Boolean {
                if (bestLoc == null) {
                    // A new location is always better than no location
                    return true
                }

                // Check whether the new location fix is newer or older
                val timeDelta = recentLoc.time - bestLoc.time
                // 120000 ms is two minutes. For example, a delta of 150000 makes the fix
                // significantly newer and always accepted, while a delta of -130000 always rejects
                // it, whatever the accuracy.
                val isSignificantlyNewer = timeDelta > 120000L
                val isSignificantlyOlder = timeDelta < -120000L
                val isNewer = timeDelta > 0

                // If it's been more than two minutes since the current location, use the new location
                // because the user has likely moved
                if (isSignificantlyNewer) {
                    return true
                    // If the new location is more than two minutes older, it must be worse
                } else if (isSignificantlyOlder) {
                    return false
                }
                return isNewLocationFixIsAccurate(recentLoc, bestLoc, isNewer)
            }

            /**
             * Method to check that recent location is more accurate than best location
             * @return true if recent location is more accurate else false
             */
            private fun isNewLocationFixIsAccurate(recentLoc: Location, bestLoc: Location, isNewer: Boolean): Boolean {
                // Check whether the new location fix is more or less accurate
                val accuracyDelta = (recentLoc.accuracy - bestLoc.accuracy).toInt()
                // The accuracy difference is truncated to an Int. For example, 10.9 against 10.2
                // gives 0, which counts as neither more nor less accurate, so a newer fix wins.
                val isLessAccurate = accuracyDelta > 0
                val isMoreAccurate = accuracyDelta < 0
                // A newer fix that is less accurate by up to 200 is accepted only from the same
                // provider. For example, 150 against 20 gives a delta of 130, accepted only if the
                // providers match. A delta of 250 is always rejected unless the fix is
                // significantly newer. A fix that is older, within two minutes, wins only if it is
                // more accurate.
                val isSignificantlyLessAccurate = accuracyDelta > 200

                // Check if the old and new location are from the same provider
                val isFromSameProvider = isSameProvider(recentLoc.provider,
                        bestLoc.provider)

                // Determine location quality using a combination of timeliness and accuracy
                return isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider
            }
        }
    }

    /**
     * Method to check location settings and prompt the user to resolve them
     */
    private fun getLocationSettings(context: Context?) {
        // Only an Activity can host the resolution dialog, so other contexts skip the settings
        // check silently.
        if (context !is Activity) {
            return
        }
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 20000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)


        val client = LocationServices.getSettingsClient(context)

        val task = client.checkLocationSettings(builder.build())

        // Only resolvable failures prompt the user (request code 0). Other failures are ignored.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult()
                    val resolvable = e as ResolvableApiException?
                    resolvable!!.startResolutionForResult(
                            context as Activity,
                            0)
                } catch (sendEx: IntentSender.SendIntentException) {
                    McDLog.e("LocationUtil", sendEx.localizedMessage, sendEx)
                    PerfAnalyticsInteractor.getInstance().reportException(sendEx, null)
                }

            }
        }
    }

    private fun initializeFusedLocationProviderClient(context: Context, listener: LocationListener) {
        // Show dialog to turn ON Location service if not turn on
        mFusedLocationProviderClient = getFusedLocationClient(context)
        // The settings check is asynchronous. getLastLocation runs without waiting for its
        // outcome.
        getLocationSettings(context)
        getLastLocation(listener)
    }

    /**
     * Method to get current location using Android Location Manager
     */
    private fun getLatLongUsingLocationProvider(context: Context, listener: McDListener<Location>) {
        // Each call starts a new thread for the lookup.
        Thread(GetLatLongRunnableThread(context,
                listener).invoke()).start()
    }

    @JvmStatic
    fun isLocationDialogShown(): Boolean {
        return mLocationDialogShown
    }

    //endregion

    /**
     * Method for checking whether Location service is on or not
     * @return true if a location provider is enabled and location permission is granted else false
     */
    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val lm = ApplicationContext.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val hasLocationPermission = hasLocationPermission(ApplicationContext.getAppContext())

        // At least one of GPS or network must be enabled, and permission is also required.
        return (gps_enabled || network_enabled) && hasLocationPermission
    }

    @JvmStatic
    fun setLocationDialogShown(locationDialogShown: Boolean) {
        mLocationDialogShown = locationDialogShown
    }

    /**
     * Method for getting address from provided Location
     * @param location is used for geocode along with maxResult
     * @param maxResult is max number of address result
     * @return Observable of Address results
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getAddressFromLocation(location: Location, context: Context, maxResult: Int): Observable<Address> {
        // getFromLocation blocks and may throw IOException, so this must run off the main thread.
        // An empty result emits a single Address with a null locale, so subscribers always receive
        // at least one item.
        return Observable.fromIterable(getGeoCoder(context)!!.getFromLocation(location.latitude,
                location.longitude, maxResult) ?: emptyList())
                .defaultIfEmpty(Address(null))
                .flatMap { Observable.just(it) }
    }

    /**
     * This listener is used for propagating LocationCallback result among interested parties
     */
    fun interface LocationListener {
        fun onLocationChanged(location: Location?)
    }

}
