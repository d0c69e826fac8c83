/*
 * Submits a campaign participation form. When the campaign data has no API options, it hands the
 * whole submission to the parent verification behaviour. Otherwise it validates the form and adds
 * an optional prize id. It then uploads the form fields and the captured picture off the main
 * thread and handles the reply on the main thread. A reply leads to an error notice, a prize page,
 * a confirmation page or a verification overlay, in that order of preference.
 */
package com.ralnotra.app.campaigns.forms

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.app.R
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.camera.CameraUtil
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.client.CampaignNetworkClient
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.ErrorDisplayer
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.app.util.DeepLinkUtil
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ParticipationFormBehaviour(
    fragment: CampaignFragment,
    data: CampaignData,
    button: CampaignSubmitButton,
    listener: CampaignItemAdapter.ItemListener,
    indicator: LoadingIndicator,
    throwable: ErrorDisplayer,
    args: HashMap<String, String>
) : VerificationFormBehaviour(fragment, data, button, listener, indicator, throwable, args) {

    private val mNetworkClient = CampaignNetworkClient.getInstance()
    private val mutableLiveData: MutableLiveData<PrizeResponse> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created in init only when the user is logged in at construction time; the API-options branch
     * of submit dereferences it with !!.
     */
    private var mIMonopoly: ICampaignAPI? = null

    init {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            mIMonopoly = CampaignAPI()
        }
    }

    /**
     * Navigate to screen.
     *
     * @param screen the screen
     * @param data   the data
     */
    private fun navigateToScreen(screen: String?, data: Bundle) {
        // Copies the caller's bundle before adding the deep link URL and campaign name. The
        // hosting activity's intent extras must be non-null because of the !!.
        val prizeData = Bundle()
        prizeData.putAll(data)
        prizeData.putString("DEEP_LINK_URL", screen)
        prizeData.putString("campaignName",
            campaignFragment.hostingActivity.intent.extras!!.getString("campaignName"))
        // A live activity launches the screen through the fragment with the full bundle. Otherwise
        // the deep link router gets only the screen, so the bundle extras are not passed on.
        if (AppCoreUtils.isActivityAlive(campaignFragment.hostingActivity))
            campaignFragment.launchUrl(screen, prizeData)
        else
            DeepLinkUtil.routeMeTo(campaignFragment.hostingActivity, screen)
    }

    override fun submit(listener: SubmitListener?) {
        // On this branch the listener goes to the parent; the API branch below never calls it.
        if (data.apiOptions == null) {
            super.submit(listener)
        } else {
            // An invalid form returns before the loading indicator is shown.
            if (!isValidForm()) {
                return
            }

            // For example, additional args {"prizeId": "42"} set formData["prizeId"] to "42";
            // without that key the form data is sent unchanged.
            val prizeId = additionalArgs
            if (prizeId != null && prizeId.containsKey("prizeId")) {
                formData!!["prizeId"] = prizeId["prizeId"]
            }
            loadingIndicator.showLoading()
            // The upload is subscribed on the IO scheduler and observed on the main thread, so the
            // callbacks below run where they can update the loading indicator and notifications.
            mIMonopoly!!.uploadParticipationForm(
                data.apiOptions!!.participateUrl!! ,formData!!,
                CameraUtil.getPicture(campaignFragment.requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDObserver<PrizeResponse>() {
                    override fun onError(e: McDException) {
                        // UI is touched only while the fragment is alive; otherwise the error is
                        // dropped and the indicator is not hidden here.
                        if (campaignFragment.isAlive()) {
                            loadingIndicator.hideLoading()
                            campaignFragment.showErrorNotification(campaignFragment.getString(R.string.campaign_form_error_generic))
                        }
                    }
                    override fun onResponse(result: PrizeResponse) {
                        // Runs before the alive check, so the user state for the page is refreshed
                        // even if the fragment is gone.
                        MonopolyUserState.forceNetworkRefresh(campaignFragment.adapter.page)
                        (campaignFragment).let { fragment ->
                            if (fragment != null && fragment.isAlive()) {
                                loadingIndicator.hideLoading()
                                // A general error message takes precedence over any prize in the
                                // same response.
                                if (result.isGeneralErrorMessage) {
                                    campaignFragment.showErrorNotification(result.error.generalError)
                                } else {
                                    // Resolved before the branch, but used only when the response
                                    // has no prize.
                                    val page = this@ParticipationFormBehaviour.getConfirmationIdentifier(this@ParticipationFormBehaviour.data)
                                    if (result.prize != null) {
                                        val bundle = Bundle()
                                        // The prize's variable fields travel under this key to the
                                        // prize page named in the API options.
                                        bundle.putSerializable("PAGE_VARIABLE_FIELDS",
                                            result.prize!!.pageVariableFields())
                                        navigateToScreen(data.apiOptions!!.prizePage, bundle)
                                    } else if (page != null) {
                                        val activity = campaignFragment?.requireActivity()
                                        // An unknown current page identifier is passed as an empty
                                        // string; the final true argument is fixed for this
                                        // navigation.
                                        if (activity != null) (activity as CampaignActivity).navigateToIdentifier(
                                            campaignFragment.currentPageIdentifier() ?: "", page, true, null, null)
                                    } else {
                                        // Fallback when there is neither a prize nor a
                                        // confirmation page.
                                        this@ParticipationFormBehaviour.listener.launchUrl("overlay://formVerificationConfirmation")
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }
}
