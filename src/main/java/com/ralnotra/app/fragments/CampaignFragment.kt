package com.ralnotra.app.fragments

import android.app.Activity
import android.app.Dialog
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
import com.ralnotra.app.campaigns.CampaignConstants
import com.ralnotra.app.campaigns.CampaignDeepLink
import com.ralnotra.app.campaigns.ar.model.ARObjInfo
import com.ralnotra.app.campaigns.ar.viewmodel.ARViewModel
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignForm
import com.ralnotra.app.campaigns.data.CampaignFormItem
import com.ralnotra.app.campaigns.data.ChunkImage
import com.ralnotra.app.campaigns.raffle.RaffleParticipation
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import java.util.SortedMap
import java.util.TreeMap
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.CampaignItemDecoration
import com.ralnotra.app.campaigns.ui.CampaignPagePresenterImpl
import com.ralnotra.app.campaigns.ui.ICampaignPagePresenter
import com.ralnotra.app.campaigns.ui.StageMediaHelper
import com.ralnotra.app.campaigns.camera.CameraActionHandler
import com.ralnotra.app.campaigns.camera.CameraDelegate
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignUserStateViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.app.campaigns.ui.OverlayDialog
import com.bumptech.glide.Glide
import com.ralnotra.app.campaigns.data.CampaignConfetti
import com.ralnotra.app.campaigns.data.ShakeSurprise
import com.ralnotra.app.campaigns.ui.confetti.ConfettiMaker
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * The screen of one campaign page: the page's rows in a list. Page items take it as the host they
 * act on (links they launch, loading and errors they show).
 */
