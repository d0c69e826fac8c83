/*
 * Sends an AR campaign button to one of two server request flows, turns the reply into page
 * navigation, and holds two pieces of page state for the view: the terms checkbox and the entered
 * code. handleArOptionButton picks the flow from whichever URL the button's AR options carry. Each
 * flow runs its request on the IO scheduler, handles the result on the main thread, and talks to
 * the screen through the CampaignPagePresenterAction callbacks. The get-object flow asks for the
 * nearest restaurant distance first and starts the AR object request inside that callback, so the
 * two calls run one after the other.
 */
package com.ralnotra.app.campaigns.ui

import android.app.Activity
import android.os.Bundle

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.app.campaigns.ar.helper.ARHelper
import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse
import com.ralnotra.app.campaigns.ar.model.ARObjInfo
import com.ralnotra.app.campaigns.ar.model.GetARObjectResponse
import com.ralnotra.app.campaigns.ar.viewmodel.ARViewModel
import com.ralnotra.app.campaigns.data.AROptions
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.monopoly.CampaignObserver
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CampaignPagePresenterImpl : ICampaignPagePresenter {


    /**
     * Held in memory only; it stays false until setTermConditionChecked is called.
     */
    private var termConditionChecked = false

    private var codeEntryText: String? = null

    /**
     * Flow for buttons with an arObjectUrl. Its callbacks close the loading indicator with
     * stopActivityIndicator rather than hideLoading.
     */
    private val getArObjectScenario = { data: CampaignData, model: ARViewModel, options: AROptions, action: CampaignPagePresenterAction ->

        action.showLoading()

        // The nearest restaurant distance is passed along to the AR object request
        model.getNearestRestaurantDistance { response: Double?, exception: McDException?, telemetryData: PerfHttpErrorInfo? ->

            exception?.let {
                // A failed distance lookup is only logged, and the flow goes on, so the distance
                // passed below may be null.
                model.logException(it)
            }

            model.getARObject(
                options.arObjectUrl,
                options.formId,
                response
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CampaignObserver<GetARObjectResponse>() {
                    override fun onError(e: Throwable) {
                        AppDialogUtilsExtended.stopActivityIndicator()
                        action?.showErrorNotification(e.localizedMessage)
                        model.logException(Exception(e))
                    }

                    override fun onResponse(response: GetARObjectResponse) {
                        AppDialogUtilsExtended.stopActivityIndicator()
                        // If the view has no Activity any more, the reply is dropped after the
                        // indicator has been stopped.
                        if (action?.getContext() == null) {
                            return
                        }
                        if (!AppCoreUtils.isEmpty(response.id)) {
                            // The AR page is used only when it is set and the device supports AR.
                            // For example, an empty arObjectPage on an AR-capable device still
                            // leads to fallbackARPage.
                            val pageName: String? =
                                if (!AppCoreUtils.isEmpty(options.arObjectPage) && ARHelper.isARSupported(
                                        action.getContext()!!
                                    )
                                ) options.arObjectPage
                                else options.fallbackARPage
                            // The target page receives the object info under the key
                            // GET_AR_OBJECT.
                            val bundle = Bundle().apply {
                                putSerializable(
                                    "GET_AR_OBJECT", response.toArObjInfo()
                                )
                            }
                            action.launchUrl(pageName, bundle)
                        } else if (AppCoreUtils.isEmpty(response.id) && AppCoreUtils.isEmpty(
                                response.type
                            )
                        ) {
                            // An empty id together with an empty type means no object was found,
                            // so the no-object page opens without a bundle.
                            action.launchUrl(options.noARObjectPage, null)
                        } else if (AppCoreUtils.isEmpty(response.id)) {
                            // An empty id with a non-empty type is shown as the default error.
                            action.showErrorNotification(CampaignUtils.getDefaultError())
                        }
                    }
                })

        }
    }

    /**
     * Flow for buttons with a foundARObjectUrl. It reports the object the view already holds.
     */
    private val foundArObjectScenario = { data: CampaignData, model: ARViewModel, options: AROptions, action: CampaignPagePresenterAction ->

        val arObjInfo = action.getAaObjInfo()
        if (arObjInfo == null) {
            // Without object info from the view, no request is sent.
            action.showErrorNotification(CampaignUtils.getDefaultError())
        } else {
            action.showLoading()
            model.foundARObject(
                options.foundARObjectUrl,
                arObjInfo.id,
                options.formId
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CampaignObserver<FoundARObjectResponse>() {
                    override fun onError(e: Throwable) {
                        action?.hideLoading()
                        action?.showErrorNotification(e.localizedMessage)
                        model.logException(Exception(e))
                    }

                    override fun onResponse(response: FoundARObjectResponse) {
                        action?.hideLoading()
                        val pagename = options.foundARObjectPage
                        val bundle = Bundle()
                        // The reply's page variable fields and a POP_CURRENT_SCREEN flag set to
                        // true are passed to foundARObjectPage.
                        bundle.putSerializable(
                            "PAGE_VARIABLE_FIELDS",
                            response.pageVariableFields()
                        )
                        bundle.putBoolean("POP_CURRENT_SCREEN", true)

                        action?.launchUrl(pagename, bundle)
                    }
                })
        }
    }

    override fun handleArOptionButton(button: CampaignButton, model: ARViewModel, data: CampaignData, action: CampaignPagePresenterAction) {
        // A button without AR options is ignored, with no error shown.
        val arOptions = button.arOptions ?: return
        // Branch order sets priority: when both URLs are present, the get-object flow runs and the
        // found-object URL is not used.
        when {
            !AppCoreUtils.isEmpty(arOptions.arObjectUrl) -> getArObjectScenario.invoke(data, model, arOptions, action)
            !AppCoreUtils.isEmpty(arOptions.foundARObjectUrl) ->
                foundArObjectScenario.invoke(data, model, arOptions, action)

            else -> {
                action.showErrorNotification(CampaignUtils.getDefaultError())
                // An error is both shown and logged when neither URL is set.
                model.logException(Exception("ar option doesn't have ar obj url"))
            }
        }
    }

    override fun setTermConditionChecked(checked: Boolean) {
        this.termConditionChecked = checked
    }

    override fun isTermConditionChecked(): Boolean {
        return this.termConditionChecked
    }

    override fun setCodeEntryText(text: String?) {
        codeEntryText = text
    }

    override fun getCodeEntryText(): String? {
        return codeEntryText
    }

    /**
     * Callbacks the screen implements. getContext returning null lets the get-object flow skip
     * navigation once the screen is gone.
     */
    interface CampaignPagePresenterAction {
        fun getContext(): Activity?
        fun launchUrl(pageName: String?, bundle: Bundle?)
        fun showLoading()
        fun hideLoading()
        fun showErrorNotification(errorText: String?)
        fun getAaObjInfo(): ARObjInfo?
    }
}
