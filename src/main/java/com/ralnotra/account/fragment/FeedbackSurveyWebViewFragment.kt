package com.ralnotra.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The feedback survey page ("urls.feedback_survey") in a web view.
 */
class FeedbackSurveyWebViewFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_feedback_survey_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView: WebView = view.findViewById(R.id.feedback_survey_web_view)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        AppConfigurationManager.getInstance().getStringForKey("urls.feedback_survey")?.let { webView.loadUrl(it) }
    }
}
