/*
 * Sends campaign codes to a remote campaign API and passes the results on to the UI. Monopoly code
 * uploads are subscribed to here, and their results or errors are posted to two LiveData streams
 * wrapped in CampaignEvent. Code-entry uploads return a Single that the caller subscribes to, and
 * handleCodeEntryResponse then opens the confirmation page. Each upload method creates the service
 * on first use, and the Monopoly subscriptions are disposed of when the ViewModel is cleared.
 */
package com.ralnotra.app.campaigns.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.app.campaigns.codeentry.CodeEntryResponse
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CodeEntryPageItem
import com.ralnotra.app.campaigns.monopoly.CampaignObserver
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CampaignViewModel : ViewModel() {

    /**
     * Successful Monopoly upload results, exposed read-only through monopolyUploadCodeResponse.
     */
    private var cuResponse = MutableLiveData<CampaignEvent<MonopolyUploadCodeResponse>>()
    private var codeUploadError = MutableLiveData<CampaignEvent<Throwable>>()
    /**
     * Stays null until instantiateService runs, which every method that uses it does before
     * dereferencing it with !!.
     */
    private var mICampaignAPI: ICampaignAPI? = null
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    val monopolyUploadCodeResponse: LiveData<CampaignEvent<MonopolyUploadCodeResponse>>
        get() = cuResponse

    fun getCodeUploadError(): LiveData<CampaignEvent<Throwable>> = codeUploadError

    // Creates the API service on first use
    private fun instantiateService() {
        if (mICampaignAPI == null) {
            mICampaignAPI = CampaignAPI()
        }
    }

    fun uploadMonopolyCode(url: String, code: String) {
        instantiateService()
        var campaignObserver: CampaignObserver<MonopolyUploadCodeResponse> =
            object : CampaignObserver<MonopolyUploadCodeResponse>() {

                override fun onResponse(response: MonopolyUploadCodeResponse) {
                    cuResponse.setValue(CampaignEvent.of(response))
                }

                override fun onError(throwable: Throwable) {
                    codeUploadError.setValue(CampaignEvent.of(throwable))
                }
            }
        // The observer is registered before subscribing, so onCleared can dispose of it even while
        // the request is still pending.
        mCompositeDisposable.add(campaignObserver)
        // The request runs on the io scheduler and results arrive on the main thread, which
        // LiveData.setValue requires.
        mICampaignAPI!!.uploadMonopolyCode(url, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(campaignObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of every collected observer so no callback posts after the ViewModel is gone;
        // clear leaves the composite usable.
        mCompositeDisposable.clear()
    }

    fun uploadCodeEntered(url: String, formId: String, code: String): Single<CodeEntryResponse> {
        instantiateService()
        // Passes code before formId, unlike this method's own parameter order; the returned Single
        // is not tracked by the composite, so the caller must dispose of it.
        return mICampaignAPI!!.uploadCodeEntered(url, code, formId)
    }

    /**
     * Yields the page identifier, or "" when either page or identifier is null.
     */
    fun getFormId(codeEntryPageItem: CampaignPageItem): String {
        var formId: String = ""
        val identifier = codeEntryPageItem.page?.identifier
        if (identifier != null) {
            formId = identifier
        }
        return formId
    }

    fun handleCodeEntryResponse(
        response: CodeEntryResponse?,
        codeEntryPageItem: CodeEntryPageItem?,
        campaignFragment: CampaignFragment?
    ) {
        // codeEntryPageItem must be non-null, and navigation happens only when its
        // confirmationIdentifier is not empty; the response itself is not checked.
        if (!AppCoreUtils.isEmpty(codeEntryPageItem!!.confirmationIdentifier)) {
            navigateToConfirmationPage(campaignFragment, codeEntryPageItem, response)
        }
    }

    private fun navigateToConfirmationPage(
        campaignFragment: CampaignFragment?,
        codeEntryPageItem: CodeEntryPageItem?,
        response: CodeEntryResponse?
    ) {
        // Skips navigation when the fragment is null or detached, since requireActivity throws
        // when the fragment is detached; the host must be a CampaignActivity, and campaignName
        // must be non-null.
        if (campaignFragment != null && campaignFragment.isAdded) {
            val bundle = Bundle()
            // A null response stores null under the bundle key.
            val mFragmentVariableFields = response?.pageVariableFields()
            bundle.putSerializable("PAGE_VARIABLE_FIELDS", mFragmentVariableFields)
            (campaignFragment.requireActivity() as CampaignActivity).navigateWithResumableBackStack(
                campaignFragment.campaignName!!,
                codeEntryPageItem!!.confirmationIdentifier!!,
                bundle
            )
        }
    }
}
