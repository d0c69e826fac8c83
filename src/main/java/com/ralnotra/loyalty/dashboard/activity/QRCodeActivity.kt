/*
 * Shows the QR and bar codes for collecting loyalty points, bonuses and deal redemptions, and
 * picks the entry and exit animation, request path and analytics event from the QRCodeType passed
 * in the intent. onCreate runs in a fixed order: set up the two IDAtCOD view models, show the
 * QRCodeFragment, build the QRCodeViewModel, register observers, watch for screenshots, then read
 * the intent data. Codes come either from the intent bundle or from a request, made through the
 * IDAtCOD component when it is enabled or through QRCodeViewModel otherwise. Results come back
 * through LiveData observers and reach the fragment through onDataReceived. Most component errors
 * are written into the view model's error-notification LiveData, and its observer shows them as
 * one warning notification.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.OnBackPressedCallback
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.fragments.QRCodeFragment
import com.ralnotra.loyalty.dashboard.mapper.DealsMapper
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.loyalty.dashboard.viewmodel.QRCodeViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.model.OfferRedemptionQRModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.detail.BonusToBagNavigations
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel.QRCodeType
import java.util.concurrent.TimeUnit

open class QRCodeActivity : LoyaltyBaseActivity(), QRCodeFragment.QRCodeCallBack {

    /**
     * Set only by showBarcodeFragment; setDataFromIntent dereferences it with !!, so the fragment
     * must be shown before the intent data is read.
     */
    @JvmField
    var fragment: QRCodeFragment? = null

    /**
     * Read from the "QRCODE_TYPE" extra; onCreate closes the screen when it is null, and the later
     * when-blocks rely on that with !!.
     */
    @JvmField
    var qrCodeType: QRCodeType? = null

    /**
     * Assigned in onCreate by obtainViewModel, after the fragment is shown and before any observer
     * or request uses it.
     */
    lateinit var viewModel: QRCodeViewModel

    /**
     * Must be created by setViewModel before addAllObservers, which observes five of its LiveData
     * fields.
     */
    lateinit var componentViewModel: IDAtCODComponentViewModel

    /**
     * Receives the type once in onCreate, plus the start and pause notices from onStart and
     * onPause.
     */
    lateinit var qrCodeViewModel: IDAtCODQRCodeViewModel

    /**
     * Mapped from the "offer_key" Deal in obtainViewModel; the redeem branches of initiateRequest
     * read its offerId and propositionId with !!, so those types need that extra.
     */
    @JvmField
    var loyaltyDeal: LoyaltyDeal? = null

    /*
     * Set when the barcode data came with the intent; the IDAtCOD component is then started lazily.
     */
    @JvmField
    var hasRedemptionData = false

    /**
     * Kept so that onDestroy can unregister the same observer instance.
     */
    private var screenCaptureObserver: ContentObserver? = null

    /**
     * Its looper runs the observer callbacks off the main thread; onDestroy stops it with
     * quitSafely.
     */
    private var screenCaptureThread: HandlerThread? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra casts to null, which sends onCreate down the early-exit branch.
        qrCodeType = intent.getSerializableExtra("QRCODE_TYPE") as QRCodeType?
        setViewModel()

        // Copied to a local so the smart cast works on the mutable field.
        val type = qrCodeType
        if (type != null)
            qrCodeViewModel.initQRCodeType(type)
        else {
            // Without a type the screen closes; nothing below (animations, code requests) has a type to go by.
            setEndResultAndExit()
            return
        }

        showBottomNavigation(false)
        hideToolBar()
        setAnimation()
        showBarcodeFragment()

        // Also fills loyaltyDeal from the intent as a side effect.
        viewModel = obtainViewModel(this)
        addAllObservers(viewModel)
        // Registers the screenshot observer now only if read access is already granted; otherwise
        // onRequestPermissionsResult registers it once the user grants access.
        if (askPermissionAndReadFile(ApplicationContext.getAppContext())) {
            qrCodeScreenCaptureModel()
        }

        // Needs fragment and viewModel to be set, so it must stay after showBarcodeFragment and
        // obtainViewModel.
        setDataFromIntent(intent.extras)

        // Routes system back to onBackPressed, so every back press gets the exit animation for the
        // type.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    /**
     * With IDAtCOD enabled, requests start on every onStart and onStop stops the monitor. With it
     * disabled, setDataFromIntent makes the single start in onCreate.
     */
    public override fun onStart() {
        super.onStart()
        qrCodeViewModel.onQRCodeScreenStart(qrCodeType)

        if (IDAtCoDUtil.isIDAtCoDEnabled()) {
            initiateRequest()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Brightness is raised only while the screen is resumed; onPause restores it.
        setScreenBrightness()
    }

    public override fun onPause() {
        super.onPause()
        resetScreenBrightness()
        qrCodeViewModel.onQRCodeScreenPause(qrCodeType)
    }

    /**
     * Dismisses any shown dialog, then releases the screenshot observer and its thread; nulling
     * both makes repeated cleanup a no-op.
     */
    public override fun onDestroy() {
        super.onDestroy()
        AppDialogUtils.hideAlertDialog()
        screenCaptureObserver?.let { contentResolver.unregisterContentObserver(it) }
        screenCaptureObserver = null
        screenCaptureThread?.quitSafely()
        screenCaptureThread = null
    }

    public override fun onStop() {
        super.onStop()

        if (IDAtCoDUtil.isIDAtCoDEnabled()) {
            DealStackComponent.getInstance().stopIDAtCODMonitor()
        }
    }

    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.info(logTag, "Un-used Method")
    }

    public override fun getContentPageLayoutId(): Int {
        return R.layout.activity_collect_points
    }

    public override fun getFragmentContainerId(): Int {
        return R.id.fragmentHolder
    }

    override fun getNavigationActivity(): String {
        return "LOYALTY_COLLECT_POINTS_ACTIVITY"
    }

    /**
     * The pending transition is set right after finish so it applies to this close.
     */
    override fun onBackPressed() {
        finish()
        setExitAnimation()
    }

    /**
     * Collect and redeem screens slide down to the bottom, while bonus and start-order screens
     * slide out to the right; any other type keeps the default transition.
     */
    fun setExitAnimation() {
        when (qrCodeType!!) {
            QRCodeType.TYPE_COLLECT_POINT, QRCodeType.TYPE_REDEEM_DEAL -> {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
            }
            QRCodeType.TYPE_BONUS_DETAIL, QRCodeType.TYPE_REDEEM_AND_START_ORDER -> {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT)
            }
            else -> {
            }
        }
    }

    /**
     * For a bonus, the LoyaltyBonus is read from the extras under its class simple name and handed
     * to the view model, and the screen stays open. Every other type opens the order screen and
     * closes this one.
     */
    override fun startAnOrder() {
        if (qrCodeType == QRCodeType.TYPE_BONUS_DETAIL) {
            // extras is dereferenced with !!, so a bonus screen must be started with extras.
            val bonus: LoyaltyBonus? = intent.extras!!.getParcelable(LoyaltyBonus::class.java.simpleName)
            viewModel.startOrderForBonus(bonus)
        } else {
            launchOrderActivity(true, true, -1, false, null)
            finish()
        }
    }

    /*
     * NOTE: Don't change its position. The observers are registered in this order.
     */
    fun addAllObservers(viewModel: QRCodeViewModel) {
        viewModel.getShowLoaderObservableBoolean().observe(this) { setProgress(it) }
        viewModel.getMcDExceptionMutableLiveData().observe(this) { onError(it) }
        viewModel.getIsDataInvalidObservableBoolean().observe(this) { onDataInvalid(it) }
        viewModel.getMLoyaltyOfferRedemptionObservableField().observe(this) { onDataReceived(it) }
        // Safe call: when the view model gives no refresh LiveData, no timed re-request is
        // observed.
        viewModel.getIsTimeToFetchDataAgainBoolean()?.observe(this) { onTimeCompleted(it) }
        viewModel.getErrorNotification().observe(this) { onErrorMessageReceived(it) }
        viewModel.getNavigateToOrderWallEvent().observe(this) { onLaunchOrderRequested(it) }
        // Each navigation event intent must carry "navigationEventType", because the cast in
        // navigateAccordingToType is non-null.
        viewModel.getNavigationEvent().observe(this) { navigateAccordingToType(it) }
        componentViewModel.exceptionData.observe(this) { onExceptionReceived(it) }
        componentViewModel.mcdExceptionData.observe(this) { showExpiredQrError(it) }
        componentViewModel.locationUnavailableData.observe(this) { onLocationUnavailable(it) }
        componentViewModel.locationDisabledData.observe(this) { onLocationChecked(it) }
        componentViewModel.offerRedemptionData.observe(this) { onOfferRedemptionReceived(it) }
    }

    /**
     * Passes the same event intent on to the launched screen, so its extras reach the restaurant
     * or order module.
     */
    fun navigateAccordingToType(intent: Intent) {
        when (intent.getSerializableExtra("navigationEventType") as BonusToBagNavigations) {
            BonusToBagNavigations.RESTAURANT_SELECTION -> {
                DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", intent, this, 987, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
            BonusToBagNavigations.PDP -> {
                // Request code 9321 is the only one that onActivityResult acts on; an OK result
                // from this screen opens the order flow.
                DataSourceHelper.getOrderModuleInteractor().launch("ORDER_PRODUCT_DETAILS", intent, this, 9321, true)
            }
            BonusToBagNavigations.PLP -> {
                DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1, true)
            }
            BonusToBagNavigations.CATEGORY_PAGE -> {
                DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
            else -> {
                launchOrderActivity(true, true, -1, false, null)
            }
        }
    }

    /**
     * The Boolean is only logged; any emission reissues the request through initiateRequest.
     */
    fun onTimeCompleted(timeToFetchAgain: Boolean?) {
        McDLog.info("Un-used Variable", timeToFetchAgain)
        initiateRequest()
    }

    fun onDataReceived(loyaltyOfferRedemption: LoyaltyOfferRedemption?) {
        if (loyaltyOfferRedemption != null) {
            // haxCode is the hex field of this model and is passed as the hex code.
            onDataReceived(loyaltyOfferRedemption.haxCode, loyaltyOfferRedemption.barCode)
        }
    }

    /**
     * Displays only when the fragment exists, but records the analytics event on every call,
     * including each refresh.
     */
    fun onDataReceived(hexCode: String?, barCode: String?) {
        fragment?.let {
            it.displayHexCode(hexCode)
            it.displayBarCode(barCode)
        }
        pushMessage()
    }

    fun onError(exception: McDException) {
        showErrorNotification(McDMiddlewareError.getLocalizedMessage(exception), false, true, AlertType.WARNING)
    }

    /**
     * Accepts only the two contract types. Any other value, null included, leaves hexCode empty,
     * and nothing happens. For example, a LoyaltyOfferRedemption with haxCode "A1" sets
     * hasRedemptionData and shows its codes.
     */
    fun setBarcodeData(contract: BasicQRCodeContract?) {
        var hexCode: String? = ""
        val barCode: String?
        if (contract is LoyaltyOfferRedemption) {
            hexCode = contract.haxCode
            barCode = contract.barCode
        } else if (contract is OfferRedemptionQRModel) {
            hexCode = contract.hexCode
            barCode = contract.barCode
        } else {
            barCode = ""
        }
        if (!AppCoreUtils.isEmpty(hexCode)) {
            hasRedemptionData = true
            onDataReceived(hexCode, barCode)
        }
    }

    /**
     * Skipped once the activity is no longer alive, so no indicator is started on a finishing
     * screen.
     */
    fun setProgress(isVisible: Boolean) {
        if (!AppCoreUtils.isActivityAlive(this)) {
            return
        }
        if (isVisible) {
            AppDialogUtilsExtended.startActivityIndicator(this, "")
        } else {
            AppDialogUtilsExtended.stopActivityIndicator()
        }
    }

    fun onDataInvalid(isDataInvalid: Boolean) {
        if (isDataInvalid) {
            fragment?.onDataInvalid()
        }
    }

    /**
     * loyaltyDeal is set on the factory before get(). If a QRCodeViewModel already exists in this
     * activity's store, ViewModelProvider returns it and the factory is not used.
     */
    fun obtainViewModel(activity: FragmentActivity): QRCodeViewModel {
        val factory = ViewModelFactory.getInstance(ApplicationContext.getAppContext() as Application)
        loyaltyDeal = getDealFromBundle(intent.extras)
        factory.setLoyaltyDeal(loyaltyDeal)
        return ViewModelProvider(activity, factory).get(QRCodeViewModel::class.java)
    }

    /**
     * Returns null when the bundle is null, has no "offer_key", or holds a null Deal; otherwise it
     * returns the DealsMapper result.
     */
    fun getDealFromBundle(bundle: Bundle?): LoyaltyDeal? {
        var deal: LoyaltyDeal? = null
        if (bundle != null && bundle.containsKey("offer_key")) {
            val offer: Deal? = bundle.getParcelable("offer_key")
            if (offer != null) {
                deal = DealsMapper().map(offer)
            }
        }
        return deal
    }

    private fun onErrorMessageReceived(s: String?) {
        showErrorNotification(s, false, true, AlertType.WARNING)
    }

    /**
     * Writes the exception message, or the expired-code text for a null exception, into the
     * error-notification LiveData, whose observer shows it.
     */
    private fun onExceptionReceived(exception: Exception?) {
        val expiredMessage = getString(R.string.qr_code_expired_error_text)
        viewModel.getErrorNotification().value = if (exception != null) exception.message else expiredMessage
    }

    private fun onLaunchOrderRequested(s: String?) {
        launchOrderActivity(true, true, -1, false, s)
    }

    /**
     * One analytics event name per type; other types record nothing.
     */
    fun pushMessage() {
        when (qrCodeType!!) {
            QRCodeType.TYPE_COLLECT_POINT -> PerfAnalyticsInteractor.getInstance().recordEvent("Loyalty Collect Points QR Screen", "firstMeaningfulInteraction")
            QRCodeType.TYPE_BONUS_DETAIL -> PerfAnalyticsInteractor.getInstance().recordEvent("Loyalty bonus QR Screen", "firstMeaningfulInteraction")
            QRCodeType.TYPE_REDEEM_DEAL -> PerfAnalyticsInteractor.getInstance().recordEvent("Loyalty Redeem Deal QR Screen", "firstMeaningfulInteraction")
            QRCodeType.TYPE_REDEEM_AND_START_ORDER -> PerfAnalyticsInteractor.getInstance().recordEvent("Loyalty Redeem Deal - Start Order Screen", "firstMeaningfulInteraction")
            else -> {
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled, and only for 9321, the product-details launch in
        // navigateAccordingToType; then the order flow opens with IS_FROM_ADD_BONUS_POINT set, and
        // this screen closes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 9321) {
            val orderIntent = Intent()
            orderIntent.putExtra("IS_FROM_ADD_BONUS_POINT", true)
            launchOrderActivity(true, false, -1, false, orderIntent, null)
            finish()
        }
    }

    private fun onOfferRedemptionReceived(offerRedemption: OfferRedemption?) {
        // The component's OfferRedemption is mapped to the loyalty model before the view model
        // processes it.
        viewModel.processDataOnSuccess(OfferRedemptionMapper().map(offerRedemption))
    }

    /**
     * Any emission, whatever its value, shows the location error text.
     */
    private fun onLocationUnavailable(unavailable: Boolean?) {
        viewModel.getErrorNotification().value = getString(R.string.qr_location_error_text)
    }

    /**
     * Shows the same text as onLocationUnavailable, whatever the value.
     */
    private fun onLocationChecked(disabled: Boolean?) {
        viewModel.getErrorNotification().value = getString(R.string.qr_location_error_text)
    }

    /**
     * Offline gives the no-connectivity text, and online gives the expired-code text; the
     * exception itself is sent only to analytics tracking.
     */
    private fun showExpiredQrError(mcdException: McDException) {
        val message = if (!AppCoreUtils.isNetworkAvailable()) {
            getString(R.string.error_no_network_connectivity)
        } else {
            getString(R.string.qr_code_expired_error_text)
        }
        viewModel.getErrorNotification().value = message
        PerfAnalyticsInteractor.getInstance().trackError(mcdException, McDMiddlewareError.getLocalizedMessage(mcdException))
    }

    /**
     * Starts the offer redemption or identification code request, through the IDAtCOD component
     * when it is enabled.
     */
    fun initiateRequest() {
        // Collect and bonus types ask for an identification code, and the two redeem types redeem
        // the loaded deal. Each path goes through the IDAtCOD component when it is enabled.
        when (qrCodeType!!) {
            QRCodeType.TYPE_COLLECT_POINT, QRCodeType.TYPE_BONUS_DETAIL -> {
                if (IDAtCoDUtil.isIDAtCoDEnabled()) {
                    // false marks a non-deal request for the component; the redeem branch sets
                    // true and also passes the deal ids.
                    componentViewModel.setDealRedemption(false)
                    startIDAtCODComponent()
                } else {
                    viewModel.requestIdentificationCode()
                }
            }
            QRCodeType.TYPE_REDEEM_DEAL, QRCodeType.TYPE_REDEEM_AND_START_ORDER -> {
                if (IDAtCoDUtil.isIDAtCoDEnabled()) {
                    componentViewModel.setDealRedemption(true)
                    componentViewModel.offerId = loyaltyDeal!!.offerId
                    componentViewModel.propositionId = loyaltyDeal!!.propositionId
                    startIDAtCODComponent()
                } else {
                    viewModel.redeemDeal()
                }
            }
            else -> {
                McDLog.debug("Un-used Method")
            }
        }
    }

    fun showBarcodeFragment() {
        val offer: Deal? = intent.getParcelableExtra("offer_key")
        // The same "offer_key" Deal used for loyaltyDeal is passed to the fragment.
        val qrCodeFragment = QRCodeFragment.newInstance(qrCodeType, offer)
        fragment = qrCodeFragment
        replaceFragment(qrCodeFragment, null, 0, 0, 0, 0)
    }

    /**
     * On API 33 and up, it checks READ_MEDIA_IMAGES; on API 23 to 32, it checks
     * READ_EXTERNAL_STORAGE; below 23, it returns true. Request code 1 matches
     * onRequestPermissionsResult, and false means a prompt was shown.
     */
    fun askPermissionAndReadFile(context: Context): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PermissionChecker.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1)
            return false
        }
        if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            return false
        }
        return true
    }

    fun startIDAtCODComponent() {
        // The lazy monitor is used once, when the codes came with the intent. Clearing the flag
        // makes later starts, from onStart or the refresh timer, use the regular monitor.
        if (hasRedemptionData) {
            hasRedemptionData = false
            DealStackComponent.getInstance().startIDAtCODLazyMonitor(componentViewModel)
        } else {
            DealStackComponent.getInstance().startIDAtCODMonitor(componentViewModel)
        }
    }

    /*
     * Watches the external images store and shows the screenshot alert when a new image is added.
     */
    fun qrCodeScreenCaptureModel() {
        val handlerThread = HandlerThread("content_observer")
        handlerThread.start()
        screenCaptureThread = handlerThread
        val handler = Handler(handlerThread.looper)
        // true notifies for descendant URIs too, so single image rows under the collection reach
        // onChange.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // Only single-row URIs match: ".../media/42" passes, while the bare collection URI
                // does not. uri is dereferenced with !!.
                if (uri!!.toString().matches((MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+").toRegex())) {
                    // The query only checks that the row exists; the selected columns are not
                    // read.
                    ApplicationContext.getAppContext().contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA), null, null, null)?.use {
                        if (it.moveToFirst()) {
                            showScreenCaptureDialog()
                        }
                    }
                }
                super.onChange(selfChange, uri)
            }
        }.also { screenCaptureObserver = it })
    }

    /**
     * The minutes shown depend on the refresh interval. For example, 300000 ms gives 5. An
     * interval of 30000 ms rounds down to 0, and then the config flag picks 2 minutes (120 s) or
     * 60 minutes (3600 s).
     */
    fun showScreenCaptureDialog() {
        // Converted to whole minutes; 900 s is 15 minutes. An interval under a minute gives 0,
        // so the fallback below applies.
        var interval = (if (IDAtCoDUtil.isIDAtCoDEnabled()) TimeUnit.MILLISECONDS.toMinutes(IDAtCoDUtil.getRefreshIntervalMillis()) else TimeUnit.SECONDS.toMinutes(900L))
        if (interval <= 0L) {
            interval = if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.barcodeDeTimeInterval")) {
                TimeUnit.SECONDS.toMinutes(120L)
            } else {
                TimeUnit.SECONDS.toMinutes(3600L)
            }
        }
        // The alert string is expected to take the minute count as its one format argument.
        val message = String.format(getString(R.string.deal_qrcode_screenshot_alert_message), interval)
        AppDialogUtils.showDialog(this, getString(R.string.deal_qrcode_screenshot_alert_title), message, getString(R.string.common_ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, null, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 1 comes from askPermissionAndReadFile. A denial or an empty result leaves the
        // screenshot watch off; other codes go to super.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                qrCodeScreenCaptureModel()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Reads the barcode data from the bundle and starts the request for the codes when no data
     * came with it.
     */
    fun setDataFromIntent(bundle: Bundle?) {
        // Without extras there is no type-specific data, so the screen ends the same way as for a
        // missing type.
        if (bundle == null) {
            setEndResultAndExit()
            return
        }
        // Reset before setBarcodeData, which sets it to true only when a non-empty hex code
        // arrives.
        hasRedemptionData = false
        if (bundle.containsKey("loyalty_offer_data_key")) {
            setBarcodeData(bundle.getParcelable<Parcelable>("loyalty_offer_data_key") as BasicQRCodeContract?)
        }
        // With IDAtCOD enabled, the request waits for onStart. Otherwise, missing data triggers a
        // request now, and data from the intent starts the refresh task instead.
        if (!IDAtCoDUtil.isIDAtCoDEnabled()) {
            if (!hasRedemptionData) initiateRequest() else viewModel.startQrCodeRefreshTask()
        }

        // Both flags default to true when their keys are absent.
        fragment!!.showBottomCTA.set(bundle.getBoolean("showBottomCTA", true))
        fragment!!.showCollectMessageText.set(bundle.getBoolean("showCollectMessageText", true))
    }

    /**
     * The entry transition pairs with setExitAnimation: bonus and start-order screens slide in
     * from the right, and all others slide up from the bottom.
     */
    fun setAnimation() {
        when (qrCodeType!!) {
            QRCodeType.TYPE_BONUS_DETAIL, QRCodeType.TYPE_REDEEM_AND_START_ORDER -> {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
            else -> {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            }
        }
    }

    /**
     * Both are scoped to this activity, so rotations keep the same instances; this must run before
     * addAllObservers.
     */
    fun setViewModel() {
        componentViewModel = ViewModelProvider(this).get(IDAtCODComponentViewModel::class.java)
        qrCodeViewModel = ViewModelProvider(this).get(IDAtCODQRCodeViewModel::class.java)
    }

    companion object {
        @JvmField
        val logTag: String = QRCodeActivity::class.java.simpleName
    }
}
