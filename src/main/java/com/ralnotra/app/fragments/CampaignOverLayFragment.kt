package com.ralnotra.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignText
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter

/**
 * A campaign overlay shown over a campaign page: the named overlay's texts and buttons, and a
 * close button when the overlay has one. A button's link is opened by the page below.
 */
open class CampaignOverLayFragment : DialogFragment() {
    /**
     * Told when the overlay's form is submitted, with the submitted values (null when none).
     */
    interface OnOverlaySubmit {
        fun onSubmit(values: Map<String, Any?>?)
    }

    lateinit var analytics: CampaignAnalytics

    var onOverlaySubmit: OnOverlaySubmit? = null

    private var adapter: CampaignItemAdapter? = null

    private var parentView: View? = null

    val overlayName: String?
        get() = arguments?.getString(ARG_OVERLAY_NAME)

    /** The page adapter whose campaign holds the overlay and whose fragment opens its links. */
    fun bindAdapter(adapter: CampaignItemAdapter?) {
        this.adapter = adapter
    }

    /** The view of the page the overlay is shown over. */
    fun attachParentView(view: View?) {
        parentView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.campaign_overlay, container, false)
        val content = view.findViewById<LinearLayout>(R.id.campaign_overlay_items)
        val overlay = adapter?.campaignData?.overlays?.get(overlayName)
        for (item in overlay?.getItemsToRender().orEmpty()) {
            when (item) {
                is CampaignText -> content.addView(TextView(inflater.context).also { it.text = item.text.text })
                is CampaignButton -> content.addView(Button(inflater.context).also { button ->
                    button.text = item.text
                    button.setOnClickListener {
                        dismissAllowingStateLoss()
                        adapter?.fragment?.launchUrl(item.url)
                    }
                })
            }
        }
        val close = view.findViewById<View>(R.id.campaign_overlay_close)
        close.visibility = if (overlay == null || overlay.showCloseButton()) View.VISIBLE else View.GONE
        close.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    companion object {
        private const val ARG_OVERLAY_NAME = "OVERLAY_NAME"

        @JvmStatic
        fun newInstance(overlayName: String?): CampaignOverLayFragment {
            val fragment = CampaignOverLayFragment()
            fragment.arguments = Bundle().also { it.putString(ARG_OVERLAY_NAME, overlayName) }
            return fragment
        }
    }
}
