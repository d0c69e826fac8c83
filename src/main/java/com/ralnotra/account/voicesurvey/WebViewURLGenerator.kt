package com.ralnotra.account.voicesurvey

import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse

/**
 * Builds the address of a voice survey page from the survey vendor's transaction.
 */
interface WebViewURLGenerator {
    fun getWebViewUrl(response: VoiceSurveyTransactionResponse): String
}
