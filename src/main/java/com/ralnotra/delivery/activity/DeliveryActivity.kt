/*
 * Runs the delivery address and ETA/fee screens. It creates four view models, observes their
 * LiveData, and turns each emitted state into a fragment change, a dialog, an in-app notification,
 * or a finish with a result for the caller. onCreate builds and subscribes the view models before
 * it reads the intent. It then pushes the intent's fragment state into DeliveryStateVM, and that
 * observer may show the first fragment. A chosen location is reverse-geocoded into an McPlace and
 * then used for an ETA fee fetch. The fee response either adds the address or opens a failure or
 * outside-area dialog. Back presses and the toolbar back button both depend on DeliveryVM flags
 * and on the fragment back stack.
 */
package com.ralnotra.delivery.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.R
import com.ralnotra.delivery.enums.FragmentState
import com.ralnotra.delivery.enums.FulfillmentType
import com.ralnotra.delivery.enums.LaunchScreen
import com.ralnotra.delivery.enums.RecentAddressState
import com.ralnotra.delivery.enums.UpdateState
import com.ralnotra.delivery.fragment.EtaFeeFragment
import com.ralnotra.delivery.fragment.InterstitialFragment
import com.ralnotra.delivery.model.EtaFee
import com.ralnotra.delivery.model.LaunchLocationCardState
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.delivery.viewmodel.AddressEntryViewModel
import com.ralnotra.delivery.viewmodel.DeliveryStateVM
import com.ralnotra.delivery.viewmodel.DeliveryVM
import com.ralnotra.delivery.viewmodel.RecentAddressViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector
import com.ralnotra.mcdcoreapp.delivery.OneAppDeliveryErrorFlowHandler
import com.ralnotra.mcdcoreapp.delivery.OneAppErrorHandlerView
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * DeliveryActivity is a container for the delivery fragments and routes the screen flow between them.
 */
class DeliveryActivity : McDBaseActivity(), FragmentManager.OnBackStackChangedListener, OneAppErrorHandlerView {

