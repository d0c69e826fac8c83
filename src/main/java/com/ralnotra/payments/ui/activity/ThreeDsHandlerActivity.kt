/*
 * Runs a single Adyen 3-D Secure step for a card add or an order checkout and returns the outcome
 * to the caller as an activity result. The caller passes a result code, a launch source and a
 * DataPassUtils id for AdyenDetails. handleThreeDsFlow then picks the redirect, identify-shopper
 * or challenge step by that code. Identify and challenge each show a fragment, and the checkout
 * variant is used when the launch source is 4. Fragments report back through the listener
 * callbacks: another 3DS code starts the next step with new details, while a final outcome is
 * stored in DataPassUtils and the activity finishes with 5000 for success, 6000 for cancel or
 * back, and 7000 for error. Redirect returns come in as deep links, and awaitingRedirectReturn
 * makes a return without a deep link count as a cancel.
 */
package com.ralnotra.payments.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import androidx.activity.OnBackPressedCallback

import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.security.network.model.response.AdyenDetails
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.util.PaymentProviderUtils
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.ui.ThreeDSCheckoutResultListener
import com.ralnotra.payments.ui.ThreeDSResultListener
import com.ralnotra.payments.ui.fragment.ChallengeCheckoutFragment
import com.ralnotra.payments.ui.fragment.ChallengeFragment
import com.ralnotra.payments.ui.fragment.IdentifyCheckoutFragment
import com.ralnotra.payments.ui.fragment.IdentifyFragment
import com.ralnotra.payments.ui.fragment.RedirectCheckoutFragment
import com.ralnotra.payments.ui.fragment.RedirectFragment

/** 3ds Handler: Handles three ds flow including adyens redirect flow, challenge and identify shopper*/
class ThreeDsHandlerActivity() : McDBaseActivity(), ThreeDSResultListener, ThreeDSCheckoutResultListener {

    /**
     * Set in onPause while the redirect step is active and cleared in onNewIntent. Android
     * delivers onNewIntent before onResume, so a deep-link return clears this flag before onResume
     * checks it. Only a return without the deep link reaches onCancel.
     */
    private var awaitingRedirectReturn = false

    /**
     * Read from the LAUNCHER extra or from saved state. The value 4 selects the checkout fragments
     * and any other value selects the standard ones.
     */
    private var launchSource = 0

    companion object {
        private val TAG = ThreeDsHandlerActivity::class.java.simpleName
    }

    private var threeDs2Component: Adyen3DS2Component? = null

    /**
     * Compared with 30966 (redirect), 30964 (identify) and 30965 (challenge). The default 0
     * matches none of them, so handleThreeDsFlow falls through to the default error.
     */
    private var resultCode: Int = 0

