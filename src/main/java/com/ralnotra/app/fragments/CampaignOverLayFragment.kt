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
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignPageItemContainer
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.data.CampaignText
import com.ralnotra.app.campaigns.forms.SubmitListener
import com.ralnotra.app.campaigns.forms.SystemForms
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.holder.SubmitButtonViewHolder
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * A campaign overlay shown over a campaign page: the named overlay's texts, media, buttons and forms, and a
 * close button when the overlay has one. A button's link is opened by the page below; a system form's
 * submit button runs the form's behaviour over the page below.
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
        // The overlay's forms belong to the page below (their page, its participation callbacks).
        adapter?.let { it.page.getAllForms(overlay?.getItemsToRender(), null, it.fragment, null) }
        addItems(inflater, content, overlay?.getItemsToRender().orEmpty())
        val close = view.findViewById<View>(R.id.campaign_overlay_close)
        close.visibility = if (overlay == null || overlay.showCloseButton()) View.VISIBLE else View.GONE
        close.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    /** Texts, media (as the page's media rows), buttons, and a container's (a form's) rows, its submit button last. */
    private fun addItems(inflater: LayoutInflater, content: LinearLayout, items: List<CampaignPageItem>) {
        for (item in items) {
            when (item) {
                is CampaignText -> content.addView(TextView(inflater.context).also { it.text = item.text.text })
                is CampaignButton -> content.addView(Button(inflater.context).also { button ->
                    button.text = item.text
                    button.setOnClickListener {
                        dismissAllowingStateLoss()
                        adapter?.fragment?.launchUrl(item.url)
                    }
                })
                is CampaignMedia -> adapter?.addRow(content, item)
                is CampaignPageItemContainer -> addItems(inflater, content, item.getItemsToRender().orEmpty())
                is CampaignSubmitButton -> {
                    val adapter = adapter ?: continue
                    // A system form's button hands the form to this overlay (CampaignSubmitButton.submitSystemForm).
                    item.onOverlaySubmit = object : OnOverlaySubmit {
                        override fun onSubmit(values: Map<String, Any?>?) = submitSystemForm(adapter, item)
                    }
                    val row = inflater.inflate(R.layout.campaign_list_item_button_submit, content, false)
                    SubmitButtonViewHolder(row, adapter.campaignStyle, adapter.fragment).bind(PageItem(item, null))
                    content.addView(row)
                }
            }
        }
    }

    /**
     * Submits a system form with its behaviour (SystemForms.behaviourOf), the overlay's string arguments
     * as its additional arguments; once the behaviour is done the overlay closes and its opener hears of it.
     */
    private fun submitSystemForm(adapter: CampaignItemAdapter, button: CampaignSubmitButton) {
        val args = HashMap<String, String>()
        arguments?.let { bundle -> bundle.keySet().forEach { key -> bundle.getString(key)?.let { args[key] = it } } }
        SystemForms.behaviourOf(adapter.fragment, adapter.campaignData, button, args).submit(object : SubmitListener {
            override fun onSubmitDone() {
                dismissAllowingStateLoss()
                onOverlaySubmit?.onSubmit(null)
            }
        })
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