open class CampaignFragment : Fragment(), LoadingIndicator, CampaignItemAdapter.ItemListener, CameraActionHandler, ErrorDisplayer,
    CampaignForm.ParticipationCallback, CampaignPagePresenterImpl.CampaignPagePresenterAction {

    // The page's AR buttons and their outcomes (launchUrl, loading, errors through this fragment).
    private val presenter: ICampaignPagePresenter = CampaignPagePresenterImpl()

    lateinit var adapter: CampaignItemAdapter

    /**
     * The page shown, or null when the campaign has no page of that name.
     */
    var campaignPage: CampaignPage? = null

    private var recyclerView: RecyclerView? = null

    /**
     * The slices of the page's cover image (CoverImageTarget), by position from the top.
     */
    private var chunkImages: SortedMap<Int, ChunkImage> = TreeMap()

    private var raffleParticipation: RaffleParticipation? = null

    // The camera of the page's camera row, made when the row shows its canvas.
    private var cameraDelegate: CameraDelegate? = null

    /**
     * Opens the campaign's overlays (by name) over this page.
     */
    val overlayOpener: OverlayManager.OverlayOpener
        get() = OverlayManager.with(hostingActivity.getCampaign(campaignName)?.overlays).withParent(this)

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
        // The page's forms submit to and check their participation through this fragment.
        val forms = ArrayList<CampaignForm>()
        page.getAllForms(page.items, forms, this, null)
        adapter = CampaignItemAdapter(activity, this, campaign, campaignName, pageIdentifier, page)
        recyclerView = view.findViewById<RecyclerView>(R.id.campaign_recycler_view).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.addItemDecoration(CampaignItemDecoration(requireContext(), adapter))
        }
        // The page's stage media on the background layers behind its rows, which move with the list.
        val background = RecyclerViewBackgroundHelper(view, recyclerView!!, view.findViewById(R.id.campaign_background)).also { it.init() }
        StageMediaHelper(background, Glide.with(this), adapter.campaignStyle).showStageMedia(page.stageMedia, page.stageBackgroundMedia)
        // A shake surprise over the stage: a shake (without an accelerometer, a tap on its badge) opens its popup.
        (page.stageOverlay as? ShakeSurprise)?.init(adapter, campaign, adapter.campaignAnalytics, this, Glide.with(this), activity) {
            ConfettiMaker.throwAllConfetti(activity.findViewById(android.R.id.content), 1f, *CampaignConfetti.getColorArray(it, adapter.campaignStyle))
        }
        forms.forEach { it.checkParticipation(this) }
    }

    /** A valid form's data goes to its raffle; an invalid one shows its errors (onFieldInvalid). */
    @Suppress("UNCHECKED_CAST")
    override fun onSubmit(identifier: String?, form: CampaignForm, values: Map<String?, Any?>?) {
        if (values != null) {
            participate(form, values as Map<String, Any>)
        }
    }

    override fun onFieldInvalid(form: CampaignForm?, item: CampaignFormItem<*>) {
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        cameraDelegate?.onResume()
    }

    override fun onPause() {
        cameraDelegate?.onPause()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraDelegate?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** A canvas shown again (the row bound anew) gets a camera of its own; the earlier one is let go. */
    override fun registerCanvas(canvasContainer: ViewGroup) {
        cameraDelegate?.onPause()
        val delegate = CameraDelegate(this)
        delegate.registerCanvas(canvasContainer)
        cameraDelegate = delegate
        if (isResumed) {
            delegate.onResume()
        }
    }

    override fun takePicture(resultListener: CameraActionHandler.ResultListener) {
        val delegate = cameraDelegate
        if (delegate == null) {
            resultListener.error()
            return
        }
        try {
            delegate.takePicture(resultListener)
        } catch (e: CameraDelegate.PictureRequestDenied) {
            resultListener.error()
        }
    }

    override fun onDestroyView() {
        (campaignPage?.stageOverlay as? ShakeSurprise)?.stop()
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * The user's state in the campaign (the recent prizes that a connected carousel shows), read
     * for the page shown.
     */
    fun getCampaignState(): CampaignUserStateViewModel {
        val state = ViewModelProvider(this).get(CampaignUserStateViewModel::class.java)
        if (state.campaignPage == null) {
            state.campaignData = hostingActivity.getCampaign(campaignName)
            state.campaignPage = campaignPage
        }
        return state
    }

    /** The owner of the data a jackpot flow keeps across the campaign's pages: the activity. */
    fun getFlowDataOwner(): FragmentActivity = requireActivity()

    /** True while the fragment is added to a live activity. */
    fun isAlive(): Boolean = isAdded && AppCoreUtils.isActivityAlive(activity)

    /** The tracking id of a page that has none of its own: the campaign's name. */
    fun defaultTrackingId(): String = campaignName ?: ""

    /** The campaign that analytics reports this page under. */
    fun analyticsContext(): String = campaignName ?: ""

    /** An overlay is shown only while the fragment's state can still change. */
    fun canShowOverlay(): Boolean = isAlive() && !parentFragmentManager.isStateSaved

    /**
     * Asks whether the user already takes part in the form's raffle: the cached answer unless
     * forceRefresh, else the raffle server (ParticipateCallback hears it). A page's forms ask when it
     * is shown (CampaignForm.checkParticipation, which passes the page's identifier first), the
     * raffle again after an entry (RaffleCheckCallback, with the user's name and forceRefresh).
     */
    override fun checkParticipating(userName: String?, form: CampaignForm, forceRefresh: Boolean) {
        val participation = raffleParticipation ?: RaffleParticipation().also { raffleParticipation = it }
        val context = requireContext()
        if (!forceRefresh && participation.isParticipatingCached(context, userName, form.identifier, form.allowMultiDaySubmissions)) {
            handleParticipationStatus(this, form, true, false, 0)
            return
        }
        val request = participation.buildParticipateRequest(form.identifier, null)
        if (request == null) {
            showErrorMessage(R.string.error_generic)
            return
        }
        showLoading()
        participation.getStatus(form.checkParticipationURL, request.userId, request.raffle, request.token, request.userName, request.deviceId)
            .enqueue(ParticipateCallback(this, form, context, request, forceRefresh))
    }

    /**
     * Sends the form's data to the raffle; on success RaffleCheckCallback checks the participation again.
     */
    fun participate(form: CampaignForm, formData: Map<String, Any>?) {
        val participation = raffleParticipation ?: RaffleParticipation().also { raffleParticipation = it }
        val request = participation.buildParticipateRequest(form.identifier, formData)
        if (request == null) {
            showErrorMessage(R.string.error_generic)
            return
        }
        showLoading()
        participation.participate(form.submitURL, request).enqueue(RaffleCheckCallback(this, request.userName ?: "", form))
    }

    override fun launchUrl(url: String?) {
        launchUrl(url, null)
    }

    override fun handleArOptionButton(button: CampaignButton) {
        presenter.handleArOptionButton(button, ViewModelProvider(this).get(ARViewModel::class.java), adapter.campaignData, this)
    }

    /** The host activity (the presenter launches from it). */
    override fun getContext(): Activity? = activity

    /** The AR object that the page was opened with (the get-object answer). */
    override fun getAaObjInfo(): ARObjInfo? = arguments?.getSerializable(CampaignConstants.GET_AR_OBJECT) as? ARObjInfo

    /** Opens the login and registration screen. */
    override fun launchLoginRegistration() {
        startActivity(Intent(requireContext(), DataSourceHelper.getActivityFactory().getActivityClass("REGISTRATION_LANDING")))
    }

    /**
     * Shows the view in a dialog of the given style; the close view dismisses it, and the listener
     * hears the dismissal (CampaignDismissListener).
     */
    override fun buildAndShowDialog(style: Int, view: View, listener: OverlayDialog.OverlayDialogListener?, closeView: View?) {
        val dialog = Dialog(requireContext(), style)
        dialog.setContentView(view)
        dialog.setOnDismissListener(CampaignDismissListener(this, listener))
        closeView?.setOnClickListener(CampaignDialogClickListener(this, dialog))
        dialog.show()
    }

    /**
     * "identifier://<page>" opens another page of this campaign, "overlay://<name>" the campaign's overlay of
     * that name (as the form behaviours' confirmation links ask), "rewardsapp://<campaign>[/<page>]"
     * a campaign (at its first page unless one is named), http(s) addresses the browser, and any
     * other link goes to the app that handles it. An empty link does nothing.
     */
    override fun launchUrl(url: String?, args: Bundle?) {
        if (url.isNullOrEmpty() || !isAdded) {
            return
        }
        val uri = Uri.parse(url)
        when (uri.scheme) {
            IDENTIFIER_SCHEME -> hostingActivity.navigateToIdentifier(currentPageIdentifier() ?: "", uri.host ?: "", false, args, null)
            OVERLAY_SCHEME -> overlayOpener.open(uri.host, args)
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

    override fun showLoading() {
        AppDialogUtilsExtended.startActivityIndicator(context, "")
    }

    override fun hideLoading() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    override fun showErrorDialog(errorMessage: String?) {
        showErrorNotification(errorMessage)
    }

    /** Rows hand on the error's message here. */
    override fun showError(errorCode: String?) {
        showErrorNotification(errorCode)
    }

    fun showErrorMessage(@StringRes messageId: Int) {
        showErrorNotification(getString(messageId))
    }

    override fun showErrorNotification(message: String?) {
        (activity as? CampaignActivity)?.showErrorNotification(message, false, true, AlertType.ERROR)
    }

    companion object {
        private const val ARG_CAMPAIGN_NAME = "CAMPAIGN_NAME"
        private const val ARG_PAGE_IDENTIFIER = "PAGE_IDENTIFIER"
        private const val IDENTIFIER_SCHEME = "identifier"
        private const val OVERLAY_SCHEME = "overlay"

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

        /** The height of the cover image's lower slice, the one behind the jackpot. */
        const val jackPotTopInset = 200

        @JvmStatic
        fun getChunkImages(fragment: CampaignFragment): SortedMap<Int, ChunkImage> = fragment.chunkImages

        @JvmStatic
        fun setChunkImages(fragment: CampaignFragment, chunks: SortedMap<Int, ChunkImage>) {
            fragment.chunkImages = chunks
        }

        @JvmStatic
        fun getAdapter(fragment: CampaignFragment): CampaignItemAdapter = fragment.adapter

        @JvmStatic
        fun getRaffleParticipation(fragment: CampaignFragment): RaffleParticipation =
            fragment.raffleParticipation ?: RaffleParticipation().also { fragment.raffleParticipation = it }

        /**
         * A user who takes part sees the form's confirmation: its confirmation page when it names
         * one, else its confirmation overlay. Otherwise the form stays.
         */
        @JvmStatic
        fun handleParticipationStatus(fragment: CampaignFragment, form: CampaignForm, participating: Boolean, forceRefresh: Boolean, participations: Int) {
            if (!participating || !fragment.isAlive()) {
                return
            }
            val page = form.confirmationIdentifier
            if (!page.isNullOrEmpty()) {
                fragment.hostingActivity.navigateToIdentifier(fragment.currentPageIdentifier() ?: "", page, false, null, null)
            } else if (!form.confirmationOverlay.isNullOrEmpty()) {
                fragment.overlayOpener.open(form.confirmationOverlay)
            }
        }

        @JvmStatic
        fun getRecyclerView(fragment: CampaignFragment): RecyclerView = fragment.recyclerView!!
    }
}
