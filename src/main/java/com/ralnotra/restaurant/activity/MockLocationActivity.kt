/*
 * Lets the user choose the location the app treats as the device's: by typing coordinates, tapping
 * the map fragment, searching a store ID, picking a store on another screen or moving the point by
 * a distance, or by following the real device location when the switch is on. Every path writes
 * the point into the latitude and longitude fields, and saveMockData parses those fields and
 * stores an McdLocation in the local cache. The map fragment exists only once location permission
 * is held, so each call into it first checks that it is initialized. Reverse geocoding runs on a
 * worker thread and posts the country, city or store name back to the UI thread.
 */
package com.ralnotra.restaurant.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.SphericalUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.UpdateMockValues
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.model.McdLocation
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.fragment.SpoofLocationFragment
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MockLocationActivity : Hilt_MockLocationActivity(), CompoundButton.OnCheckedChangeListener, UpdateMockValues {
    private lateinit var mLongitudeValue: McDEditText
    private lateinit var mLatitudeValue: McDEditText
    lateinit var selectStoreView: LinearLayout
    lateinit var categoryCarouselsView: ImageView
    private lateinit var mDistanceFromCurrentButton: McDTextView
    private lateinit var mDistanceFromCurrentValue: McDEditText
    lateinit var deviceLocationSwitch: SwitchCompat
    lateinit var spoofLocationFragment: SpoofLocationFragment
    private lateinit var mCountry: McDTextView
    private lateinit var mCity: McDTextView
    private lateinit var mStoreName: McDTextView
    /**
     * latitude and longitude hold the last point loaded from the device, the cache or a picked
     * store; saving reads the text fields, not these.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    private lateinit var mSelectStore: McDTextView
    private lateinit var mStoreIDValue: McDEditText
    private lateinit var mStoreIDSearchButton: McDTextView
    /**
     * Stays true until the first location has been applied, so the first reply from
     * onLocationReceived is used even when the switch is off.
     */
    var awaitingInitialLocation = true

    @Inject lateinit var orderRestaurantRepo: OrderRestaurantRepo

    val switchId: SwitchCompat
        get() = deviceLocationSwitch

    /**
     * Prefers a stored mock location; otherwise shows a spinner and asks for the last known device
     * location, and onLocationReceived stops that spinner.
     */
    private fun getLocation() {
        val currentLocation = LocationUtil.getMockLocation()
        if (null != currentLocation) {
            awaitingInitialLocation = false
            latitude = currentLocation.latitude
            longitude = currentLocation.longitude
            setMapAndText()
        } else {
            AppDialogUtilsExtended.startActivityIndicator(this, "")
            McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location -> this@MockLocationActivity.onLocationReceived(location) }
        }
    }

    /**
     * A reply is applied only on first load or while the switch is on, so a late reply cannot
     * overwrite coordinates typed in mock mode; a null location becomes 0.0, 0.0.
     */
    private fun onLocationReceived(location: Location?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (awaitingInitialLocation || deviceLocationSwitch.isChecked) {
            if (null != location) {
                latitude = location.latitude
                longitude = location.longitude
            } else {
                latitude = 0.0
                longitude = 0.0
            }
            awaitingInitialLocation = false
            setMapAndText()
        }

    }

    /**
     * True when either field is empty; saveMockData refuses to save in that case.
     */
    private fun latLongNotAvailable(): Boolean {
        return AppCoreUtils.isEmpty(mLongitudeValue.text) || AppCoreUtils.isEmpty(mLatitudeValue.text)
    }

    override fun getNavigationActivity(): String = "MOCK_LOCATION"

    /**
     * initViews must run before initListeners, because the listeners attach to views found there.
     * Without permission, setup stops here, and the fragment and location come later from
     * onRequestPermissionsResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        showHideBottomBagBar(false)
        initListeners()
        if (!LocationUtil.hasLocationPermission(ApplicationContext.getContext())) {
            promptLocationRequest()
            return
        }
        fragmentToPopulate()
        getLocation()
    }

    /**
     * Below API M nothing is requested. Request code 5 is the one that onRequestPermissionsResult
     * matches.
     */
    private fun promptLocationRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 5)
        }
    }

    /**
     * Only the first grant result is checked. On denial, the alert's click opens location settings
     * with code 50, and onActivityResult handles that code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            5 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fragmentToPopulate()
                    getLocation()
                } else {
                    AppDialogUtils.showAlert(this@MockLocationActivity, R.string.error_location_services_unavailable) { dialog, which -> onLocationDialogClick(dialog, which) }
                }
            }
        }
    }

    /**
     * Code 50 sends control to onActivityResult, which builds the fragment and loads the location
     * whatever the result code is.
     */
    private fun onLocationDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        startSettingsActivityForLocationServices(50)
    }

    override fun renderBasketBag() {
        hideToolBarRightIcon()
    }

    /**
     * Each call builds a new fragment and replaces the one in map_layout. It registers this
     * activity so that map changes arrive in onMockUpdated.
     */
    private fun fragmentToPopulate() {
        spoofLocationFragment = SpoofLocationFragment()
        spoofLocationFragment.setUpdateMockValuesListener(this)
        replaceFragment(spoofLocationFragment, null, 0, 0, 0, 0)
    }

    override fun getContentPageLayoutId() = R.layout.activity_mock

    override fun getFragmentContainerId() = R.id.map_layout

    /**
     * Finds every view that later methods use. The switch's starting state is applied here, before
     * initListeners attaches the switch listener, so setting isChecked below does not call
     * onCheckedChanged.
     */
    private fun initViews() {
        showToolBarTitle(R.string.config_mock_location_title)
        hideToolBarBackBtn()
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            showBasketPrice(false)
            hideToolBarRightIcon()
        }
        deviceLocationSwitch = findViewById(R.id.deviceLocation)
        mLongitudeValue = findViewById(R.id.longitudeTextField)
        mLatitudeValue = findViewById(R.id.latitudeTextField)
        selectStoreView = findViewById(R.id.select_store_view)
        categoryCarouselsView = findViewById(R.id.category_carousels)
        mSelectStore = findViewById(R.id.select_store)

        // Clear or delete key empties the whole field
        mLongitudeValue.setOnKeyListener { v, keyCode, event ->
            if (KeyEvent.KEYCODE_CLEAR == keyCode || KeyEvent.KEYCODE_DEL == keyCode) {
                mLongitudeValue.setText("")
                return@setOnKeyListener true
            }
            false
        }

        mLatitudeValue.setOnKeyListener { v, keyCode, event ->
            if (KeyEvent.KEYCODE_CLEAR == keyCode || KeyEvent.KEYCODE_DEL == keyCode) {
                mLatitudeValue.setText("")
                return@setOnKeyListener true
            }
            false
        }
        mCountry = findViewById(R.id.country_name)
        mCity = findViewById(R.id.city_name)
        mStoreName = findViewById(R.id.store_name)
        mStoreIDSearchButton = findViewById(R.id.searchButton)
        mStoreIDValue = findViewById(R.id.storeIdSearchTextField)
        mDistanceFromCurrentButton = findViewById(R.id.setDistanceFromButton)
        mDistanceFromCurrentValue = findViewById(R.id.distanceFromCurrentTextField)
        // LOCATION_MOCKED defaults to true, so on first run the switch starts off (mock mode). The
        // switch being checked means "use the device location".
        val defaultMockingOn = true
        val mocked = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("LOCATION_MOCKED", defaultMockingOn)
        deviceLocationSwitch.isChecked = !mocked
        // With the switch on and location enabled, this can already call getLocation before
        // permission is checked and before the fragment exists. setMapAndText tolerates the
        // missing fragment.
        toggleLocationServices(deviceLocationSwitch.isChecked)

        // The select-store row is shown only when the "stores" configuration value is a non-empty
        // list.
        val storeIds = AppConfigurationManager.getConfiguration().getValueForKey("stores") as ArrayList<*>?
        selectStoreView.visibility = if (AppCoreUtils.isNotEmpty(storeIds)) View.VISIBLE else View.GONE
        selectStoreView.setOnClickListener { onSelectStoreClicked(it) }
    }

    /**
     * Request code 1200 is handled in onActivityResult, but only when the result is RESULT_OK.
     */
    private fun onSelectStoreClicked(view: View) {

        val intent = Intent(applicationContext, MockRestaurantActivity::class.java)
        startActivityForResult(intent, 1200)
    }

    private fun initListeners() {
        // Done saves only in mock mode, then finishes in both modes, even when saveMockData has
        // shown an alert.
        showToolBarRightButton(R.string.common_done, View.OnClickListener {
            if (!deviceLocationSwitch.isChecked) {
                saveMockData()
            }
            finish()
        })
        deviceLocationSwitch.setOnCheckedChangeListener(this)
        mStoreIDSearchButton.setOnClickListener { searchForStoreByID() }
        mDistanceFromCurrentButton.setOnClickListener { setDistanceFromCurrent() }
    }

    /**
     * Only the deviceLocation switch is handled; other buttons are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.deviceLocation) {
            toggleLocationServices(isChecked)
        }
    }

    /**
     * Only fills the fields and starts geocoding. Nothing reaches the cache until a later
     * saveMockData call, such as the one made by Done.
     */
    override fun onMockUpdated(latitude: Double, longitude: Double) {
        mLongitudeValue.setText(longitude.toString())
        mLatitudeValue.setText(latitude.toString())
        getCountryName(latitude, longitude)

    }

    /**
     * Does nothing for an empty ID. On success, the first restaurant's coordinates fill the fields
     * and are saved right away. The store name is cleared first, so the saved record carries no
     * name. An error shows its message, and an empty list leaves the fields unchanged.
     */
    private fun searchForStoreByID() {
        val locationId = mStoreIDValue.text.toString()
        if (!TextUtils.isEmpty(locationId)) {
            AppDialogUtilsExtended.startActivityIndicator(this, "")
            LocationHelper.getRestaurantForId(locationId, object : McDListener<List<Restaurant>> {
                override fun onResponse(restaurants: List<Restaurant>?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                    AppDialogUtilsExtended.stopActivityIndicator()
                    if (null != exception) {
                        AppDialogUtils.showAlert(this@MockLocationActivity, exception.message)
                        return
                    }
                    if (null != restaurants && 0 != restaurants.size) {
                        val latitude = restaurants[0].location.latitude
                        val longitude = restaurants[0].location.longitude
                        mLatitudeValue.setText(latitude.toString())
                        mLongitudeValue.setText(longitude.toString())
                        if (AppCoreUtils.orderV2Enabled()) {
                            val restaurant = restaurants.get(0)
                            orderRestaurantRepo.setRestaurant(restaurant)
                        }
                        mStoreName.text = ""
                        saveMockData()
                    }
                }
            })
        }

    }

    private fun setDistanceFromCurrent() {
        // All three fields must be filled with numbers, or the button does nothing.
        if (!AppCoreUtils.isEmpty(mDistanceFromCurrentValue.text) && !AppCoreUtils.isEmpty(mLatitudeValue.text) && !AppCoreUtils.isEmpty(mLongitudeValue.text)) {
            val distance = mDistanceFromCurrentValue.text.toString().toDoubleOrNull() ?: return
            val latLng = LatLng(mLatitudeValue.text.toString().toDoubleOrNull() ?: return, mLongitudeValue.text.toString().toDoubleOrNull() ?: return)
            // Heading 0.0 is passed, so only the distance chooses how far the point moves along
            // that fixed bearing. The result replaces both fields and is saved without a store
            // name.
            val newLatLng = SphericalUtil.computeOffset(latLng, distance, 0.0)
            mLatitudeValue.setText(newLatLng.latitude.toString())
            mLongitudeValue.setText(newLatLng.longitude.toString())
            mStoreName.text = ""
            saveMockData()
        }
    }

    /**
     * Turning the switch on removes the cached mock point and loads the device location. If
     * location services are off, a dialog either opens settings or, on cancel, still calls
     * getLocation. Both directions write LOCATION_MOCKED as the opposite of isChecked and enable
     * the manual inputs only in mock mode. The store-ID search and distance controls are left as
     * they are.
     */
    private fun toggleLocationServices(isChecked: Boolean) {
        if (isChecked) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove("MOCK_LOCATION_CACHE_KEY")
            if (McdLocationManager.isLocationEnabled) {
                getLocation()
            } else {
                AppDialogUtils.showDialog(this@MockLocationActivity, R.string.location_alert_title, R.string.location_alert_message,
                        R.string.common_ok, DialogInterface.OnClickListener { dialog, which ->
                    McdLocationManager.navigateToLocationSettings(this@MockLocationActivity)
                    dialog.dismiss()
                }, R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    getLocation()
                })
            }
        }
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("LOCATION_MOCKED", !isChecked)
        mLongitudeValue.isEnabled = !isChecked
        mLatitudeValue.isEnabled = !isChecked
        selectStoreView.isEnabled = !isChecked
        categoryCarouselsView.isEnabled = !isChecked
        mSelectStore.isEnabled = !isChecked
    }

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text. Both values are parsed
     * before putObject, so bad text stores nothing and shows no toast. The stored store name is
     * whatever mStoreName shows at that moment.
     */
    private fun saveMockData() {
        if (latLongNotAvailable()) {
            AppDialogUtils.showAlert(this@MockLocationActivity, getString(R.string.config_empty_location_msg))
            return
        }
        val latitude = mLatitudeValue.text.toString()
        val longitude = mLongitudeValue.text.toString()
        val mcdLocation = McdLocation()
        try {
            mcdLocation.setLatitute(java.lang.Double.valueOf(latitude))
            mcdLocation.longitude = java.lang.Double.valueOf(longitude)
            mcdLocation.storeName = mStoreName.text.toString()
            DataSourceHelper.getLocalCacheManagerDataSource().putObject("MOCK_LOCATION_CACHE_KEY", mcdLocation)
            // Only when the point is outside the configurable limit, location is enabled and a
            // network is available are the saved stores, the current restaurant and the stored
            // store ID cleared.
            if (LocationHelper.outsideConfigurableLimit(java.lang.Double.valueOf(latitude), java.lang.Double.valueOf(longitude)) && McdLocationManager.isLocationEnabled && AppCoreUtils.isNetworkAvailable()) {
                DataSourceHelper.getLocalCacheManagerDataSource().remove("SAVED_STORES")
                DataSourceHelper.getStoreHelper().currentRestaurant = null
                DataSourceHelper.getLocalCacheManagerDataSource().remove("STORE_ID")
            }
            // Runs after the cache write, so the boundary check sees the new point.
            GeofenceManager.getGeoFenceManagerSharedInstance().checkForStoreBoundary(null)
            // Before location permission is granted the map fragment is not there yet (it comes
            // with the permission); the point is saved all the same.
            if (::spoofLocationFragment.isInitialized) {
                spoofLocationFragment.updateMockLocation(java.lang.Double.valueOf(latitude), java.lang.Double.valueOf(longitude))
            }

        } catch (nfe: NumberFormatException) {
            McDLog.e(TAG, "Exception", nfe)
            return
        }

        Toast.makeText(ApplicationContext.getContext(), R.string.config_mock_confirm_toast_message, Toast.LENGTH_SHORT).show()
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Copies the latitude and longitude fields into the text fields, starts geocoding, and moves
     * the map when the fragment exists.
     */
    private fun setMapAndText() {
        mLatitudeValue.setText(latitude.toString())
        mLongitudeValue.setText(longitude.toString())
        getCountryName(latitude, longitude)
        if (::spoofLocationFragment.isInitialized) {
            spoofLocationFragment.updateMockLocation(latitude, longitude)
        }
    }

    // Geocoding runs on a background thread
    private fun getCountryName(latitude: Double, longitude: Double) {
        // Each call uses a new list, so overlapping lookups never share results. The list is
        // filled on the worker thread and read on the UI thread.
        val addressList = ArrayList<Address>()
        Thread(Runnable { this@MockLocationActivity.geocodeLocation(addressList, latitude, longitude) }).start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        McDLog.debug(TAG, "Un-used Method")
    }

    private fun geocodeLocation(addressList: MutableList<Address>, latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this@MockLocationActivity, Locale.getDefault())
        try {
            run {
                // At most one address is asked for. A null result makes !! throw, and that
                // exception, like any geocoder failure, is logged and tracked below. The views are
                // left unchanged, and the update is skipped if the activity is finishing.
                addressList.addAll(geocoder.getFromLocation(latitude, longitude, 1)!!)
                if (!this@MockLocationActivity.isFinishing) {
                    this@MockLocationActivity.runOnUiThread { updateAddressViews(addressList) }
                }
            }
        } catch (e: Exception) {
            McDLog.e(TAG, e.message, e)
            PerfAnalyticsInteractor.getInstance().trackException(e, null)
        }

    }

    /**
     * Shows the first address's country and locality. If the cached mock location has a store
     * name, city and country are hidden and the store name is shown in their place. An empty list
     * changes nothing.
     */
    private fun updateAddressViews(addressList: List<Address>) {
        if (EmptyChecker.isNotEmpty(addressList)) {
            mCountry.text = addressList[0].countryName
            mCity.text = addressList[0].locality
            val store = DataSourceHelper.getLocalCacheManagerDataSource().getObject("MOCK_LOCATION_CACHE_KEY", McdLocation::class.java)
            if (null != store && !TextUtils.isEmpty(store!!.getStoreName())) {
                mCity.visibility = View.GONE
                mCountry.visibility = View.GONE
                mStoreName.text = store!!.getStoreName()
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 50 comes back from location settings and is handled without checking resultCode.
        if (requestCode == 50) {
            fragmentToPopulate()
            getLocation()
        }

        // The extras are read through toString and then parsed, so a missing extra ends up as text
        // "null" and parseDouble throws. The point is shown but not saved or sent to the map;
        // saving happens when Done is pressed.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            latitude = java.lang.Double.parseDouble(data!!.getSerializableExtra("Latitude").toString())
            longitude = java.lang.Double.parseDouble(data.getSerializableExtra("Longitude").toString())
            mLatitudeValue.setText(latitude.toString())
            mLongitudeValue.setText(longitude.toString())
            mStoreName.text = data.getSerializableExtra("StoreName").toString()
            mCity.visibility = View.GONE
            mCountry.visibility = View.GONE
        }
    }

    /** Constants */
    companion object {

        /**
         * Log tag used by every McDLog call in this activity.
         */
        val TAG: String = MockLocationActivity::class.java.simpleName
    }
}