    /**
     * These are obtained from ViewModelProviders with this activity as owner, so any lookup of the
     * same class against this activity returns the same instance. The pickup handlers below
     * re-fetch DeliveryVM this way.
     */
    lateinit var deliveryVM : DeliveryVM
    lateinit var deliveryStateVM : DeliveryStateVM
    lateinit var addressEntryViewModel : AddressEntryViewModel
    lateinit var recentAddressViewModel : RecentAddressViewModel
    /**
     * Set in onCreate from DeliveryHelper. It is only used in onPartnerAvailabilityChanged,
     * through a safe call.
     */
    var deliveryPartnerConnector : DeliveryPartnerConnector? = null
    /**
     * Built with this activity as its OneAppErrorHandlerView, so the error flow reports back
     * through the handle* and popup overrides below.
     */
    lateinit var errorFlowHandler : OneAppDeliveryErrorFlowHandler
    val tag : String = DeliveryActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the observers registered here read the lateinit view models and
        // must exist before the fragment state is seeded below.
        initializeVMs()
        errorFlowHandler = OneAppDeliveryErrorFlowHandler(this)
        deliveryVM.readIntentData(intent)
        // Seeds the state that readIntentData derived from the intent. The fragment-state observer
        // receives it once the activity is started and may launch the first fragment.
        deliveryStateVM.fragmentStateLiveData().value = deliveryVM.currentFragmentState()
        deliveryPartnerConnector = DeliveryHelper.getDeliveryPartner(this)
        showHideArchusView(true)
        showBottomNavigation(false)
        // The callback is always enabled, so back presses from the dispatcher go to the
        // onBackPressed override below. That override never calls super, so control does not loop
        // back into the dispatcher.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@DeliveryActivity.onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // After this, onBackStackChanged below runs on each back stack change while the activity
        // is in use.
        supportFragmentManager.addOnBackStackChangedListener(this)
        showKeyboardOnAddresEntryFragment()
    }

    override fun getContentPageLayoutId(): Int = R.layout.delivery_fragment

    /**
     * The same container id is looked up with findFragmentById in launchOneAppEtaFeeFragment to
     * decide between adding and replacing.
     */
    override fun getFragmentContainerId(): Int = R.id.deliveryFragment

    override fun getNavigationActivity(): String = "DELIVERY"

    /**
     * Applies the given accessibility mode to the view of the fragment when it is an InterstitialFragment.
     */
    protected fun setAccessibilityOnOff(importantForAccessibility : Int, fragment: Fragment?) {
        // Only InterstitialFragment instances whose view has already been created are changed;
        // every other fragment keeps its accessibility mode.
        if (fragment != null && fragment.view != null && isFragmentInstance(fragment)) {
            fragment.view?.importantForAccessibility = importantForAccessibility
        }
    }

    private fun isFragmentInstance(fragment: Fragment) : Boolean {
        return fragment is InterstitialFragment
    }

    /**
     * Walks every fragment the support manager holds, but through setAccessibilityOnOff only
     * interstitial ones are affected.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val fragments: List<Fragment>? = supportFragmentManager.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                setAccessibilityOnOff(importantForAccessibility, fragment)
            }
        }
    }

    fun showLocationServicesNotAvailableMessage() {
        // Both location messages use the same text and alert type; only the click target differs
        // (system location settings here, the base-class settings helper in the permission case).
        showErrorNotification(R.string.restaurant_locator_location_enable_message, true, true, AlertType.INFO)
        setNotificationClickListener(View.OnClickListener { onLocationServicesSettings() })
    }

    private fun onLocationServicesSettings() {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
    }

    fun showLocationPermissionNotEnabledMessage() {
        showErrorNotification(R.string.restaurant_locator_location_enable_message, true, true, AlertType.INFO)
        setNotificationClickListener(View.OnClickListener { onLocationPermissionSettings() })
    }

    private fun onLocationPermissionSettings() {
        startSettingsActivityForLocationServices(15)
    }

    /**
     * Only three states produce a fragment here; any other state is ignored. The ETA fee screen
     * opens only while one-app delivery is enabled, and its arguments are the current
     * AddressEntryViewModel values, any of which may be null.
     */
    private fun refreshFragmentState(fragmentState: FragmentState) {
        when(fragmentState) {
            FragmentState.INTERSTITIAL_FRAGMENT -> launchInterstitialFragment()
            FragmentState.ETA_FEE_FRAGMENT -> {
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                    launchOneAppEtaFeeFragment(addressEntryViewModel.oneAppEtaFeeLiveData().value,
                            addressEntryViewModel.placeLocationLiveData().value,
                            addressEntryViewModel.placeLiveData().value)
                }
            }
            // The deals screen reads the DEAL_NOTIFICATION and FROM_LOYALTY extras that the delivery
            // module's deals-not-available launches put on this screen's intent.
            FragmentState.DEALS_NOT_AVAILABLE_FRAGMENT -> replaceFragment(DealsNotAvailableFragment(), null, 0, 0, 0, 0)
            else -> {}
        }
    }

    /**
     * Has a side effect: when the intent's PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS extra is 7009, it
     * finishes with the ETA_FAILURE result. Callers must return immediately when it reports true,
     * so that no dialog is shown over a finishing activity.
     */
    private fun isDeal2BagFlow() : Boolean {
        if (intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0) == 7009) {
            setResult(AppCoreConstants.DealToDeliveryBasketResultCode.ETA_FAILURE.value)
            finish()
            return true
        }
        return false
    }

    fun isToolBarBackButtonValid() : Boolean {
        // True only for the ETA fee, address list and address entry states. updateBackButton
        // combines this with the DeliveryVM back-stack flag.
        return when (deliveryStateVM.fragmentStateLiveData().value) {
            FragmentState.ETA_FEE_FRAGMENT, FragmentState.ADDRESS_LIST_FRAGMENT, FragmentState.ADDRESS_ENTRY_FRAGMENT -> true
            else -> false
        }
    }

    override fun handleDefaultError(errorType: Int, ex: McDException) {
        // handleDefaultError, handleDefaultDraftOrderError and showOutsideDeliveryAreaPopup all
        // open the same failure dialog, bound to the current place location, so Try again
        // re-requests that location.
        etaFeeFailureDialog(addressEntryViewModel.placeLocationLiveData().value)
    }

    //Handles all kind of Oneapp ETA Errors
    private fun handleOneAppETAError(exception: McDException) {
        errorFlowHandler.handleError(exception, this, 1)
    }

    override fun handleGenericValidationException() {
        // Intentionally Not Implemented
    }

    override fun handleDeliveryOrderMinimumNotMeetError(ex: McDException?) {
        McDLog.debug(tag, "Un-used Method")
    }

    override fun handleGPayError(ex: McDException) {
        McDLog.info("GooglePayErrorHandling", "Un-used Method")
    }

    override fun handleErrorStoreAreaProvidedInOrderClosed(ex: McDException?) {
        // Intentionally Not Implemented
    }

    override fun handleDefaultDraftOrderError(ex: McDException?) {
        etaFeeFailureDialog(addressEntryViewModel.placeLocationLiveData().value)
    }

    override fun showOutsideDeliveryAreaPopup() {
        etaFeeFailureDialog(addressEntryViewModel.placeLocationLiveData().value)
    }

    private fun updateLocationState(updateState: LaunchLocationCardState) {
        // Each of the four handled states maps to one message or dialog. Any other state,
        // including a null currentLocationState, falls through to the empty branch.
        when (updateState.currentLocationState) {
           UpdateState.LAUNCH_IN_APP_NOTIFICATION_FOR_LOCATION_SERVICES -> showLocationServicesNotAvailableMessage()
           UpdateState.LAUNCH_IN_APP_FOR_PERMISSION_NOT_ENABLED -> showLocationPermissionNotEnabledMessage()
           UpdateState.LAUNCH_IN_APP_NOTHING_FOUND -> showOutSideMcDeliveryDialog()
           UpdateState.LAUNCH_IN_APP_NOTIFICATION_NO_INTERNET -> showErrorNotification(R.string.error_no_network_connectivity,false, true, AlertType.ERROR)
           else -> {}
        }
    }

    fun showOutSideMcDeliveryDialog() {
        // In the 7009 flow the activity finishes with ETA_FAILURE instead of showing this dialog.
        if (isDeal2BagFlow()) return
        AnalyticsHelper.getInstance().trackError(getString(R.string.delivery_change_address))
        // The label depends on the one-app flag. The listener passed before it switches
        // fulfillment to pickup; the listener passed after it only dismisses the dialog.
        var posButtonString = if(DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled())  {
            getString(R.string.delivery_address_edit_popup_cta)
        } else {
            getString(R.string.delivery_cancel)
        }
        AppDialogUtils.showDialog(this, getString(R.string.address_outside_mcdelivery_area), "", getString(R.string.delivery_deals_not_available_description), DialogInterface.OnClickListener { dialog, _ -> onOutsideAreaPrimaryButtonClicked(dialog) }, posButtonString, DialogInterface.OnClickListener { dialog, _ -> onOutsideAreaCancelClicked(dialog) })
    }

    /**
     * Same layout as etaFeeFailureDialog, but Try again retries through RecentAddressViewModel,
     * and switching to pickup uses a slide-in-right animation for the order screen.
     */
    private fun recentAddressEtaFeeFailureDialog() {
        if (isDeal2BagFlow()) return
        AppDialogUtils.showDialog(this, getString(R.string.eta_failure_error_title), getString(R.string.mcdelivery_partner_fail_message), getString(R.string.delivery_switch_pick_up), DialogInterface.OnClickListener { dialog, _ -> onRecentAddressSwitchPickUpClicked(dialog) }, getString(R.string.delivery_try_again), DialogInterface.OnClickListener { dialog, _ -> onRecentAddressRetryClicked(dialog) })
        AnalyticsHelper.getInstance().trackError(getString(R.string.address_entry_uber_api_fail))
    }

    /**
     * The location is captured in the retry listener, so a retry fetches the fee for the same
     * location even if the LiveData has changed since.
     */
    private fun etaFeeFailureDialog(location: Location?) {
        // The indicator that a retry started is stopped once its request has failed.
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (isDeal2BagFlow()) return
        AppDialogUtils.showDialog(this, getString(R.string.eta_failure_error_title), getString(R.string.mcdelivery_partner_fail_message), getString(R.string.delivery_switch_pick_up), DialogInterface.OnClickListener { dialog, _ -> onSwitchPickUpClicked(dialog) }, getString(R.string.delivery_try_again), DialogInterface.OnClickListener { dialog, _ -> onEtaFeeRetryClicked(dialog, location) })
        AnalyticsHelper.getInstance().trackError(getString(R.string.address_entry_uber_api_fail))
    }

    /**
     * Resets fulfillment only when the current type is delivery, then branches on the DeliveryVM
     * request code. For example, a request code of 7011 returns RESULT_OK and finishes. 7008 goes
     * through catalog validation and returns to the fulfillment selector. Any other code finishes
     * and opens the order activity.
     */
    private fun onSwitchPickUpClicked(dialog: DialogInterface) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        // Returns the same DeliveryVM instance as the deliveryVM field, because the owner is this
        // activity.
        val mode: Int = ViewModelProviders.of(this).get(DeliveryVM::class.java).requestCode()
        if (mode == 7008) {
            validateAndNavigateToPikcupFulfillmentScreenFlow()
        } else if (mode == 7011) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
            launchOrderActivity(true, false)
        }
    }

    private fun onRecentAddressSwitchPickUpClicked(dialog: DialogInterface) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        val mode: Int = ViewModelProviders.of(this).get(DeliveryVM::class.java).requestCode()
        if (mode == 7008) {
            validateAndNavigateToPikcupFulfillmentScreenFlow()
        } else if (mode == 7011) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
            launchOrderActivity(true, false, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    private fun onEtaFeeRetryClicked(dialog: DialogInterface, location: Location?) {
        dialog.dismiss()
        // This indicator stays up until a later state stops it, for example etaFeeFailureDialog
        // stopping it on another failure.
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        val other : String = DeliveryHelper.getExternalVendorId()
        addressEntryViewModel.fetchEtaFee(other, location)
    }

    private fun onRecentAddressRetryClicked(dialog: DialogInterface) {
        dialog.dismiss()
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        // Re-runs the recent-address fee request with the isOrderTwoEnabled flag; the outcome
        // comes back through recentAddressStateLiveData.
        recentAddressViewModel.retryEtaFee(DataSourceHelper.getOneApDeliveryModuleInteractor().isOrderTwoEnabled())
    }

    /**
     * Unlike the switch-pickup handlers, this always enables fulfillment and sets the type to
     * PICKUP instead of resetting it. For modes other than 7008 and 7011, it picks the
     * order-screen animation by code: 7003 fades in and slides down, and every other code slides
     * in from the left.
     */
    private fun onOutsideAreaPrimaryButtonClicked(dialog: DialogInterface) {
        dialog.dismiss()
        McDelivery.getInstance().setFulfillmentEnabled(true)
        McDelivery.getInstance().setFulfillmentType(FulfillmentType.PICKUP.toString())
        val mode: Int = ViewModelProviders.of(this).get(DeliveryVM::class.java).requestCode()
        if (mode == 7008) {
            validateAndNavigateToPikcupFulfillmentScreenFlow()
        } else if (mode == 7011) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (mode != 7003) {
            launchOrderActivity(true, false, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT)
            finish()
        } else {
            launchOrderActivity(true, false, AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
            finish()
        }
    }

    private fun onOutsideAreaCancelClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun handleRestaurantFailureFlag() {
        restaurantOrCatalogAPiFailureDialog()
    }

    private fun restaurantOrCatalogAPiFailureDialog() {
        // Repeats the 7009 check of isDeal2BagFlow because this failure returns
        // RESTAURANT_OR_CATALOG_FAILURE instead of ETA_FAILURE.
        if (intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0) == 7009) {
            setResult(AppCoreConstants.DealToDeliveryBasketResultCode.RESTAURANT_OR_CATALOG_FAILURE.value)
            finish()
            return
        }
        // The OK button only dismisses the dialog. Switch to pickup resets delivery fulfillment
        // and always goes through catalog validation, whatever the request code.
        AppDialogUtils.showDialog(this, getString(R.string.delivery_restaurant_error_title), getString(R.string.delivery_restaurant_error_message), getString(R.string.delivery_switch_pick_up), DialogInterface.OnClickListener { dialog, _ -> onRestaurantFailureSwitchPickUp(dialog) }, getString(R.string.common_ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    private fun onRestaurantFailureSwitchPickUp(dialog: DialogInterface) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        validateAndNavigateToPikcupFulfillmentScreenFlow()
    }

    /**
     * Non-one-app path. A valid payload saves the address, an invalid one opens the outside-area
     * dialog, and a null one opens the retryable failure dialog. handleOneAppEtaFeeResponse
     * mirrors this with DeliveryHelper's validation.
     */
    private fun handleEtaFeeResponse(etaFee: EtaFee?) {
        if (etaFee != null) {
            if (validateEtaFeeDataModel(etaFee)) {
                addressEntryViewModel.addAddress(activityContext, addAddressObserver())
            } else {
                showOutSideMcDeliveryDialog()
            }
        } else {
            //To Handle the Empty Response Case.
            etaFeeFailureDialog(addressEntryViewModel.placeLocationLiveData().value)
        }
    }

    private fun handleOneAppEtaFeeResponse(etaFee: OneAppEtaFee?) {
        if (etaFee != null) {
            if (DeliveryHelper.validateOneAppEtaFeeDataModel(etaFee)) {
                addressEntryViewModel.addAddress(activityContext, addAddressObserver())
            } else {
                showOutSideMcDeliveryDialog()
            }
        } else {
            //To Handle the Empty Response Case.
            etaFeeFailureDialog(addressEntryViewModel.placeLocationLiveData().value)
        }
    }

    /**
     * Valid only when both ETAs are non-zero and the vendor store id, restaurant id and formatted
     * price are non-empty. For example, minEta 0 with maxEta 30 fails, which leads to the
     * outside-area dialog.
     */
    private fun validateEtaFeeDataModel(etaFee: EtaFee) : Boolean {
        var validPayload = false
        if ((etaFee.minEta != 0) && (etaFee.maxEta != 0)
                && !AppCoreUtils.isEmpty(etaFee.vendorStoreId) && !AppCoreUtils.isEmpty(etaFee.restaurantId) && !AppCoreUtils.isEmpty(etaFee.formattedPrice)){
            validPayload = true
        }
        return validPayload
    }

    private fun addAddressObserver(): McDObserver<HashMapResponse> {
        return object : McDObserver<HashMapResponse>() {
            override fun onSuccess(result: HashMapResponse?) {
            }

            override fun onError(error: McDException) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checked in priority order. With entries on the back stack and back-stack navigation enabled,
     * the top entry is popped and the keyboard hidden. Otherwise the change-address flow, then the
     * finish-on-back flow, then the default all end in finish(). In the finish-on-back flow,
     * exactly one remaining entry first updates the toolbar back button.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0 && deliveryVM.isBackStackNavigationEnabled()) {
            supportFragmentManager.popBackStack()
            AppCoreUtilsExtended.hideKeyboard(this)
        } else if (deliveryVM.isChangeAddressFlow()) {
            handleBackForChangeAddressFlow()
        } else if (deliveryVM.isFinishOnBackFlow()) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                updateBackButton()
            }
            finish()
        } else {
            // These two states get the pop-over dismissal animation before finish(); every other
            // state finishes without it.
            if (deliveryVM.currentFragmentState() == FragmentState.DOWNLOAD_UBER_EATS_FRAGMENT
                    || deliveryVM.currentFragmentState() == FragmentState.DEALS_NOT_AVAILABLE_FRAGMENT) {
                dismissActivityWithPopOverAnimation()
            }
            finish()
        }
    }

    fun handleBackForChangeAddressFlow() {
        // With no fragments attached, the back press is ignored and the activity stays open.
        if (ListUtils.isEmpty(supportFragmentManager.fragments)) {
            return
        }
        if (supportFragmentManager.backStackEntryCount == 1) {
            updateBackButton()
        }
        finish()
    }

    override fun onBackStackChanged() {
        // Uses the last element of the fragment list as the top screen. An interstitial is told it
        // is on top again, and the ETA fee screen gets the toolbar back button.
        val fragments: List<Fragment> = supportFragmentManager.fragments
        if (AppCoreUtils.isNotEmpty(fragments)) {
            val fragment = fragments[fragments.size - 1]
            if (fragment is InterstitialFragment) {
                fragment.onShownOnTop()
            } else if (fragment is EtaFeeFragment) {
                showToolBarBackBtn()
            }
        }
    }

    fun updateBackButton() {
        // Hides the button only when back-stack navigation is off and the state is not one of the
        // three in isToolBarBackButtonValid. Otherwise it shows the button and hides the basket
        // icon.
        if (!deliveryVM.isBackStackNavigationEnabled() && !isToolBarBackButtonValid()) {
            hideToolBarBackBtn()
        } else {
            showToolBarBackBtn()
            showHideBasketIconLayout(false)
        }
    }

    @Throws(IOException::class)
    fun getAddressInfoForEtaScreen(location: Location) {
        // Takes only the first geocoded address, maps it to an McPlace, and runs the lookup on the
        // io scheduler, delivering to the main thread. An IOException thrown while building the
        // chain propagates to handlePlaceLocation.
        LocationUtil.getAddressFromLocation(location, activityContext, 1)
                .firstOrError().map { DeliveryHelper.getMcPlaceFromAddress(it) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(EtaCallback(this, location))
    }

    /**
     * Holds the activity and location weakly, so a pending lookup does not keep a finished
     * activity alive. If the activity is gone, the result is dropped. If the location was
     * collected, the fee is fetched with null.
     */
    private class EtaCallback(activity: DeliveryActivity, location: Location) : SingleObserver<McPlace> {
        val activityWeakReference : WeakReference<DeliveryActivity>
        val locationWeakReference : WeakReference<Location>
        init {
            activityWeakReference = WeakReference<DeliveryActivity>(activity)
            locationWeakReference = WeakReference<Location>(location)
        }
        /**
         * Stores the place before fetching, so a later ETA fee screen launch reads it from
         * placeLiveData.
         */
        override fun onSuccess(place: McPlace) {
            val activity = activityWeakReference.get() ?: return
            activity.addressEntryViewModel.placeLiveData().value = place
            activity.fetchEtaFee(locationWeakReference.get())
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            // A geocoding failure still fetches the fee, so the ETA request is not blocked by a
            // missing address; placeLiveData keeps its previous value.
            activityWeakReference.get()?.fetchEtaFee(locationWeakReference.get())
        }
    }

    private fun fetchEtaFee(location: Location?) {
        addressEntryViewModel.fetchEtaFee(DeliveryHelper.getExternalVendorId(), location)
    }

    /**
     * A null location stops any running indicators and opens the outside-area dialog. A non-null
     * one goes through geocoding to the fee fetch. An IOException at setup is recorded, and the
     * fee is fetched directly.
     */
    private fun handlePlaceLocation(location: Location?) {
        if (location != null) {
            try {
                getAddressInfoForEtaScreen(location)
            } catch (e: IOException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
                fetchEtaFee(location) //Fallback to ETA API
            }
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            showOutSideMcDeliveryDialog()
        }
    }

    private fun handleRecentOrderState(recentAddressState: RecentAddressState) {
        // Stops indicators first, because every state reported here ends a pending recent-address
        // request, including retries started by onRecentAddressRetryClicked.
        AppDialogUtilsExtended.stopAllActivityIndicators()
        when(recentAddressState) {
            RecentAddressState.NO_PLACE_ID_FOUND -> showOutSideMcDeliveryDialog()
            RecentAddressState.HANDLE_ETA_API_VALIDATION_FAILURE -> showOutSideMcDeliveryDialog()
            RecentAddressState.HANDLE_ETA_API_FAILURE -> recentAddressEtaFeeFailureDialog()
            // Validation success opens the ETA fee screen only when one-app delivery is enabled;
            // otherwise nothing is shown.
            RecentAddressState.HANDLE_ETA_API_VALIDATION_SUCCESS ->  if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                launchOneAppEtaFeeFragment(recentAddressViewModel.oneAppEtaFeeLiveData().value, recentAddressViewModel.locationLiveData().value, recentAddressViewModel.placeLiveData().value)
            }
            else -> {}
        }
    }

    private fun onPartnerAvailabilityChanged(isPartnerAppAvailable : Boolean?) {
        // Only an explicit false reacts; null and true are ignored. The back press runs before the
        // connector is notified.
        if (isPartnerAppAvailable != null && !isPartnerAppAvailable) {
            onBackPressed()
            deliveryPartnerConnector?.onPartnerAppUnavailable()
        }
    }

    private fun onFragmentStateChanged(fragmentState: FragmentState?) {
        // A null state is dropped, and AppCoreUtils.isFragmentFirstClick decides whether this
        // emission may change the fragment at all.
        if (fragmentState != null && AppCoreUtils.isFragmentFirstClick()) {
            refreshFragmentState(fragmentState)
        }
    }

    private fun onLaunchScreenChanged(screen: LaunchScreen?) {
        if (screen != null) {
            launchScreen(screen)
        }
    }

    fun launchScreen(launchScreenState: LaunchScreen) {
        // BASKET stores the PUT_EXTRA_RELOAD_RESTAURANT_CATALOG flag before finishing.
        // MENU_WALL_POP_UP returns RESULT_CANCELED in the 7009 flow; otherwise it opens the order
        // activity without finishing. DEAL_DETAIL and RECENT_AND_FAV simply return RESULT_OK.
        // Unlisted screens do nothing.
        when (launchScreenState) {
            LaunchScreen.MENU_WALL_SLIDE_IN -> {
                finish()
                launchOrderActivity(true, true, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT)
            }
            LaunchScreen.BASKET -> {
                DataSourceHelper.getLocalCacheManagerDataSource()
                        .putBoolean("PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", true)
                finish()
            }
            LaunchScreen.MENU_WALL_POP_UP -> {
                if (intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0) == 7009) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    launchOrderActivity(true, true, AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
                }
            }
            LaunchScreen.REVIEW_AND_PAY -> launchReviewAndPayScreen()
            LaunchScreen.FULFILLMENT_SELECTOR -> navigateToFulfillmentSelectorScreen(true, false)
            LaunchScreen.DEAL_DETAIL, LaunchScreen.RECENT_AND_FAV -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {}
        }
    }

    private fun validateAndNavigateToPikcupFulfillmentScreenFlow() {
        // The indicator started here is stopped in onFulfillmentSelectorResult when the catalog
        // check reports back.
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(true) { isSuccessful -> onFulfillmentSelectorResult(isSuccessful) }
    }

    private fun onFulfillmentSelectorResult(isSuccessful: Boolean?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        // Passes false as the first flag, and the catalog result as the second.
        navigateToFulfillmentSelectorScreen(false, isSuccessful!!)
    }

    /**
     * Returns both flags as extras with RESULT_OK and finishes. launchScreen passes true and false
     * for FULFILLMENT_SELECTOR.
     */
    private fun navigateToFulfillmentSelectorScreen(isUberAddressSelected: Boolean, isPickupCatalogAvailable: Boolean) {
        val intent = Intent()
        intent.putExtra("IS_FULFILLMENT_SELECTOR_UBER_ADDRESS_SELECTED", isUberAddressSelected)
        intent.putExtra("IS_FULFILLMENT_SELECTOR_PICKUP_CATALOG_AVAILABLE", isPickupCatalogAvailable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun launchOneAppEtaFeeFragment(etaFee: OneAppEtaFee?, mcLocation: Location?, mcPlace: McPlace?) {
        val fragment : Fragment = EtaFeeFragment()
        val intent : Intent? = intent
        val bundle : Bundle = Bundle()
        // Intent extras are used only once, while isEtaFeeFromIntent is set. The flag is then
        // cleared, so later launches use the passed arguments. In the intent branch the fee key
        // follows the one-app flag, for example ETA_FEE is copied when one-app delivery is off.
        if(intent != null && (intent.hasExtra("ONE_APP_ETA_FEE") || intent.hasExtra("ETA_FEE"))
                && deliveryVM.isEtaFeeFromIntent()) {
            if(DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                bundle.putParcelable("ONE_APP_ETA_FEE", intent.getParcelableExtra("ONE_APP_ETA_FEE"))
            } else {
                bundle.putParcelable("ETA_FEE", intent.getParcelableExtra("ETA_FEE"))
            }
            bundle.putParcelable("MC_PLACE", intent.getParcelableExtra("MC_PLACE"))
            bundle.putParcelable("MC_LOCATION", intent.getParcelableExtra("MC_LOCATION"))
            deliveryVM.setEtaFeeFromIntent(false)
        } else {
            bundle.putParcelable("ONE_APP_ETA_FEE", etaFee)
            bundle.putParcelable("MC_PLACE", mcPlace)
            bundle.putParcelable("MC_LOCATION", mcLocation)
        }
        fragment.arguments = bundle
        val currentActivityPipelineFragment = supportFragmentManager
                .findFragmentById(R.id.deliveryFragment)
        // A visible fragment in the container is kept and hidden under the new screen, which is
        // added on top with retain-instance set. With no visible fragment, the container is
        // replaced.
        if (currentActivityPipelineFragment != null && currentActivityPipelineFragment.isVisible) {
            setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            AppCoreUtilsExtended.addFragmentAndHideBelowFragment(this, AppCoreUtils.setRetainInstance(fragment), currentActivityPipelineFragment, "")
        } else {
            setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            replaceFragment(fragment, null, 0, 0, 0, 0)
        }
        // Runs after the transaction is requested, so the toolbar reflects the ETA fee state.
        updateBackButton()
    }

    private fun launchInterstitialFragment() {
        val fragment = InterstitialFragment()
        // Interstitial fragments are hidden from accessibility before the new interstitial
        // replaces the container, so only the new screen is announced.
        setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        replaceFragment(fragment, null, 0, 0, 0, 0)
        updateBackButton()
    }

    private fun launchReviewAndPayScreen() {
        val intent = Intent()
        // Tells the caller, through the DELIVERY_EDIT_ADDRESS extra, that the address was edited,
        // returning RESULT_OK.
        intent.putExtra("DELIVERY_EDIT_ADDRESS", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun initializeVMs() {
        deliveryVM = ViewModelProviders.of(this).get(DeliveryVM::class.java)
        deliveryStateVM = ViewModelProviders.of(this).get(DeliveryStateVM::class.java)
        addressEntryViewModel = ViewModelProviders.of(this).get(AddressEntryViewModel::class.java)
        recentAddressViewModel = ViewModelProviders.of(this).get(RecentAddressViewModel::class.java)
        subscribeDeliveryViewModel()
    }

    private fun subscribeDeliveryViewModel() {
        // Every observer is bound to this activity's lifecycle, so each one fires only while the
        // activity is started and is removed when it is destroyed.
        deliveryStateVM.fragmentStateLiveData().observe(this, Observer { fragmentState -> onFragmentStateChanged(fragmentState) })
        deliveryStateVM.launchScreenLiveData().observe(this, Observer { launchScreen -> onLaunchScreenChanged(launchScreen) })
        deliveryStateVM.locationCardStateLiveData().observe(this, Observer { state -> updateLocationState(state) })
        deliveryStateVM.partnerAppAvailableLiveData().observe(this, Observer { isPartnerAppAvailable -> onPartnerAvailabilityChanged(isPartnerAppAvailable) })
        // The emitted value is ignored; any emission opens the restaurant failure flow.
        deliveryStateVM.restaurantFailureLiveData().observe(this, Observer { handleRestaurantFailureFlag() })
        recentAddressViewModel.recentAddressStateLiveData().observe(this, Observer { recentAddressState -> handleRecentOrderState(recentAddressState) })
        addressEntryViewModel.placeLocationLiveData().observe(this, Observer { location -> handlePlaceLocation(location) })
        // The one-app flag is read once, here, so switching it later does not rewire the fee
        // observers. The error observers exist only on the non-one-app path.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            addressEntryViewModel.oneAppEtaFeeLiveData().observe(this, Observer { etaFee -> handleOneAppEtaFeeResponse(etaFee) })
        } else {
            addressEntryViewModel.etaFeeLiveData().observe(this, Observer { etaFee -> handleEtaFeeResponse(etaFee) })
            addressEntryViewModel.etaFeeErrorLiveData().observe(this, Observer { exception -> handleOneAppETAError(exception) })
            recentAddressViewModel.etaFeeErrorLiveData().observe(this, Observer { exception -> handleOneAppETAError(exception) })
        }
    }

    private fun showKeyboardOnAddresEntryFragment() {
        // Despite the method name, this keeps the soft keyboard hidden and the layout unadjusted
        // on every resume.
        AppCoreUtilsExtended.setKeyboardSoftInputState(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
