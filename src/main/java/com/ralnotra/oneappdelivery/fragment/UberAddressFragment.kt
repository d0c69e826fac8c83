/*
 * Hosts a web page in a WebView where the user picks a delivery address, then turns the address
 * the page hands back into the next step of the ordering flow. The page calls in through a
 * JavaScript bridge. handleWebviewAddress acknowledges receipt to the page, passes the plain-text
 * address to the shared AddressRequestVM and submits it. The view model reports progress and
 * outcomes through LiveData streams observed here, which drive the progress bar, the failure
 * dialogs and the final routing. The request code read from the activity intent decides where each
 * outcome leads: the menu, checkout, catalog validation, or finishing with a result code.
 */
package com.ralnotra.oneappdelivery.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.delivery.McDelivery
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.delivery.OneAppDeliveryErrorFlowHandler
import com.ralnotra.mcdcoreapp.delivery.OneAppErrorHandlerView
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.UberAddressActivity
import com.ralnotra.oneappdelivery.interfaces.UberAddressLaunchHandler
import com.ralnotra.oneappdelivery.util.WebAppInterface
import com.ralnotra.oneappdelivery.viewmodel.AddressRequestVM
import java.util.HashMap

/**
 * Serves as the callback target of the JavaScript bridge and as the error view given to
 * OneAppDeliveryErrorFlowHandler, so errors routed by that handler come back into the handle*
 * overrides below.
 */
