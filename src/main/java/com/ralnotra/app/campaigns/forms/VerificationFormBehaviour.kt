/*
 * Submits a campaign verification form together with a picture and routes the user to a result
 * screen. submit first calls isValidForm, which checks login, creates the API client if needed and
 * builds formData; submit then adds any prizeId from additionalArgs, uploads on the IO scheduler
 * and handles the reply on the main thread. A successful reply forces a refresh of the user state
 * for the adapter's page and then chooses between navigating to a confirmation identifier, opening
 * a street collection overlay or launching the confirmation overlay URL. formData is shared state,
 * so it must be built by isValidForm before submit reads it.
 */
package com.ralnotra.app.campaigns.forms

import android.os.Bundle
import androidx.collection.ArrayMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.app.R
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.camera.CameraUtil
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.monopoly.FormVerificationResponse
import com.ralnotra.app.campaigns.monopoly.MonopolyStreetCollectionPrize
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.ErrorDisplayer
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class VerificationFormBehaviour(fragment: CampaignFragment,
                                data: CampaignData?,
                                button: CampaignSubmitButton,
                                listener: CampaignItemAdapter.ItemListener,
                                indicator: LoadingIndicator,
                                private val errorDisplayer: ErrorDisplayer,
                                additionalArgs: HashMap<String, String>?) :
      BaseFormBehaviour(fragment, data, button, listener, indicator), SystemFormBehavior {

    companion object {
        /**
         * Launched only when the reply has neither a confirmation identifier nor a collection
         * prize.
         */
        const val OVERLAY_FORM_VERIFICATION_CONFIRMATION = "overlay://formVerificationConfirmation"
    }

    /**
     * Of its entries, submit reads only "prizeId".
     */
    var additionalArgs: HashMap<String, String>? = null
    /**
     * Built by isValidForm and stays null when the form data cannot be built.
     */
    var formData: ArrayMap<String?, Any?>? = null
    /**
     * Stays null until a login check passes; submit uses it with !! only after isValidForm has
     * returned true.
     */
    private var mIMonopoly: ICampaignAPI? = null

    /**
     * The API client is created only if the user is logged in when this behaviour is built;
     * otherwise isValidForm creates it once the user has logged in.
     */
    init {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            mIMonopoly = CampaignAPI()
        }
        this.additionalArgs = additionalArgs
    }

    /**
     * Returns true only when the user is logged in, the client exists and form data was built.
     * Otherwise it opens login or shows the generic error as a side effect. The client is created
     * before the login check, so the first call after logging in sets it up.
     */
    fun isValidForm(): Boolean {
        if (mIMonopoly == null && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            mIMonopoly = CampaignAPI()
        }
        return if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            listener.launchLoginRegistration()
            false
        } else if (mIMonopoly == null) {
            false
        } else {
            val button = data
            val campaignForm = button?.campaignForm
            // formData is null when data or its campaignForm is missing, and then the generic
            // error is shown.
            formData = if (button != null && campaignForm != null) button.getFormData(campaignForm.getItemsToRender()) else null
            if (formData == null) {
                campaignFragment.showErrorNotification(campaignFragment.getString(R.string.campaign_form_error_generic))
                false
            } else true
        }
    }

    override fun submit(submitListener: SubmitListener?) {
        if (!isValidForm()) {
            return
        }
        // Copies prizeId into formData, replacing any existing entry; when the key is absent
        // nothing is added.
        additionalArgs?.let {
            if (it.containsKey("prizeId")) {
                formData?.put("prizeId", it["prizeId"])
            }
        }
        loadingIndicator.showLoading()
        // The !! operators throw if data or its submitURL is null, and requireContext throws if
        // the fragment is detached. The upload runs on the IO scheduler, and the observer runs on
        // the main thread.
        mIMonopoly!!.uploadVerificationForm(data!!.submitURL!!,
                formData!!,
                CameraUtil.getPicture(campaignFragment.requireContext())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDObserver<FormVerificationResponse>() {
                    override fun onResponse(response: FormVerificationResponse) {
                        val adapter = campaignFragment.adapter
                        // Runs before the alive check, so the refresh is forced even when the
                        // fragment is gone.
                        MonopolyUserState.forceNetworkRefresh(adapter.page)
                        if (campaignFragment != null && campaignFragment.isAlive()) {
                            loadingIndicator.hideLoading()
                            // A confirmation identifier wins over everything else. Without one, a
                            // non-null collectionPrize opens "streetCollection" with its bundle,
                            // and otherwise the confirmation overlay URL is launched.
                            val id = getConfirmationIdentifier(data)
                            if (id != null) {
                                // Navigates from the current page identifier, or from an empty
                                // string when there is none.
                                if (campaignFragment != null) {
                                    (campaignFragment.requireActivity() as CampaignActivity).navigateToIdentifier(campaignFragment.currentPageIdentifier() ?: "", id, true, null, null)
                                }
                            } else {
                                if (response.collectionPrize != null) {
                                    val extras = getVerificationBundle(response.collectionPrize!!)
                                    campaignFragment.overlayOpener.open("streetCollection", extras)
                                } else {
                                    listener.launchUrl(OVERLAY_FORM_VERIFICATION_CONFIRMATION)
                                }
                            }
                        }
                    }

                    // Like onResponse, this shows the error only while the fragment is alive.
                    override fun onError(e: McDException) {
                        // Hides loading before the alive check, unlike onResponse, so the
                        // indicator is cleared even after the fragment is gone.
                        loadingIndicator.hideLoading()
                        if (campaignFragment.isAlive()) {
                            campaignFragment.showErrorNotification(campaignFragment.getString(R.string.campaign_form_error_generic))
                        }
                    }
                })
    }

    /**
     * Builds the extras for the "streetCollection" overlay from the prize's text and image fields,
     * under keys wrapped in square brackets. The external URL is passed through
     * CampaignUtils.getExternalUrl rather than stored raw.
     */
    fun getVerificationBundle(prize : MonopolyStreetCollectionPrize) : Bundle {
        val extras = Bundle()
        extras.putString("[imageUrl]", prize.getImageUrl())
        extras.putString("[headline]", prize.headline)
        extras.putString("[name]", prize.name)
        extras.putString("[description]", prize.description)
        val externalUrl = CampaignUtils.getExternalUrl(prize.externalUrl)
        extras.putString("[externalUrl]", externalUrl)
        return extras
    }

}
