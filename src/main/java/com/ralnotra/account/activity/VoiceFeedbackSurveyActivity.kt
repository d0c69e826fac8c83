/*
 * Starts a survey transaction on creation and loads the survey page into a web view. First a
 * loading indicator shows and the transaction request goes out with the configured consumer
 * credentials and URL. Its result comes back on the main thread. A response stops the indicator
 * and loads the page that the vendor's URL generator builds from it; an error stops the indicator
 * and shows a localized error notification. The single observer is held in a composite that
 * onDestroy clears.
 */
package com.ralnotra.account.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.voicesurvey.ISCUrlGenerator
import com.ralnotra.account.voicesurvey.SMGUrlGenerator
import com.ralnotra.account.voicesurvey.WebViewURLGenerator
import com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The voice feedback survey of the customer's last order: starts a survey transaction with the
 * market's survey vendor ("voiceSurvey.vendor": ISC or SMG) and shows the vendor's survey page.
 */
class VoiceFeedbackSurveyActivity : McDBaseActivity() {

    /**
     * Holds the transaction observer so that clearing it in onDestroy disposes it, and a late
     * response then no longer reaches the web view.
     */
    private val disposables = CompositeDisposable()
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        showCloseButton()
        webView = findViewById(R.id.voice_survey_web_view)
        webView.webViewClient = WebViewClient()
        startSurvey()
    }

    /**
     * Only a vendor value equal to "SMG", ignoring case, picks SMGUrlGenerator; any other value,
     * or none, falls back to ISCUrlGenerator. For example, "smg" gives SMG and "ISC" gives ISC.
     */
    private fun urlGenerator(): WebViewURLGenerator =
            if ("SMG".equals(AppConfigurationManager.getInstance().getStringForKey("voiceSurvey.vendor"), ignoreCase = true)) SMGUrlGenerator()
            else ISCUrlGenerator()

    private fun startSurvey() {
        val config = AppConfigurationManager.getInstance()
        val info = VoiceSurveyTransactionInfo()
        AppDialogUtilsExtended.startActivityIndicator(this, getString(R.string.loading))
        // Both callbacks stop every activity indicator, not only the one started here, before they
        // update the screen.
        val observer = object : CoreObserver<VoiceSurveyTransactionResponse>() {
            override fun onResponse(response: VoiceSurveyTransactionResponse) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // The URL is built from the transaction response, so the page can only load after
                // the transaction has succeeded.
                webView.loadUrl(urlGenerator().getWebViewUrl(response))
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true, AlertType.ERROR)
            }
        }
        disposables.add(observer)
        // observeOn moves the callbacks to the main thread, which the web view and the
        // notification require.
        AccountDataSourceConnector.getInstance().voiceSurveyTransaction(info,
                config.getStringForKey("voiceSurvey.consumerIdentifier") ?: "",
                config.getStringForKey("voiceSurvey.consumerSecretKey") ?: "",
                config.getStringForKey("voiceSurvey.transactionUrl") ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        webView.importantForAccessibility = importantForAccessibility
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_voice_feedback_survey

    /**
     * This screen places no fragments; its content is the web view in the layout.
     */
    override fun getFragmentContainerId(): Int = 0

    override fun getNavigationActivity(): String = "VOICE_SURVEY"
}
