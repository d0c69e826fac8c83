/*
 * Runs the Klarna account step as an activity that either opens an Adyen redirect or, when started
 * or re-entered with the return deep link, shows a RedirectFragment for the returned URI. In the
 * redirect path, the caller's KlarnaAccountResult is fetched from DataPassUtils, turned into a
 * RedirectAction and handed to a RedirectComponent that is built on first use. The cancelOnResume
 * flag ties onPause, onNewIntent and onResume together: a pause arms it, a deep link arriving
 * through onNewIntent disarms it, and resuming while it is still armed cancels. Every exit sets a
 * result code: 6000 for back or cancel, 7000 with an error key, or 8000 with a redirect result
 * key.
 */
package com.ralnotra.payments.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.util.PaymentProviderUtils
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.ui.KlarnaRedirectResponseListener
import com.ralnotra.payments.ui.fragment.RedirectFragment

/**
 * This class handles displaying the necessary information to the user
 * in order to complete their Klarna account
 */
open class KlarnaHandlerActivity : McDBaseActivity(), KlarnaRedirectResponseListener {
    /**
     * Built on first use by getRedirectComponent and reused afterwards, so its configuration keeps
     * whatever adyenClientKey held at that moment.
     */
    private var redirectComponent: RedirectComponent? = null
    private var adyenClientKey: String? = null
    /**
     * Assigned only in extractIntentData; in the deep-link path it stays unset, so reading it
     * there would throw.
     */
    lateinit var klarnaAccountResult: KlarnaAccountResult
    private var cancelOnResume = false
    /**
     * Copied from klarnaAccountResult; stays 0 in the deep-link path, which keeps the pause and
     * resume cancel check inactive there.
     */
    private var resultCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        adyenClientKey = intent.getStringExtra("ADYEN_CLIENT_KEY")
        // Recreated, the fragment manager restores the return step and the redirect is not opened
        // again; a return without the deep link then cancels, as onPause arms it.
        if (isDeepLinkFlow(intent)) {
            if (savedInstanceState == null) {
                handleDeepLink(intent)
            }
        } else {
            extractIntentData()
            if (savedInstanceState == null) {
                setupRedirectComponent()
            } else {
                cancelOnResume = isKlarnaRedirectResponse(resultCode)
            }
        }
        // Routes system back to the overridden onBackPressed, which finishes with result 6000
        // instead of default navigation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@KlarnaHandlerActivity.onBackPressed()
            }
            }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Android delivers onNewIntent before onResume, so clearing the flag here stops an armed
        // cancel from firing when the return deep link arrives.
        cancelOnResume = false
        if (isDeepLinkFlow(intent)) {
            handleDeepLink(intent)
        } else {
            // Any non-deep-link intent reaching the running activity ends the flow with the
            // default error.
            sendErrorResponse(PaymentUtils.getDefaultError())
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause arms the cancel when the code matches, including the one caused by opening the
        // redirect, so a later resume without a deep link ends the flow.
        if (isKlarnaRedirectResponse(resultCode)) {
            cancelOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (cancelOnResume && isKlarnaRedirectResponse(resultCode)) {
            cancelOnResume = false
            onCancel()
        }
    }

    private fun setupRedirectComponent() {
        setToolbarWithCloseOption()
        // The cast holds because createActionForRedirect always builds a RedirectAction; after
        // handleAction the component drives the redirect.
        val action: RedirectAction = createActionForRedirect() as RedirectAction
        getRedirectComponent()!!.handleAction(this, action)
    }

    private fun handleDeepLink(intent: Intent) {
        val uri = PaymentUtils.getUri(intent)
        // The whole intent is parked in DataPassUtils, and only its key travels to the fragment.
        val dataPassKey = DataPassUtils.getInstance().putData(intent)
        replaceFragment(RedirectFragment.newInstance(uri.toString(), dataPassKey), null, R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun shouldHandleUri(uri: Uri?): Boolean {
        // Prefix match, so the return link may carry any path or query after this prefix.
        return uri != null && uri.toString().startsWith("exampleapp://klarna_return")
    }

    private fun isDeepLinkFlow(intent: Intent?): Boolean {
        return intent != null && shouldHandleUri(PaymentUtils.getUri(intent))
    }

    private fun isKlarnaRedirectResponse(resultCode: Int): Boolean {
        return resultCode == 31094
    }

    override fun onRedirectCompleted() {
        finish()
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_klarna_handler_transparent
    }

    override fun getFragmentContainerId(): Int {
        return R.id.klarna_account_container
    }

    override fun getNavigationActivity(): String {
        return "KLARNA_ACCOUNT_HANDLER"
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    private fun createActionForRedirect(): Action {
        val redirectAction = RedirectAction()
        redirectAction.method = klarnaAccountResult.redirect.method
        redirectAction.url = klarnaAccountResult.redirect.url
        redirectAction.setType(klarnaAccountResult.redirect.type)
        redirectAction.paymentData = klarnaAccountResult.redirect.paymentData
        return redirectAction
    }

    /**
     * Success is reported straight from the callback without inspecting the result's contents.
     */
    override fun onRedirectResult(klarnaRedirectResult: KlarnaRedirectResult?) {
        sendAddKlarnaAccountSuccess(klarnaRedirectResult)
    }

    /**
     * Super is not called, so back does not pop fragments; it always ends with result 6000 and no
     * data.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        setResult(6000, null)
        finish()
    }

    /**
     * Same outcome as back; reached from onResume when the armed cancel fires.
     */
    private fun onCancel() {
        setResult(6000, null)
        finish()
    }

    override fun getRedirectComponent(): RedirectComponent? {
        if (redirectComponent == null) {
            val configuration = RedirectConfiguration.Builder(
                    AppConfigurationManager.getConfiguration().getLocale(),
                    PaymentProviderUtils.getEnvironmentFromConfig(), adyenClientKey
            ).build()
            redirectComponent = RedirectComponent.PROVIDER.get(this, application, configuration)
        }
        return redirectComponent
    }

    private fun sendErrorResponse(exception: McDException) {
        // Only the DataPassUtils key for the exception goes back to the caller, under
        // addKlarnaError with result 7000.
        val errorKey = DataPassUtils.getInstance().putData(exception)
        val intent = Intent()
        intent.putExtra("addKlarnaError", errorKey)
        setResult(7000, intent)
        finish()
    }

    private fun extractIntentData() {
        // A missing extra falls back to key 0; if the stored entry is not a KlarnaAccountResult,
        // the cast throws.
        klarnaAccountResult = DataPassUtils.getInstance()
                .getData(intent.getIntExtra("klarnaResult", 0)) as KlarnaAccountResult
        resultCode = klarnaAccountResult.resultCode
    }

    private fun sendAddKlarnaAccountSuccess(klarnaRedirectResult: KlarnaRedirectResult?) {
        // The caller receives only the DataPassUtils key, under klarnaRedirectResult with result
        // 8000.
        val result = DataPassUtils.getInstance().putData(klarnaRedirectResult)
        val intent = Intent()
        intent.putExtra("klarnaRedirectResult", result)
        setResult(8000, intent)
        finish()
    }

    companion object {

        private val TAG = KlarnaHandlerActivity::class.java.simpleName
    }
}
