/*
 * Builds the ISC voice survey web view URL from a transaction response.
 */
package com.ralnotra.account.voicesurvey

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse

/**
 * An URL generator for ISC voice surveys
 */
open class ISCUrlGenerator : WebViewURLGenerator {

    /**
     * The response value is appended directly after the base URL, with no separator or encoding
     * added.
     */
    override fun getWebViewUrl(response: VoiceSurveyTransactionResponse): String {
        return AccountHelper.getVoiceSurveyWebViewBaseURL() + response.getValue()
    }

}
