/*
 * Builds the SMG voice survey web view URL from a transaction response.
 */
package com.ralnotra.account.voicesurvey

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse

/**
 * An URL generator for SMG voice surveys
 */
open class SMGUrlGenerator : WebViewURLGenerator {

    /**
     * The logic matches ISCUrlGenerator, so both give the same URL for the same response.
     */
    override fun getWebViewUrl(response: VoiceSurveyTransactionResponse): String {
        return AccountHelper.getVoiceSurveyWebViewBaseURL() + response.getValue()
    }

}