open class UberAddressFragment : McDWebFragment(), WebAppInterface.UberAddressCallback,
    OneAppErrorHandlerView {

    private val tag: String = UberAddressFragment::class.java.simpleName

    private var launchHandler: UberAddressLaunchHandler? = null
    private lateinit var addressViewModel: AddressRequestVM
    private lateinit var errorFlowHandler: OneAppDeliveryErrorFlowHandler

    /**
     * Last value emitted by the view model's fee/ETA stream, false until it emits; later
     * launch-state decisions receive it, so an emitted true is carried into the routing.
     */
    private var feeEtaUpdated: Boolean = false
    /**
     * Read from the activity intent in setupViewAfterCreate, defaulting to 0; it is compared
     * against fixed codes throughout, and 0 or any unlisted code takes the default branches.
     */
    var requestCode: Int = 0

    companion object {
        fun newInstance(url: String?, shouldHideCross: Boolean): UberAddressFragment {
            return createFragment(url, shouldHideCross)
        }

        /**
         * The back-button flag is always the inverse of shouldHideCross: passing true stores
         * should_hide_cross true and should_show_back_button false, while passing false stores the
         * reverse.
         */
        private fun createFragment(url: String?, shouldHideCross: Boolean): UberAddressFragment {
            val uberAddressFragment = UberAddressFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putBoolean("should_hide_cross", shouldHideCross)
            bundle.putBoolean("show_icon_arch_us", true)
            bundle.putBoolean("should_show_back_button", !shouldHideCross)
            uberAddressFragment.arguments = bundle
            return uberAddressFragment
        }
    }

    override fun onAddressReceivedFromWebview(address: String?) = handleWebviewAddress(address)

    override fun onAttach(context: Context) = attachLaunchHandler(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createViewWithSoftInput(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        setupViewAfterCreate(view, savedInstanceState)

    private fun logUnusedError(exception: McDException) {
        McDLog.debug(tag, "Un-used Method")
    }

    override fun handleDeliveryOrderMinimumNotMeetError(errorException: McDException) {
        logUnusedError(errorException)
    }

    private fun logGooglePayError(exception: McDException) {
        McDLog.info("GooglePayErrorHandling", "Un-used Method")
    }

    override fun handleGPayError(errorException: McDException) {
        logGooglePayError(errorException)
    }

    /**
     * errorType and the exception are ignored, so every default error leads to the same ETA/fee
     * failure dialog, or to an immediate finish for request code 7009.
     */
    private fun handleDefaultErrorCore(errorType: Int, exception: McDException) {
        showEtaFeeFailureDialog()
    }

    override fun handleDefaultError(errorType: Int, errorException: McDException) {
        handleDefaultErrorCore(errorType, errorException)
    }

    private fun showOutsideDeliveryPopupDefault() {
        showOutsideDeliveryAreaPopup(true)
    }

    /**
     * The error-handler path always passes true, so the dialog is shown unless the request code
     * finishes the screen first; the LiveData path can pass false.
     */
    override fun showOutsideDeliveryAreaPopup() {
        showOutsideDeliveryPopupDefault()
    }

    private fun handleStoreAreaClosed(exception: McDException) {}

    override fun handleErrorStoreAreaProvidedInOrderClosed(errorException: McDException) {
        handleStoreAreaClosed(errorException)
    }

    private fun handleGenericValidation() {}

    override fun handleGenericValidationException() {
        handleGenericValidation()
    }

    private fun handleDraftOrderError(exception: McDException) {
        showEtaFeeFailureDialog()
    }

    override fun handleDefaultDraftOrderError(defaultError: McDException) {
        handleDraftOrderError(defaultError)
    }

    private fun attachLaunchHandler(context: Context) {
        // super.onAttach runs first. The cast to UberAddressActivity throws a ClassCastException
        // for any other host before the interface check, so the custom message appears only when
        // the host is an UberAddressActivity that does not implement UberAddressLaunchHandler.
        super.onAttach(context)
        errorFlowHandler = OneAppDeliveryErrorFlowHandler(context as UberAddressActivity)
        launchHandler = context as? UberAddressLaunchHandler
            ?: throw ClassCastException("Activity must implement UberAddressLaunchHandler")
    }

    private fun createViewWithSoftInput(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resizes the window when the soft keyboard opens so it does not cover the page's input
        // fields; this is set before the base class builds the view.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Order matters: observeAddressRequestViewModel assigns the lateinit addressViewModel, so
     * setRequestCode and loadAddress must come after it or they throw
     * UninitializedPropertyAccessException. Headers and the bridge are set before
     * super.onViewCreated runs.
     */
    private fun setupViewAfterCreate(view: View, savedInstanceState: Bundle?) {
        webView!!.settings.javaScriptEnabled = true
        progressBar!!.indeterminateDrawable.setColorFilter(resources.getColor(R.color.mcd_grey), PorterDuff.Mode.SRC_IN)
        setHeaders()
        enableLocalStorage(webView!!)
        addJSInterfaceForUberAddress()
        initUiViewModelObservers()
        requestCode = requireActivity().intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0)
        // For request code 7001, analytics view tracking on close is switched off.
        if (requestCode == 7001) {
            shouldTrackAnalyticsViewOnClose = false
        }
        addressViewModel.setRequestCode(requestCode)
        addressViewModel.loadAddress()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun handleWebviewAddress(address: String?) {
        // Addresses that arrive before the fragment is ready, or null addresses, are dropped
        // without acknowledging the page.
        if (!isFragmentReady || address == null) {
            return
        }
        // Tells the page the address arrived before the view model starts processing it; the
        // address text is converted from HTML to plain text before it is stored.
        sendConfirmationToUberJS()
        addressViewModel.updateAddress(AppCoreUtilsExtended.fromHtml(address).toString())
        addressViewModel.submitAddress()
    }

    private fun onPlaceIdChanged(show: Boolean) {
        handlePlaceIdChange(show)
    }

    private fun onGoogleApiCall(show: Boolean) {
        handleGoogleApiCall(show)
    }

    private fun onAddressNotFound(show: Boolean) {
        handleAddressNotFound(show)
    }

    /**
     * The flag is ignored, so any emission, true or false, dismisses the progress bar and shows
     * the not-found handling.
     */
    private fun handleAddressNotFound(show: Boolean) {
        showAddressNotFoundDialog()
    }

    private fun onDeliverySwitchChanged(show: Boolean) {
        handleDeliverySwitch(show)
    }

    /**
     * True clears the basket and cached order data, then continues with the stored feeEtaUpdated.
     * False continues directly. For 7008 the progress bar stays up because the fulfillment
     * validation that setLaunchScreenState starts dismisses it when it completes.
     */
    private fun handleDeliverySwitch(show: Boolean) {
        if (show) {
            updateBasket()
        } else {
            setLaunchScreenState(feeEtaUpdated)
            if (requestCode != 7008) {
                dismissProgressBar()
            }
        }
    }

    private fun onErrorObserved(exception: McDException) {
        showErrorAndDismissProgress(exception)
    }

    /**
     * Both place-id and Google API emissions ignore the flag and only show the blocking progress
     * bar, which a later result or error dismisses.
     */
    private fun handleGoogleApiCall(show: Boolean) = showProgressBar()

    private fun handlePlaceIdChange(show: Boolean) = showProgressBar()

    /**
     * Each access builds a new listener; both listeners only dismiss the dialog.
     */
    private val onDialogDismissClicked: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { di, _ -> di.dismiss() }

    private val onOutsidePopupDismiss: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { di, _ -> di.dismiss() }

    private fun onCatalogValidated(show: Boolean) {
        handleCatalogValidationEntry(show)
    }

    private fun handleCatalogValidationEntry(show: Boolean) {
        handleCatalogValidation(show)
    }

    /**
     * A valid catalog finishes with RESULT_OK. An invalid one first resets the fulfillment
     * settings, then finishes with RESTAURANT_OR_CATALOG_FAILURE.
     */
    private fun handleCatalogValidation(show: Boolean) {
        dismissProgressBar()
        if (show) {
            launchHandler!!.finishWithResult(Activity.RESULT_OK)
        } else {
            McDelivery.getInstance().resetFulfillmentSettings()
            launchHandler!!.finishWithResult(
                AppCoreConstants.DealToDeliveryBasketResultCode.RESTAURANT_OR_CATALOG_FAILURE.value
            )
        }
    }

    private fun onFieldUpdated(show: Boolean) {
        applyFieldUpdate(show)
    }

    private fun applyFieldUpdate(show: Boolean) {
        dismissProgressBar()
        // The values are ORed, so a stored fee/ETA update is not lost. For example, feeEtaUpdated
        // false and show true passes true, and feeEtaUpdated true and show false also passes true.
        setLaunchScreenState(feeEtaUpdated || show)
    }

    private fun onFeeEtaUpdated(show: Boolean) {
        setFeeEtaUpdated(show)
    }

    private fun setFeeEtaUpdated(show: Boolean) {
        feeEtaUpdated = show
    }

    private fun showAddressNotFoundDialog() {
        dismissProgressBar()
        // For 7009 no dialog is shown and the screen finishes with ETA_FAILURE. Other codes get a
        // two-button dialog: switch to pickup or try again.
        if (requestCode == 7009) {
            launchHandler!!.finishWithResult(AppCoreConstants.DealToDeliveryBasketResultCode.ETA_FAILURE.value)
            return
        }
        AppDialogUtils.showDialog(
            baseActivity, "", getString(R.string.delivery_unable_to_get_address),
            getString(R.string.google_address_switch_pick_up),
            { dialog, whichButton -> onAddressNotFoundSwitchClicked(dialog, whichButton) },
            getString(R.string.google_address_fail_try_again),
            { dialog, whichButton -> onAddressNotFoundRetryClicked(dialog, whichButton) }
        )
    }

    private fun onAddressNotFoundSwitchClicked(dialog: DialogInterface, whichButton: Int) {
        handleAddressNotFoundSwitch(dialog, whichButton)
    }

    private fun handleAddressNotFoundSwitch(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        // Fulfillment settings are reset only when the current type is delivery. Code 7008 then
        // re-validates with the switch flag set, while other codes leave through
        // handleBackNavigation.
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        if (requestCode == 7008) {
            showProgressBar()
            validateAndNavigateToFulfillmentScreenFlow(true)
        } else {
            handleSwitchTopickup()
        }
    }

    private fun onAddressNotFoundRetryClicked(dialog: DialogInterface, whichButton: Int) {
        retryAddressNotFound(dialog, whichButton)
    }

    private fun retryAddressNotFound(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        showProgressBar()
        // Unlike the ETA retry, this shows the blocking progress bar before asking the view model
        // to try the address again.
        addressViewModel.retryAddress()
    }

    private fun onEtaFailureSwitch(dialog: DialogInterface, whichButton: Int) {
        handleEtaFailureSwitch(dialog, whichButton)
    }

    private fun handleEtaFailureSwitch(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        if (requestCode == 7008) {
            showProgressBar()
            validateAndNavigateToFulfillmentScreenFlow(true)
        } else {
            handleSwitchTopickup()
        }
    }

    private fun onEtaRetry(dialog: DialogInterface, whichButton: Int) {
        retryEtaFailure(dialog, whichButton)
    }

    private fun retryEtaFailure(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        // Re-requests the address data without showing the progress bar.
        addressViewModel.refreshAddress()
    }

    private fun showEtaFeeFailureDialog() {
        dismissProgressBar()
        // As with the not-found dialog, 7009 skips the dialog and finishes with ETA_FAILURE.
        if (requestCode == 7009) {
            launchHandler!!.finishWithResult(AppCoreConstants.DealToDeliveryBasketResultCode.ETA_FAILURE.value)
            return
        }
        AppDialogUtils.showDialog(
            baseActivity, getString(R.string.eta_failure_error_title),
            getString(R.string.mcdelivery_partner_fail_message),
            getString(R.string.delivery_switch_pick_up),
            { dialog, whichButton -> onEtaFailureSwitch(dialog, whichButton) },
            getString(R.string.delivery_try_again),
            { dialog, whichButton -> onEtaRetry(dialog, whichButton) }
        )
        // The error message is tracked only when the dialog is shown, not on the 7009 early
        // return.
        AnalyticsHelper.getInstance().trackErrorMessage(getString(R.string.address_entry_uber_api_fail))
    }

    private fun showRestaurantErrorDialog() {
        // The OK button only dismisses; switch-to-pickup is the only choice that moves the flow
        // on.
        AppDialogUtils.showDialog(
            baseActivity, getString(R.string.delivery_restaurant_error_title),
            getString(R.string.delivery_restaurant_error_message),
            getString(R.string.delivery_switch_pick_up),
            { dialog, whichButton -> onRestaurantDialogSwitch(dialog, whichButton) },
            getString(R.string.common_ok),
            onDialogDismissClicked
        )
    }

    private fun onRestaurantDialogSwitch(dialog: DialogInterface, whichButton: Int) {
        switchToPickupFromDialog(dialog, whichButton)
    }

    /**
     * Unlike the other switch handlers, this one always re-validates with the switch flag set,
     * whatever the request code.
     */
    private fun switchToPickupFromDialog(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        showProgressBar()
        validateAndNavigateToFulfillmentScreenFlow(true)
    }

    private fun showOutsideDeliveryAreaPopup(show: Boolean) {
        dismissProgressBar()
        // The 7009 check comes before the show flag, so 7009 finishes with ETA_FAILURE even when
        // false is emitted. Other codes show nothing for false.
        if (requestCode == 7009) {
            launchHandler!!.finishWithResult(AppCoreConstants.DealToDeliveryBasketResultCode.ETA_FAILURE.value)
            return
        }
        if (!show) {
            return
        }
        val changeAddressText = getString(R.string.delivery_change_address)
        AnalyticsHelper.getInstance().trackErrorMessage(changeAddressText)
        // The edit button only dismisses, which leaves the user on the web page to change the
        // address.
        AppDialogUtils.showDialog(
            baseActivity, changeAddressText, "",
            getString(R.string.delivery_switch_pick_up),
            { dialog, whichButton -> onOutsidePopupSwitchClicked(dialog, whichButton) },
            getString(R.string.delivery_address_edit_popup_cta),
            onOutsidePopupDismiss
        )
    }

    private fun onOutsidePopupSwitchClicked(dialog: DialogInterface, whichButton: Int) {
        switchToPickupFromPopup(dialog, whichButton)
    }

    private fun switchToPickupFromPopup(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()) {
            McDelivery.getInstance().resetFulfillmentSettings()
        }
        if (requestCode == 7008) {
            showProgressBar()
            validateAndNavigateToFulfillmentScreenFlow(true)
        } else {
            handleSwitchTopickup()
        }
    }

    private fun validateCatalogAndNavigateToDealDetailScreen() {
        routeDeliveryFlow()
    }

    /**
     * Validates without the switch flag; the result goes to handleCatalogValidation, which
     * dismisses the progress bar and finishes the screen.
     */
    private fun routeDeliveryFlow() {
        showProgressBar()
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(false) { isValid ->
            onCatalogValidated(isValid)
        }
    }

    private fun sendConfirmationToUberJS() {
        // evaluateJavascript has to run on the UI thread, so the bridge callback posts the call
        // there instead of calling it directly.
        requireActivity().runOnUiThread { notifyWebviewAddressReceived() }
    }

    private fun notifyWebviewAddressReceived() {
        evaluateAddressReceived()
    }

    private fun evaluateAddressReceived() {
        // Calls the page's window.addressReceived; the callback is null, so any return value is
        // ignored.
        webView!!.evaluateJavascript("javascript: window.addressReceived()", null)
    }

    private fun setHeaders() {
        putGmaHeaders()
    }

    private fun putGmaHeaders() {
        // Replaces extraHeaders with a new map that holds only this header, dropping any headers
        // set before.
        extraHeaders = HashMap<String, String>().apply {
            put("x-gma-version", "33.0.3")
        }
    }

    private fun addJSInterfaceForUberAddress() {
        addJsInterface()
    }

    @SuppressLint("AddJavascriptInterface")
    private fun addJsInterface() {
        // Exposes this fragment, wrapped in WebAppInterface, to the page's JavaScript under the
        // name hostAppBridge; the page calls it to deliver the chosen address.
        webView!!.addJavascriptInterface(WebAppInterface(this), "hostAppBridge")
    }

    private fun enableLocalStorage(webView: WebView) {
        enableWebViewStorage(webView)
    }

    private fun enableWebViewStorage(webView: WebView) {
        val webSettings = webView.getSettings()
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowFileAccess(true)
    }

    private fun initUiViewModelObservers() {
        observeAddressRequestViewModel()
    }

    private fun observeAddressRequestViewModel() {
        // The view model is scoped to the activity, so its state is shared with anything else that
        // uses the same activity. Observers are bound to viewLifecycleOwner and are removed when
        // the view is destroyed.
        addressViewModel = ViewModelProvider(requireActivity()).get(AddressRequestVM::class.java)
        addressViewModel.getOutsideDeliveryAreaLiveData().observe(viewLifecycleOwner) { show ->
            showOutsideDeliveryAreaPopup(show)
        }
        addressViewModel.getErrorLiveData().observe(
            viewLifecycleOwner) { exception -> onErrorObserved(exception) }
        addressViewModel.getFieldUpdatedLiveData().observe(viewLifecycleOwner) { show ->
            onFieldUpdated(show)
        }
        addressViewModel.getDeliverySwitchLiveData().observe(viewLifecycleOwner) { show ->
            onDeliverySwitchChanged(show)
        }
        addressViewModel.getFeeEtaLiveData().observe(viewLifecycleOwner) { show ->
            onFeeEtaUpdated(show)
        }
        addressViewModel.getPlaceIdLiveData().observe(viewLifecycleOwner) { show ->
            onPlaceIdChanged(show)
        }
        addressViewModel.getGoogleApiLiveData().observe(viewLifecycleOwner) { show ->
            onGoogleApiCall(show)
        }
        addressViewModel.getAddressNotFoundLiveData().observe(viewLifecycleOwner) { show ->
            onAddressNotFound(show)
        }
    }

    private fun setLaunchScreenState(show: Boolean) {
        handleRequestCodeResult(show)
    }

    // Continues the flow the screen was launched for, chosen by the launch request code.
    private fun handleRequestCodeResult(show: Boolean) {
        // If no launch handler is set, nothing happens and the screen stays open.
        val handler = launchHandler ?: return
        when (requestCode) {
            7002, 7003 -> handler.proceedToMenu(true, false)
            7006 -> handler.onDeliveryResult(show)
            7011 -> handler.finishWithResult(Activity.RESULT_OK)
            // For 7008 and 7009 the progress bar stays up until the asynchronous validation result
            // dismisses it.
            7008 -> validateAndNavigateToFulfillmentScreenFlow(false)
            7009 -> validateCatalogAndNavigateToDealDetailScreen()
            else -> handler.finishFlow()
        }
    }

    private fun validateAndNavigateToFulfillmentScreenFlow(fulfillmentSwitch: Boolean) {
        routeFulfillmentSelection(fulfillmentSwitch)
    }

    private fun routeFulfillmentSelection(fulfillmentSwitch: Boolean) {
        // The callback runs after FulfillmentSelectionRouter finishes checking whether a catalog
        // update is needed; the flag passed in is carried through to the result handling.
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(fulfillmentSwitch) { isValid ->
            onFulfillmentRouted(fulfillmentSwitch, isValid)
        }
    }

    private fun onFulfillmentRouted(fulfillmentSwitch: Boolean, isValid: Boolean) {
        handleFulfillmentResult(fulfillmentSwitch, isValid)
    }

    /**
     * Valid results go to checkout with the flags inverted, so a switch of true calls
     * proceedToCheckout(false, true). An invalid result with the switch set goes back, and one
     * without it shows the restaurant error dialog.
     */
    private fun handleFulfillmentResult(fulfillmentSwitch: Boolean, isValid: Boolean) {
        dismissProgressBar()
        if (isValid) {
            launchHandler!!.proceedToCheckout(!fulfillmentSwitch, fulfillmentSwitch)
        } else if (fulfillmentSwitch) {
            handleSwitchTopickup()
        } else {
            restaurantOrCatalogAPiFailureDialog()
        }
    }

    private fun handleSwitchTopickup() {
        handleBackNavigation()
    }

    private fun restaurantOrCatalogAPiFailureDialog() {
        showRestaurantErrorDialog()
    }

    private fun handleBackNavigation() {
        val handler = launchHandler ?: return
        // The request code picks the exit: 7006 returns to the menu, 7008 to checkout, 7001 ends
        // the flow, and any other code finishes the activity without setting a result.
        when (requestCode) {
            7006 -> handler.proceedToMenu(false, true)
            7008 -> handler.proceedToCheckout(false, false)
            7001 -> handler.finishFlow()
            else -> requireActivity().finish()
        }
    }

    private fun showErrorAndDismissProgress(exception: McDException) {
        dismissProgressBar()
        // The handler calls back into the handle* overrides of this fragment based on the
        // exception.
        errorFlowHandler.handleError(exception, this, 1)
    }

    fun dismissProgressBar() {
        hideProgressAndRestoreWindow()
    }

    private fun hideProgressAndRestoreWindow() {
        progressBar!!.visibility = View.GONE
        // Clears the flag that showProgressAndDimWindow sets, so touches reach the window again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showProgressBar() {
        showProgressAndDimWindow()
    }

    private fun showProgressAndDimWindow() {
        progressBar!!.visibility = View.VISIBLE
        // Touches are blocked only while baseActivity is present. With no base activity, the
        // progress bar shows but input stays enabled.
        if (baseActivity != null) {
            baseActivity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun resetBasket() {
        dismissProgressBar()
        // Clears cached order data and the basket before continuing, so the next step starts from
        // an empty basket.
        DataSourceHelper.getOrderModuleInteractor().clearCacheData(false)
        DataSourceHelper.getOrderingManagerHelper().clearBasket()
        setLaunchScreenState(feeEtaUpdated)
    }

    private fun updateBasket() {
        resetBasket()
    }
}
