package com.ralnotra.mcdcoreapp.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.IRetryListener
import com.ralnotra.mcdcoreapp.common.interfaces.OnRetryStatusListener

/**
 * The no-connection screen: tells the customer the connection is gone; retry asks the host
 * screen (an IRetryListener) to load its data again, telling it first that the retry starts
 * (an OnRetryStatusListener).
 */
class NoWifiFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_no_wifi, container, false)
        view.findViewById<View>(R.id.no_wifi_retry).setOnClickListener {
            (activity as? OnRetryStatusListener)?.onRetryStarted()
            (activity as? IRetryListener)?.onRetry()
        }
        return view
    }
}
