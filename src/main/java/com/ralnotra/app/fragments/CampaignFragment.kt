package com.ralnotra.app.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignDeepLink
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * The screen of one campaign page: the page's rows in a list. Page items take it as the host they
 * act on (links they launch, loading and errors they show).
 */
open class CampaignFragment : Fragment() {

    lateinit var adapter: CampaignItemAdapter

    /**
     * The page shown, or null when the campaign has no page of that name.
     */
    var campaignPage: CampaignPage? = null

    private var recyclerView: RecyclerView? = null

    val hostingActivity: CampaignActivity
        get() = requireActivity() as CampaignActivity

    val campaignName: String?
        get() = arguments?.getString(ARG_CAMPAIGN_NAME)

    fun currentPageIdentifier(): String? = arguments?.getString(ARG_PAGE_IDENTIFIER)

    fun currentActivity(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_campaign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = hostingActivity
        val campaign = activity.getCampaign(campaignName)
        val pageIdentifier = currentPageIdentifier()
        val page = campaign?.pages?.firstOrNull { it.identifier == pageIdentifier || it.pageName == pageIdentifier }
        if (campaign == null || page == null) {
            // A page the campaign does not hold is shown as the campaign error page.
            activity.navigateToErrorPage(campaignName, pageIdentifier, null, null, false)
            return
        }
        campaignPage = page
        adapter = CampaignItemAdapter(activity, this, campaign, campaignName, pageIdentifier, page)
        recyclerView = view.findViewById<RecyclerView>(R.id.campaign_recycler_view).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    fun launchUrl(url: String?) {
        launchUrl(url, null)
    }

    /**
     * "identifier://<page>" opens another page of this campaign, "rewardsapp://<campaign>[/<page>]"
     * a campaign (at its first page unless one is named), http(s) addresses the browser, and any
     * other link goes to the app that handles it. An empty link does nothing.
     */
    fun launchUrl(url: String?, args: Bundle?) {
        if (url.isNullOrEmpty() || !isAdded) {
            return
        }
        val uri = Uri.parse(url)
        when (uri.scheme) {
            IDENTIFIER_SCHEME -> hostingActivity.navigateToIdentifier(currentPageIdentifier() ?: "", uri.host ?: "", false, args, null)
            CampaignDeepLink.SCHEME -> {
                val campaign = CampaignDeepLink.ofUrl(url).campaignName ?: return
                val page = uri.pathSegments.firstOrNull()
                if (page == null) {
                    hostingActivity.navigateToCampaign(campaign, args)
                } else {
                    hostingActivity.navigateToPage(campaign, page, args)
                }
            }
            "http", "https" -> hostingActivity.navigateToWebView(url)
            else -> try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                showErrorMessage(R.string.error_generic)
            }
        }
    }

    fun showLoading() {
        AppDialogUtilsExtended.startActivityIndicator(context, "")
    }

    fun hideLoading() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    fun showErrorMessage(@StringRes messageId: Int) {
        showErrorNotification(getString(messageId))
    }

    fun showErrorNotification(message: String?) {
        (activity as? CampaignActivity)?.showErrorNotification(message, false, true, AlertType.ERROR)
    }

    companion object {
        private const val ARG_CAMPAIGN_NAME = "CAMPAIGN_NAME"
        private const val ARG_PAGE_IDENTIFIER = "PAGE_IDENTIFIER"
        private const val IDENTIFIER_SCHEME = "identifier"

        /**
         * The fragment of the page of the named campaign; args (may be null) go with the arguments.
         */
        @JvmStatic
        fun newInstance(campaignName: String?, pageIdentifier: String?, args: Bundle?): CampaignFragment {
            val fragment = CampaignFragment()
            val arguments = Bundle()
            if (args != null) {
                arguments.putAll(args)
            }
            arguments.putString(ARG_CAMPAIGN_NAME, campaignName)
            arguments.putString(ARG_PAGE_IDENTIFIER, pageIdentifier)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun getRecyclerView(fragment: CampaignFragment): RecyclerView = fragment.recyclerView!!
    }
}
