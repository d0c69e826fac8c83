/*
 * Finds the device's location and the nearest restaurant, and shows the dialogs and permission
 * prompts around location access. An instance wraps one LocationProvider for continuous updates.
 * The companion serves one-off fixes: getLastKnownLocationLatLng tries a cached mock location,
 * then the fused client's last location, then the platform LocationManager on a worker thread.
 * When no cached fix exists, a single request is started and the waiting listeners sit in
 * pendingListeners until a result or a 20-second timer task arrives. Client, pending list,
 * in-progress flag and singleton live in companion fields shared by every caller.
 */
package com.ralnotra.mcdcoreapp.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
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
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.SphericalUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.providers.AndroidLocationProvider
import com.ralnotra.mcdcoreapp.location.providers.LocationProvider
import com.ralnotra.mcdcoreapp.location.providers.McdFusedLocationProvider
import com.ralnotra.mcdcoreapp.model.McdLocation
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import java.util.Timer
import java.util.TimerTask

/**
 * Holds one LocationProvider for streamed updates; instances usually come from the companion's
 * instance property, and destroy clears that shared reference so the next access builds a new
 * manager.
 */
class McdLocationManager constructor(context: Context) {

	/**
	 * The constructor context, read by areGooglePlayServicesAvailable during init; when built
	 * through instance it is the application context.
	 */
	var context: Context = context
	private var locationProvider: LocationProvider? = null

	/**
	 * The provider is chosen once here: fused when Play services report SUCCESS, the platform
	 * provider otherwise; later changes in availability do not affect this object.
	 */
	init {
		locationProvider = if (areGooglePlayServicesAvailable()) {
			McdFusedLocationProvider(context)
		} else {
			AndroidLocationProvider(context)
		}
	}

	fun requestUpdates(
		listener: LocationProvider.LocationUpdateListener?,
		requestMode: Int,
		requestInterval: Long
	) {
		// Precondition: not callable after stopUpdates or destroy on the same object, because the
		// provider is then null and the !! throws NullPointerException.
		locationProvider!!.enableLocationUpdates(listener, requestMode, requestInterval)
	}

	/**
	 * this method will stop location updates from the location provider
	 */
	fun stopUpdates() {
		locationProvider!!.stopLocationProvider()
		// Stopping also discards this manager: the provider reference is dropped and the singleton
		// cleared, so later work should go through instance again.
		destroy()
	}

	fun destroy() {
		locationProvider = null
		clearInstance()
	}

	/**
	 * It checks that whether controller will be used or not, which depends on PlayServices availibility
	 * @return boolean true if google play services available,  false otherwise
	 */
	private fun areGooglePlayServicesAvailable(): Boolean {
		// Any result other than SUCCESS, such as missing, disabled or needing an update, counts as
		// unavailable.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
	}

	/**
	 * One-shot callback for the companion's lookups; it receives null when permission is missing
	 * or no fix arrives before the timeout.
	 */
	fun interface LocationListener {
		fun onLocationChanged(location: Location?)
	}

	/**
	 * Timeout for the fused single request, scheduled by requestLocationUpdates 20 seconds ahead.
	 */
	class CustomFusedLocationTimerTask(var callback: CustomFusedLocationCallback?) : TimerTask() {

		override fun run() {
			// Skipped when the fused client was never created or no callback is set.
			if (McdLocationManager.fusedLocationClient != null && callback != null) {
				// Posting an empty result to the main thread runs the callback's cleanup and its
				// delivery there, so waiting listeners get a null location.
				Handler(Looper.getMainLooper()).post { callback!!.onLocationResult(LocationResult.create(emptyList())) }
			}
		}
	}

	/**
	 * Timeout for the platform single update scheduled in getLastKnownLocation.
	 */
	class CustomAndroidLocationTimerTask(
		locationManager: LocationManager,
		listener: android.location.LocationListener
	) : TimerTask() {

		var locationManager: LocationManager? = locationManager
		var listener: android.location.LocationListener? = listener

		override fun run() {
			val manager = locationManager
			if (manager != null) {
				val locationListener = listener
				if (locationListener != null) {
					// Removing updates first ends the pending single request before null is
					// delivered.
					manager.removeUpdates(locationListener)
					// The only construction in this file passes a SingleLocationListener; going
					// through its onLocationChanged cancels this task and posts null to the
					// waiting McDListener.
					Handler(Looper.getMainLooper()).post { (listener as SingleLocationListener).onLocationChanged(null as Location?) }
				}
			}
		}
	}