    /**
     * Holds the redirect, identify or challenge detail for the current step. It is replaced
     * whenever a card or order callback returns a further 3DS code.
     */
    private var adyenDetails: AdyenDetails? = null

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_three_ds_transparent
    }

    override fun getFragmentContainerId(): Int {
        return R.id.three_ds_container
    }

    override fun getNavigationActivity(): String {
        return "THREE_DS_HANDLER"
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.log(TAG, "Un-used Method")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (savedInstanceState != null) {
            // The fragment manager restores the current step, so only the round details are read back.
            resultCode = savedInstanceState.getInt(IntentData.THREE_SD_RESULT_CODE_EXTRA, 0)
            launchSource = savedInstanceState.getInt(IntentData.LAUNCHER, 0)
            adyenDetails = DataPassUtils.getInstance()
                .getData(savedInstanceState.getInt(IntentData.DATA_ID_EXTRA, 0)) as AdyenDetails?
            // The step's own screen setup and the redirect's return watch are set again.
            if (is3DsRedirectResponse(resultCode)) {
                awaitingRedirectReturn = true
            } else if (is3DsIdentifyShopperResponse(resultCode) || is3DsChallengeResponse(resultCode)) {
                setupNonToolbarWithoutBackgroundUI()
            }
        } else if (isDeepLinkFlow(intent)) {
            handleDeepLink(intent)
        } else {
            extractIntentData()
            handleThreeDsFlow()
        }

        // The callback is always enabled, so the system back gesture is routed to onBackPressed
        // and finishes with the cancel code 6000.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The flag is cleared first so the onResume that follows does not report a cancel. Any new
        // intent that is not the expected deep link ends the flow with the default error (7000).
        awaitingRedirectReturn = false
        if (isDeepLinkFlow(intent)) {
            handleDeepLink(intent)
        } else {
            sendErrorResponse(PaymentUtils.getDefaultError())
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the activity during a redirect without a deep link means the shopper cancelled
        if (awaitingRedirectReturn && is3DsRedirectResponse(resultCode)) {
            awaitingRedirectReturn = false
            onCancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the redirect step arms the return watch. Pausing during identify or challenge
        // leaves it unset.
        if (is3DsRedirectResponse(resultCode)) {
            awaitingRedirectReturn = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(IntentData.THREE_SD_RESULT_CODE_EXTRA, resultCode)
        outState.putInt(IntentData.LAUNCHER, launchSource)
        // The details object goes into DataPassUtils and only its int id is saved. onCreate reads
        // it back with getData under the same DATA_ID_EXTRA key.
        outState.putInt(IntentData.DATA_ID_EXTRA, DataPassUtils.getInstance().putData(adyenDetails))
    }

    private fun isDeepLinkFlow(intent: Intent?): Boolean {
        // The result is true only for a non-null intent whose deep-link URI passes
        // shouldHandleUri.
        return when {
            (intent != null && shouldHandleUri(PaymentUtils.getDeepLinkUri(intent))) -> true
            else -> false
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        val deepLinkUri = PaymentUtils.getDeepLinkUri(intent)
        // The intent stored in DataPassUtils carries the URI from PaymentUtils.getDeepLinkUri as
        // its data. The fragment receives both that URI string and the id. The !! relies on
        // callers checking isDeepLinkFlow first. launchSource is set only from intent extras or
        // saved state, so on a cold deep-link launch it is 0 and RedirectFragment is chosen.
        intent!!.data = deepLinkUri
        val dataId = DataPassUtils.getInstance().putData(intent)

        try {
            val baseFragment = when (launchSource){
                4 -> {
                    RedirectCheckoutFragment.newInstance(
                        deepLinkUri.toString(),
                        dataId
                    )
                }
                else -> {
                    RedirectFragment.newInstance(
                        deepLinkUri.toString(),
                        dataId
                    )
                }
            }
            replaceFragment(
                baseFragment,
                null,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        } catch (e: Exception) {
            // A failure to build or show the fragment is only logged. No result is set and the
            // activity stays open.
            McDLog.d(e)
        }

    }

    private fun shouldHandleUri(deepLinkUri: Uri?): Boolean {
        // The URI string must start with the fixed return prefix. Any other URI, or null, is not
        // treated as a redirect return.
        return deepLinkUri != null && deepLinkUri.toString().startsWith("exampleapp://3ds1_return")
    }

    /**
     * These keys are shared by the caller's launch extras and this activity's saved instance
     * state.
     */
    abstract class IntentData {
        companion object {
            const val DATA_ID_EXTRA = "secureComponent"
            const val THREE_SD_RESULT_CODE_EXTRA = "threeDsResultCode"
            const val LAUNCHER = "launcher"
        }
    }

    /**
     * A missing id defaults to 0. If no details are found, the activity finishes, but onCreate
     * still calls handleThreeDsFlow. With resultCode still 0 no branch matches there, so the
     * caller receives the default error with code 7000.
     */
    private fun extractIntentData() {
        val dataId = intent.getIntExtra(IntentData.DATA_ID_EXTRA, 0)
        adyenDetails = DataPassUtils.getInstance().getData(dataId) as AdyenDetails?
        launchSource = intent.getIntExtra(IntentData.LAUNCHER, 0)
        if (adyenDetails == null) {
            finish()
            return
        }
        resultCode = intent.getIntExtra(IntentData.THREE_SD_RESULT_CODE_EXTRA, 0)
    }

    /**
     * Each branch needs both the matching code and the matching detail. Because && short-circuits,
     * adyenDetails is dereferenced only once a code matches, so it must be non-null in that case.
     * A code with a missing detail stops the activity indicator and returns the default error.
     */
    private fun handleThreeDsFlow() {
        when {
            is3DsRedirectResponse(resultCode) && adyenDetails!!.redirect != null -> {
                setupRedirectComponent()
                AnalyticsHelper.getExistingInstance().trackThreeDsStarted()
            }
            is3DsIdentifyShopperResponse(resultCode) && adyenDetails!!.identify != null -> {
                setupIdentifyComponent()
                AnalyticsHelper.getExistingInstance().trackThreeDsStarted()
            }
            is3DsChallengeResponse(resultCode) && adyenDetails!!.challenge != null -> {
                setupChallengeComponent()
                AnalyticsHelper.getExistingInstance().trackThreeDsStarted()
            }
            else -> {
                AppDialogUtilsExtended.stopActivityIndicator()
                sendErrorResponse(PaymentUtils.getDefaultError())
            }
        }

    }

    /**
     * The three step codes are distinct, so at most one branch of handleThreeDsFlow can match a
     * given resultCode.
     */
    private fun is3DsIdentifyShopperResponse(resultCode: Int): Boolean {
        return resultCode == 30964
    }

    /**
     * The screen chrome is hidden, then the fingerprint token and payment data are passed to the
     * identify fragment. The fragment's outcome comes back through onCardResult, onCheckoutResult,
     * onError or onCancel.
     */
    private fun setupIdentifyComponent() {
        setupNonToolbarWithoutBackgroundUI()
        val identifyDetail = adyenDetails!!.identify

        val fragment = when (launchSource){
            4 -> IdentifyCheckoutFragment.newInstance(
                identifyDetail!!.fingerprintToken,
                identifyDetail.paymentData
            )
            else -> IdentifyFragment.newInstance(
                identifyDetail!!.fingerprintToken,
                identifyDetail.paymentData
            )
        }
        replaceFragment(
            fragment,
            null,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    private fun is3DsRedirectResponse(resultCode: Int): Boolean {
        return resultCode == 30966
    }

    private fun is3DsChallengeResponse(resultCode: Int): Boolean {
        return resultCode == 30965
    }

    /**
     * This mirrors setupIdentifyComponent, but passes the challenge token instead of the
     * fingerprint token.
     */
    private fun setupChallengeComponent() {
        val challengeDetail = adyenDetails!!.challenge
        setupNonToolbarWithoutBackgroundUI()

        val fragment = when (launchSource){
            4 -> ChallengeCheckoutFragment.newInstance(
                challengeDetail!!.challengeToken,
                challengeDetail.paymentData
            )
            else -> ChallengeFragment.newInstance(
                challengeDetail!!.challengeToken,
                challengeDetail.paymentData
            )
        }
        replaceFragment(
            fragment,
            null,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * Unlike the other steps, the redirect keeps a toolbar with a close option. The redirect
     * component takes the shopper out of the activity, and the return is handled by onNewIntent or
     * by the cancel check in onResume.
     */
    private fun setupRedirectComponent() {
        setToolbarWithCloseOption()
        val redirectAction = createActionForRedirect() as RedirectAction
        getRedirectComponent().handleAction(this, redirectAction)
    }

    override fun onCardResult(cardResult: CardResult) {
        handleCardResult(cardResult)
    }

    /**
     * Another 3DS code keeps the activity open and starts the next step with the new details. Any
     * other code returns the card result with code 5000. The activity indicator is stopped after
     * finish has been requested.
     */
    private fun handleCardResult(cardResult: CardResult) {
        if (PaymentUtils.isThreeDsResponse(cardResult.resultCode)) {
            resultCode = cardResult.resultCode
            adyenDetails = cardResult.adyenDetails
            handleThreeDsFlow()
        } else {
            sendAddCardSuccess(cardResult)
            AppDialogUtilsExtended.stopActivityIndicator()
        }
    }

    /**
     * Copies method, url, type and paymentData from the stored redirect detail into a new
     * RedirectAction. Callers cast the result back to RedirectAction.
     */
    private fun createActionForRedirect(): Action {

        val redirectAction = RedirectAction()
        val redirectDetail = adyenDetails!!.redirect
        redirectAction.method = redirectDetail.method
        redirectAction.url = redirectDetail.url
        redirectAction.type = redirectDetail.type
        redirectAction.paymentData = redirectDetail.paymentData
        return redirectAction

    }

    override fun onCheckoutResult(orderInfoPair: Pair<Order, OrderInfo>) {
        handleOrderResult(orderInfoPair)
    }

    /**
     * The result code and the next details are both read from the Order (first). The OrderInfo is
     * only passed on in the success result.
     */
    private fun handleOrderResult(orderInfoPair: Pair<Order, OrderInfo>) {
        if (PaymentUtils.isThreeDsResponse(orderInfoPair!!.first!!.getResultCode())) {
            this.resultCode = orderInfoPair!!.first!!.getResultCode()
            this.adyenDetails = orderInfoPair!!.first!!.getThreeDs2().getAdyenDetails()
            handleThreeDsFlow()
        } else {
            AppDialogUtilsExtended.stopActivityIndicator()
            sendPlaceOrderSuccess(orderInfoPair)
        }
    }

    private fun sendAddCardSuccess(cardResult: CardResult) {
        val id = DataPassUtils.getInstance().putData(cardResult)
        val intent = Intent()
        intent.putExtra("cardResult", id)
        setResult(5000, intent)
        finish()
    }

    /**
     * The order id is always set. The orderInfoResult extra is added only outside the one-app
     * delivery flow, so callers must treat it as optional.
     */
    private fun sendPlaceOrderSuccess(orderInfoPair: Pair<Order, OrderInfo>) {
        val intent = Intent()
        val orderResultId = DataPassUtils.getInstance().putData(orderInfoPair.first)
        intent.putExtra("orderResult", orderResultId)
        if (!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
            val orderInfoId = DataPassUtils.getInstance().putData(orderInfoPair.second)
            intent.putExtra("orderInfoResult", orderInfoId)
        }
        setResult(5000, intent)
        finish()
    }

    /**
     * The exception may be null and is stored as given. The caller reads it through the id under
     * errorInOrder.
     */
    private fun sendErrorResponse(exception: McDException?) {
        val id = DataPassUtils.getInstance().putData(exception)
        val intent = Intent()
        intent.putExtra("errorInOrder", id)
        setResult(7000, intent)
        finish()
    }

    override fun onError(exception: McDException?) {
        sendErrorResponse(exception)
    }

    /**
     * Cancel and back both finish with 6000 and no result data.
     */
    override fun onCancel() {
        setResult(6000, null)
        finish()
    }

    override fun onBackPressed() {
        setResult(6000, null)
        finish()
    }

    /**
     * The configuration is rebuilt on every call from the app locale, the configured environment
     * and the client key cached in LocalCacheManager.
     */
    override fun getRedirectComponent(): RedirectComponent {
        val redirectConfiguration = RedirectConfiguration
            .Builder(
                AppConfigurationManager.getInstance().getLocale(),
                PaymentProviderUtils.getEnvironmentFromConfig(),
                LocalCacheManager.getSharedInstance().getString("ADYEN_CLIENT_KEY", "")
            )
            .build()
        return RedirectComponent.PROVIDER.get(this, application, redirectConfiguration)
    }

    override fun getAdyen3DS2Component(): Adyen3DS2Component {
        // The 3DS2 component is created once and reused for the activity's lifetime
        if (null == threeDs2Component) {
            val threeDS2Configuration = Adyen3DS2Configuration
                .Builder(
                    AppConfigurationManager.getInstance().getLocale(),
                    PaymentProviderUtils.getEnvironmentFromConfig(),
                    LocalCacheManager.getSharedInstance()
                        .getString("ADYEN_CLIENT_KEY", "")
                )
                .build()
            threeDs2Component =
                Adyen3DS2Component.PROVIDER.get(this, application, threeDS2Configuration)
        }
        return threeDs2Component!!
    }

    /**
     * Used by the identify and challenge steps and when restoring either of them. It applies the
     * no-UI theme and hides the toolbar, bottom navigation and other bars.
     */
    private fun setupNonToolbarWithoutBackgroundUI() {
        setTheme(R.style.Theme_McD_NO_UI)
        hideToolBar()
        showBottomNavigation(false)
        showHideArchusView(false)
        showHideBottomBagBar(false)
    }
}
