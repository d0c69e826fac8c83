/*
 * Inflates the layout in onCreateView and loads the page in onViewCreated, once the WebView
 * exists. The URL is read from the hosting AETSweepsActivity's webPageModel at that moment. A
 * different host, a missing model or an empty URL leaves the WebView without a page.
 */
package com.ralnotra.app.aet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ralnotra.app.R
import com.ralnotra.app.aet.activities.AETSweepsActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The sweeps page of the campaign: the web page that the campaign's sweeps content names.
 */
class AETSweepsFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_aet_sweeps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = (activity as? AETSweepsActivity)?.webPageModel?.url
        if (!url.isNullOrEmpty()) {
            view.findViewById<WebView>(R.id.sweeps_web_view).loadUrl(url)
        }
    }
}