	/**
	 * Wraps the platform lookup as a Runnable that getLatLongUsingLocationProvider runs on a new
	 * thread; every outcome reaches the listener through a post to the main looper.
	 */
	class GetLatLongRunnableThread(
		private val context: Context,
		private val listener: McDListener<Location>?
	) {

		internal fun invoke(): Runnable {
			return Runnable {
				// Prepares a Looper for the worker thread before any LocationManager calls are
				// made.
				Looper.prepare()
				// isLocationEnabled is true only when GPS or network is on and a location
				// permission is held; otherwise the listener gets an McDException.
				if (McdLocationManager.isLocationEnabled) {
					getLastKnownLocation()
				} else {
					handleGetLocationFailure()
				}
			}
		}

		/**
		 * Logs on a separate thread and posts an error with code 0 and a localized message to the
		 * listener; unlike sendLatLngResponse, the listener must be non-null here, which the one
		 * caller in this file provides.
		 */
		fun handleGetLocationFailure() {
			Thread {
				McDLog.e("modules.StoreLocator", "Location Services unavailable, can't find Current Location")
			}.start()
			Handler(Looper.getMainLooper()).post {
				listener!!.onResponse(
					null,
					McDException(0, arrayOf(context.getString(R.string.error_no_location_try_address))),
					null
				)
			}
		}

		fun getLastKnownLocation() {
			val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
			// Passing true limits the list to providers that are currently enabled.
			val providers = locationManager.getProviders(true)
			var bestLocation: Location? = null
			if (!AppCoreUtils.isEmpty(providers)) {
				for (provider in providers) {
					val lastKnownLocation = locationManager.getLastKnownLocation(provider)
					// Each provider's cached fix is compared with the best so far; the first
					// non-null fix always wins because isBetterLocation accepts any fix when there
					// is no best yet.
					if (lastKnownLocation != null && isBetterLocation(lastKnownLocation, bestLocation)) {
						bestLocation = lastKnownLocation
					}
				}
			}
			// No enabled provider gives an immediate null response with no request and no timer.
			if (AppCoreUtils.isEmpty(providers)) {
				sendLatLngResponse(null)
			} else if (bestLocation == null) {
				// No cached fix: ask for a single update and give up after 20 seconds
				val timer = Timer(true)
				val singleLocationListener = SingleLocationListener(listener)
				val task = CustomAndroidLocationTimerTask(locationManager, singleLocationListener)
				// Delay is in milliseconds, so the timeout fires after 20 seconds on a daemon
				// timer thread.
				timer.schedule(task, 20000L)
				// The task is attached before the request so that a fix arriving at any time can
				// cancel the timeout.
				singleLocationListener.setTimerTask(task)
				val criteria = Criteria()
				criteria.accuracy = Criteria.ACCURACY_FINE
				// Fine accuracy is asked for, and the fix is delivered on the main looper.
				locationManager.requestSingleUpdate(criteria, singleLocationListener, Looper.getMainLooper())
			} else {
				sendLatLngResponse(bestLocation)
				// The breadcrumb is added here only for a cached fix; the single-update path
				// records it in SingleLocationListener.
				BreadcrumbUtils.addLocationBreadcrumb(bestLocation)
			}
		}

		/**
		 * With a null listener the result is dropped silently.
		 */
		fun sendLatLngResponse(location: Location?) {
			if (listener != null) {
				Handler(Looper.getMainLooper()).post { listener.onResponse(location, null, null) }
			}
		}

		companion object {

			// A fix more than two minutes newer wins, one more than two minutes older loses
			private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
				if (currentBestLocation == null) {
					return true
				}
				val timeDelta = location.time - currentBestLocation.time
				val isSignificantlyOlder = timeDelta < -120000L
				val isNewer = timeDelta > 0L
				if (timeDelta > 120000L) {
					return true
				}
				if (isSignificantlyOlder) {
					return false
				}
				return McdLocationManager.isNewLocationFixIsAccurate(location, currentBestLocation, isNewer)
			}
		}
	}

	/**
	 * Receives at most the one single update, or the timeout's null, and forwards it to the
	 * McDListener on the main thread.
	 */
	class SingleLocationListener(private val listener: McDListener<Location>?) : android.location.LocationListener {

		private var timerTask: CustomAndroidLocationTimerTask? = null

		fun setTimerTask(timerTask: CustomAndroidLocationTimerTask?) {
			this.timerTask = timerTask
		}

		override fun onLocationChanged(location: Location?) {
			// Cancelling stops the timeout from later delivering a second, null result.
			val task: TimerTask? = timerTask
			if (task != null) {
				task.cancel()
				timerTask = null
			}
			// On the timeout path the location is null, and the breadcrumb call receives that same
			// null.
			Handler(Looper.getMainLooper()).post { listener?.onResponse(location, null, null) }
			BreadcrumbUtils.addLocationBreadcrumb(location)
		}

		/**
		 * Status and provider callbacks are required by the interface and only log.
		 */
		override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
			McDLog.info(McdLocationManager.TAG, "Un-used Method")
		}

		override fun onProviderEnabled(provider: String) {
			McDLog.info(McdLocationManager.TAG, "Un-used Method")
		}

		override fun onProviderDisabled(provider: String) {
			McDLog.info(McdLocationManager.TAG, "Un-used Method")
		}
	}

	/**
	 * Base fused callback that ends the request on any result; the companion's instance extends it
	 * to fan the result out to waiting listeners.
	 */
	abstract class CustomFusedLocationCallback : LocationCallback() {

		private var timerTask: CustomFusedLocationTimerTask? = null

		fun setTimerTask(timerTask: CustomFusedLocationTimerTask?) {
			this.timerTask = timerTask
		}

		/**
		 * Every result, real or from the timeout, clears the in-progress flag, unregisters this
		 * callback and cancels the timer, so a later null last-location can start a fresh request.
		 */
		override fun onLocationResult(result: LocationResult) {
			super.onLocationResult(result)
			setLocationRequestProgress()
			// A no-op when no fused client exists.
			McdLocationManager.removeLocationUpdate(this)
			val task: TimerTask? = timerTask
			if (task != null) {
				task.cancel()
				timerTask = null
			}
		}

		companion object {

			private fun setLocationRequestProgress() {
				// Reset here so that onLastLocationReceived may start the next request.
				McdLocationManager.locationRequestInProgress = false
			}
		}
	}

	companion object {

		private val TAG: String = McdLocationManager::class.java.getSimpleName()

		private var fusedLocationClient: FusedLocationProviderClient? = null
		/**
		 * One LocationRequest shared by all fused single requests; requestLocationUpdates rewrites
		 * its settings on each use.
		 */
		private val locationRequest = LocationRequest.create()

		private var sInstance: McdLocationManager? = null
		/**
		 * Listeners waiting for a fix; both the fused path and the platform path add to this list.
		 */
		private var pendingListeners: MutableList<LocationListener> = ArrayList<LocationListener>()
		/**
		 * Keeps concurrent callers from starting parallel fused requests; they are queued instead.
		 */
		private var locationRequestInProgress = false

		// Delivers the fused location result to every listener waiting for a location
		private val locationCallback: CustomFusedLocationCallback = object : CustomFusedLocationCallback() {
			override fun onLocationResult(result: LocationResult) {
				super.onLocationResult(result)
				// An empty result, as sent by the timeout, reaches every waiting listener as a null
				// location.
				val location = result?.lastLocation
				// Iterates over a copy so a listener may touch pendingListeners while being
				// called; the clear afterwards also drops anything queued during delivery,
				// including entries from the platform path.
				for (listener in ArrayList(pendingListeners)) {
					listener.onLocationChanged(location)
				}
				pendingListeners.clear()
			}
		}

		/**
		 * Lazily creates the shared manager with the application context on first access and
		 * returns the same object until destroy clears it.
		 */
		@JvmStatic
		val instance: McdLocationManager
			get() {
				if (sInstance == null) {
					sInstance = McdLocationManager(ApplicationContext.getContext())
				}
				return sInstance!!
			}

		@JvmStatic
		val mockLocation: Location?
			get() {
				// A mock fix is returned only when location is on and permission is held, and only
				// if a McdLocation is cached under the mock key; only latitude and longitude are
				// copied.
				if (isLocationEnabled) {
					val location = Location("")
					val cachedLocation: McdLocation? = DataSourceHelper.getLocalCacheManagerDataSource()
						.getObject("MOCK_LOCATION_CACHE_KEY", McdLocation::class.java)
					if (cachedLocation != null) {
						location.latitude = cachedLocation.latitute
						location.longitude = cachedLocation.longitude
						return location
					}
				}
				return null
			}

		@JvmStatic
		fun getNearbyRestaurant(
			userLatLng: LatLng,
			trackRestaurantList: LongSparseArray<Restaurant>?
		): Restaurant? {
			// Same as the three-argument form with mobile-ordering validation on.
			return getNearbyRestaurant(userLatLng, trackRestaurantList, true)
		}

		@JvmStatic
		@Synchronized
		fun getNearbyRestaurant(
			userLatLng: LatLng,
			restaurantList: LongSparseArray<Restaurant>?,
			isMobileOrderingValidationRequired: Boolean
		): Restaurant? {
			// A null or empty list yields null.
			if (ListUtils.isEmpty(restaurantList)) {
				return null
			}
			var nearbyRestaurant: Restaurant? = null
			var minDistance = Double.MAX_VALUE
			for (index in 0 until restaurantList!!.size()) {
				val restaurant = restaurantList.get(restaurantList.keyAt(index))
				val distance = SphericalUtil.computeDistanceBetween(
					userLatLng,
					LatLng(restaurant.location.latitude, restaurant.location.longitude)
				)
				val isEligible = !isMobileOrderingValidationRequired ||
						DataSourceHelper.getRestaurantDataSourceInteractor().isMobileOrderSupported(restaurant)
				// With <= a tie goes to the later index; for example two eligible restaurants both
				// at distance 1.5 return the second. Ineligible restaurants are never chosen.
				if (distance <= minDistance && isEligible) {
					nearbyRestaurant = restaurant
					minDistance = distance
				}
				// Every restaurant, eligible or not, has its distance from the user stored.
				restaurant.setDistance(distance)
			}
			// Null when no restaurant passed the eligibility check.
			return nearbyRestaurant
		}

		@JvmStatic
		fun getLastKnownLocationLatLng(context: Context, locationListener: LocationListener) {
			if (hasLocationPermission(context)) {
				// The mockLocation getter runs twice here, reading the cache each time.
				if (mockLocation != null) {
					locationListener.onLocationChanged(mockLocation)
				} else if (GoogleApiAvailability.getInstance()
						.isGooglePlayServicesAvailable(context.applicationContext) == ConnectionResult.SUCCESS
				) {
					initializeFusedLocationProviderClient(context, locationListener)
				} else {
					getLatLngUsingProvider(context, locationListener)
				}
			} else {
				// Without permission the listener gets null at once; hasLocationPermission may
				// also show a prompt when context is an Activity.
				locationListener.onLocationChanged(null)
			}
		}

		private fun initializeFusedLocationProviderClient(
			context: Context,
			listener: LocationListener
		) {
			// The client is created on the first call and reused afterwards.
			fusedLocationClient = getFusedLocationClient(context)
			// The settings check runs alongside and does not hold back the last-location lookup.
			getLocationSettings(context)
			getLastLocation(listener)
		}

		private fun getFusedLocationClient(context: Context): FusedLocationProviderClient {
			if (fusedLocationClient == null) {
				fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
			}
			return fusedLocationClient!!
		}

		private fun getLastLocation(locationListener: LocationListener) {
			// Only success is handled; when the task fails, the listener is not called.
			fusedLocationClient!!.lastLocation
				.addOnSuccessListener { location -> onLastLocationReceived(locationListener, location) }
		}

		private fun onLastLocationReceived(
			listener: LocationListener,
			location: Location?
		) {
			// Example: two callers both get a null last location; the first starts the request,
			// both are queued, and both receive the one result from locationCallback.
			if (location == null) {
				if (!locationRequestInProgress) {
					locationRequestInProgress = true
					requestLocationUpdates()
				}
				pendingListeners.add(listener)
			} else {
				listener.onLocationChanged(location)
			}
		}

		/**
		 * Builds a balanced-power request only to check device settings; it is never used for
		 * updates, and non-Activity contexts skip the check.
		 */
		private fun getLocationSettings(context: Context) {
			if (context !is Activity) {
				return
			}
			val request = LocationRequest.create()
			request.setInterval(20000L)
			request.setFastestInterval(5000L)
			request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
			val builder = LocationSettingsRequest.Builder()
				.addLocationRequest(request)
			LocationServices.getSettingsClient(context as Context).checkLocationSettings(builder.build())
				.addOnFailureListener { e -> onLocationSettingsFailure(context, e) }
		}

		private fun onLocationSettingsFailure(context: Context, e: Exception) {
			// Only resolvable failures act, by starting the system resolution with request code 0;
			// other failures are ignored.
			if (e is ResolvableApiException) {
				try {
					e.startResolutionForResult(context as Activity, 0)
				} catch (sendEx: IntentSender.SendIntentException) {
					McDLog.e(
						TAG,
						sendEx.localizedMessage,
						sendEx
					)
					PerfAnalyticsInteractor.getInstance().logException(sendEx, null)
				}
			}
		}

		private fun getLatLngUsingProvider(context: Context, listener: LocationListener) {
			// Stays in the shared list until onLatLngResponse removes it.
			pendingListeners.add(listener)
			getLatLongUsingLocationProvider(
				context
			) { location, exception, info -> onLatLngResponse(listener, location, exception, info) }
		}

		private fun getLatLongUsingLocationProvider(
			context: Context,
			listener: McDListener<Location>
		) {
			// Each call starts a new thread.
			Thread(GetLatLongRunnableThread(context, listener).invoke()).start()
		}

		private fun onLatLngResponse(
			listener: LocationListener,
			location: Location?,
			exception: McDException?,
			info: PerfHttpErrorInfo?
		) {
			// The exception and info are ignored, so on error the listener simply receives a null
			// location.
			pendingListeners.remove(listener)
			listener.onLocationChanged(location)
		}

		@JvmStatic
		@SuppressLint("MissingPermission")
		fun getLocationWithPriority(
			context: Context,
			fusedLocationClient: FusedLocationProviderClient,
			pendingIntent: PendingIntent,
			priority: Int
		) {
			// Makes a request with zero intervals whose updates go to the given PendingIntent
			// through the given client, not the companion's; without SUCCESS or permission it does
			// nothing.
			val apiAvail = GoogleApiAvailability.getInstance()
			val errorCode = apiAvail.isGooglePlayServicesAvailable(context.applicationContext)
			if (errorCode == ConnectionResult.SUCCESS) {
				val locationRequest = LocationRequest.create()
				locationRequest.setInterval(0L)
				locationRequest.setFastestInterval(0L)
				locationRequest.setPriority(priority)
				if (hasLocationPermission(context)) {
					fusedLocationClient.requestLocationUpdates(locationRequest, pendingIntent)
				}
			}
		}

		@JvmStatic
		fun removeLocationUpdate(locationCallback: LocationCallback) {
			val client = fusedLocationClient
			if (client != null) {
				// A no-op when the fused client was never created.
				client.removeLocationUpdates(locationCallback)
			}
		}

		@JvmStatic
		fun navigateToLocationSettings(activity: Activity) {
			// Opens system location settings with request code 50, the same code the second
			// showLocationDialog uses.
			activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 50)
		}

		@JvmStatic
		val isLocationEnabled: Boolean
			get() {
				val locationManager =
					ApplicationContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
				val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				val permissionGranted = hasLocationPermission(ApplicationContext.getContext())
				// Example: GPS off, network on and coarse permission granted gives true; both
				// providers off gives false whatever the permission.
				return (gpsEnabled || networkEnabled) && permissionGranted
			}

		@JvmStatic
		val isLocationEnabledButPermissionDenied: Boolean
			get() {
				val locationManager =
					ApplicationContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
				val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				val permissionGranted = hasLocationPermission(ApplicationContext.getContext())
				// True only when a provider is on but neither location permission is granted.
				return (gpsEnabled || networkEnabled) && !permissionGranted
			}

		@JvmStatic
		fun isGPSEnabled(context: Context): Boolean {
			// Checks only the GPS provider, with no permission check.
			return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
				.isProviderEnabled(LocationManager.GPS_PROVIDER)
		}

		@JvmStatic
		fun hasLocationPermission(context: Context): Boolean {
			// Either permission suffices: granted fine or granted coarse returns true.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED
			) {
				// A prompt appears only for an Activity whose rationale check is true; it shows a
				// toast and requests both permissions with code 5, and in every other case false
				// is returned without a prompt.
				if (context is Activity) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(
							context,
							Manifest.permission.ACCESS_FINE_LOCATION
						)
						|| ActivityCompat.shouldShowRequestPermissionRationale(
							context,
							Manifest.permission.ACCESS_COARSE_LOCATION
						)
					) {
						Toast.makeText(context, "Location access needed.", Toast.LENGTH_SHORT).show()
						ActivityCompat.requestPermissions(
							context,
							arrayOf(
								Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_COARSE_LOCATION
							),
							5
						)
					}
				}
				return false
			}
			return true
		}

		/**
		 * Show location dialog with callback to be invoked on cancel
		 */
		@JvmStatic
		fun showLocationDialog(
			activity: Activity,
			listener: DialogInterface.OnClickListener?
		) {
			// OK dismisses and opens location settings; Cancel dismisses and then forwards to the
			// optional listener.
			AppDialogUtils.showDialog(
				activity,
				R.string.location_alert_title,
				R.string.location_alert_message,
				R.string.common_ok,
				DialogInterface.OnClickListener { dialog, _ ->
					dialog.dismiss()
					navigateToLocationSettings(activity)
				},
				R.string.common_cancel,
				DialogInterface.OnClickListener { dialog, which ->
					dialog.dismiss()
					listener?.onClick(dialog, which)
				}
			)
		}

		/**
		 * show dialog for user input on the location
		 * @param activity android Activty
		 * @param isLocationPermissionRequest boolean true if permission request Exists
		 */
		@JvmStatic
		fun showLocationDialog(
			activity: Activity,
			isLocationPermissionRequest: Boolean
		) {
			AppDialogUtils.showDialog(
				activity,
				R.string.location_alert_title,
				R.string.location_alert_message,
				R.string.common_ok,
				{ dialog, _ ->
					dialog.dismiss()
					// Both buttons end the same two performance traces, so the pop-up duration is
					// recorded however the dialog closes.
					PerfAnalyticsInteractor.getInstance().endTrace(
						"AppLaunch",
						"locationPopUpDuration"
					)
					PerfAnalyticsInteractor.getInstance().endTrace(
						"Home Dashboard Screen",
						"locationPopUpDuration"
					)
					val packageManager = activity.packageManager
					val intent: Intent
					// A permission request opens this app's details screen, built from its package
					// name; otherwise the location settings screen opens.
					if (isLocationPermissionRequest) {
						intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
						val uri = Uri.fromParts("package", activity.packageName, null)
						intent.setData(uri)
					} else {
						intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
					}
					// Started only when some activity can handle the intent, so nothing happens on
					// devices without that screen.
					if (intent.resolveActivity(packageManager) != null) {
						activity.startActivityForResult(intent, 50)
					}
				},
				R.string.common_cancel
			) { dialog, _ ->
				dialog.dismiss()
				PerfAnalyticsInteractor.getInstance().endTrace(
					"AppLaunch",
					"locationPopUpDuration"
				)
				PerfAnalyticsInteractor.getInstance().endTrace(
					"Home Dashboard Screen",
					"locationPopUpDuration"
				)
			}
		}

		/**
		 * Overwrites the shared request with high accuracy, a 20-second interval and a 5-second
		 * fastest interval.
		 */
		private fun requestLocationUpdates() {
			locationRequest.setInterval(20000L)
			locationRequest.setFastestInterval(5000L)
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
			// Reports a null result if no update arrives within 20 seconds
			val task = CustomFusedLocationTimerTask(locationCallback)
			// The timeout is scheduled on a daemon timer before updates are registered, so it is
			// in place however quickly a result comes.
			Timer(true).schedule(task, 20000L)
			locationCallback.setTimerTask(task)
			fusedLocationClient!!.requestLocationUpdates(
				locationRequest,
				locationCallback, Looper.getMainLooper()
			)
		}

		// Standard comparison of accuracy, age and provider of two fixes
		private fun isNewLocationFixIsAccurate(
			location: Location,
			currentBestLocation: Location,
			isNewer: Boolean
		): Boolean {
			// Truncation to Int means differences under 1 count as zero; for example 10.4 against
			// 10.0 makes the fix neither more nor less accurate.
			val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
			val isLessAccurate = accuracyDelta > 0
			val isMoreAccurate = accuracyDelta < 0
			val isSignificantlyLessAccurate = accuracyDelta > 200
			val isFromSameProvider = isSameProvider(location.provider, currentBestLocation.provider)
			// Example: a newer fix with accuracy 50 against 40 gives delta 10, less accurate but
			// within 200, so it is better only when both come from the same provider.
			return isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider
		}

		/**
		 * Null-safe equality: two null providers count as the same.
		 */
		private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
			if (provider1 == null) {
				return provider2 == null
			}
			return provider1 == provider2
		}

		private fun clearInstance() {
			// Called from destroy; the next instance access builds a new manager.
			sInstance = null
		}
	}
}
