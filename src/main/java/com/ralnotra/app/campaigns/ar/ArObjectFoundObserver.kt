/*
 * Handles the result of a found-AR-object request, stopping all activity indicators on either
 * outcome. On success it passes the response's page variable fields to the found-object page; on
 * error it closes the screen with the error message and logs the error through the view model.
 */
package com.ralnotra.app.campaigns.ar

import android.os.Bundle
import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse
import com.ralnotra.app.campaigns.monopoly.CampaignObserver
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended

class ArObjectFoundObserver(val activity: McdARActivity) : CampaignObserver<FoundARObjectResponse>() {

    override fun onResponse(response: FoundARObjectResponse) {

        AppDialogUtilsExtended.stopAllActivityIndicators()

        val pageBundle = Bundle()
        pageBundle.putSerializable("PAGE_VARIABLE_FIELDS", response.pageVariableFields())
        // When arOptions is null, the safe call passes null as the page.
        this.activity.navigateToScreen(this.activity.arOptions?.foundARObjectPage, pageBundle)
    }


    override fun onError(e: Throwable) {

        AppDialogUtilsExtended.stopAllActivityIndicators()

        this.activity.closeScreen(e.localizedMessage)
        this.activity.viewModel.logException(java.lang.Exception(e))
    }
}
