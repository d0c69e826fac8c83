package com.ralnotra.app.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignNavigator
import com.ralnotra.app.campaigns.ErrorCampaignBuilder
import com.ralnotra.app.campaigns.ar.McdARActivity
import com.ralnotra.app.campaigns.ar.helper.ARHelper
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignText
import com.ralnotra.app.campaigns.repository.CampaignsJsonRepository
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows campaigns: opened with a "rewardsapp://<campaign>[/<page>]" link, it reads the campaign
 * and shows the named page, or the first page whose criteria are met. Each further page goes on
 * the back stack; a campaign that cannot be read shows the campaign error page.
 */
open class CampaignActivity : McDBaseActivity(), CampaignNavigator {

    private val campaigns = HashMap<String, CampaignData>()
    private val disposables = CompositeDisposable()

    /**
     * The campaign of the page shown last.
     */
    var campaignName: String? = null
        private set

    /**
     * The identifier of the page shown (the campaign forms navigate from it).
     */
    val currentConfigIdentifier: String
        get() = (supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as? CampaignFragment)?.currentPageIdentifier() ?: ""

    override fun getContentPageLayoutId(): Int = R.layout.activity_campaign

    override fun getFragmentContainerId(): Int = R.id.campaign_fragment_container

    override fun getNavigationActivity(): String = "CAMPAIGN_ACTIVITY"

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is CampaignFragment) {
                fragment.view?.importantForAccessibility = accessibilityImportance
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        val campaign = link?.host
        if (campaign.isNullOrEmpty()) {
            navigateToErrorPage(campaign, null, null, null, false)
            return
        }
        val page = link!!.pathSegments.firstOrNull()
        if (page == null) {
            navigateToCampaign(campaign, intent.extras)
        } else {
            navigateToPage(campaign, page, intent.extras)
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The campaign read for this screen, or null when it was not read.
     */
    fun getCampaign(name: String?): CampaignData? = campaigns[name]

    override fun navigateToCampaign(campaignId: String, bundle: Bundle?) {
        readCampaign(campaignId) { data -> showPage(campaignId, data.getFirstPage(), bundle) }
    }

    override fun navigateToPage(campaignId: String, pageId: String, bundle: Bundle?) {
        readCampaign(campaignId) { showPage(campaignId, pageId, bundle) }
    }

    override fun navigateWithResumableBackStack(campaignId: String, pageId: String, bundle: Bundle?) {
        navigateToPage(campaignId, pageId, bundle)
    }

    override fun navigateToWebView(path: String) {
        CampaignText.openBrowserUrl(this, path)
    }

    override fun navigateToIdentifier(path: String, identifier: String, shouldStartVerification: Boolean) {
        navigateToIdentifier(path, identifier, shouldStartVerification, null, null)
    }

    /**
     * Opens the page of the current campaign with that identifier; a page with AR options (the AR
     * object's page that an AR button opens) is the AR screen (navigateToARScreen).
     */
    override fun navigateToIdentifier(
        path: String,
        identifier: String,
        shouldStartVerification: Boolean,
        arguments: Bundle?,
        equatableSet: HashMap<String, String>?
    ) {
        val campaign = campaignName ?: return
        val page = campaigns[campaign]?.pages?.firstOrNull { it.identifier == identifier || it.pageName == identifier }
        if (page?.arOptions != null) {
            navigateToARScreen(this, page, arguments)
            return
        }
        showPage(campaign, identifier, arguments)
    }

    /**
     * Opens the AR screen (McdARActivity) for the page's AR options on a device that supports AR;
     * otherwise the page's fallback for devices without AR opens.
     */
    override fun navigateToARScreen(activity: FragmentActivity, page: CampaignPage, arguments: Bundle?) {
        val options = page.arOptions ?: return
        if (ARHelper.isARSupported(activity)) {
            val intent = Intent(activity, McdARActivity::class.java)
                .putExtra(McdARActivity.EXTRA_AR_OPTIONS, options)
                .putExtra(McdARActivity.EXTRA_CAMPAIGN, campaignName)
            arguments?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            return
        }
        val fallback = options.fallbackARPage ?: return
        navigateToIdentifier(page.identifier ?: "", fallback, false, arguments, null)
    }

    /**
     * Shows the campaign error page. Callers pass the campaign's name, the page's name and the
     * message (null for the default one) in the first three places.
     */
    override fun navigateToErrorPage(title: String?, message: String?, buttonText: String?, cause: Throwable?, showCancel: Boolean) {
        val errorCampaign = ErrorCampaignBuilder(this).buildErrorCampaign(title, message, buttonText, cause)
        campaigns[ErrorCampaignBuilder.ERROR_PAGE_IDENTIFIER] = errorCampaign
        showPage(ErrorCampaignBuilder.ERROR_PAGE_IDENTIFIER, ErrorCampaignBuilder.ERROR_PAGE_IDENTIFIER, null)
    }

    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun readCampaign(campaignId: String, onRead: (CampaignData) -> Unit) {
        val known = campaigns[campaignId]
        if (known != null) {
            onRead(known)
            return
        }
        disposables.add(CampaignsJsonRepository.read(campaignId).subscribe({ data ->
            campaigns[campaignId] = data
            onRead(data)
        }, { error ->
            navigateToErrorPage(campaignId, null, null, error, false)
        }))
    }

    /**
     * The first page replaces nothing; every later one goes on the back stack.
     */
    private fun showPage(campaignId: String, pageId: String?, bundle: Bundle?) {
        if (campaignId != ErrorCampaignBuilder.ERROR_PAGE_IDENTIFIER) {
            campaignName = campaignId
        }
        val fragment = CampaignFragment.newInstance(campaignId, pageId, bundle)
        val backStackTag = if (supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) == null) null else pageId
        replaceFragment(fragment, backStackTag, 0, 0, 0, 0)
    }
}
