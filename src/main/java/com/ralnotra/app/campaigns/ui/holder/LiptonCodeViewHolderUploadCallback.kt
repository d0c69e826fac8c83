/*
 * Retrofit callback for a code upload. Every outcome first hides the loading indicator and then
 * routes the result to the holder. A network failure shows the throwable's message in the error
 * view. An HTTP error is passed to campaign analytics and shows the generic campaign error string.
 * A successful response shows either the first prize, after which the code field is cleared, or
 * the body's error key and message.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.lipton.LiptonCodeResponse
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***************<Code Success/Error>********************/
internal class LiptonCodeViewHolderUploadCallback(private val holder: LiptonCodeViewHolder, private val loadingIndicator: LoadingIndicator) : Callback<LiptonCodeResponse> {

    override fun onFailure(call: Call<LiptonCodeResponse>, t: Throwable) {
        loadingIndicator.hideLoading()
        holder.getErrorView().showErrorMessage(t.message)
    }

    override fun onResponse(call: Call<LiptonCodeResponse>, response: Response<LiptonCodeResponse>) {
        loadingIndicator.hideLoading()
        if (response.isSuccessful) {
            // A successful HTTP response with no body falls back to the HTTP status message.
            if (null != response.body()) {
                if (response.body()!!.isSuccess) {
                    val prizes = response.body()!!.prizes
                    // An empty prize list is only logged, and nothing is shown to the user.
                    if (prizes.size == 0) {
                        PerformanceAnalyticsHelper.getInstance().logException(IllegalArgumentException("No prize on Code success"), null)
                    } else {
                        // Extra prizes are logged but ignored: for example, three prizes show only
                        // prizes[0].
                        if (prizes.size > 1) {
                            PerformanceAnalyticsHelper.getInstance().logException(IllegalArgumentException("Multiple prizes on Code success"), null)
                        }
                        val prize = prizes[0]
                        holder.showPrize(prize)
                        holder.getRootView().findViewById<CodeEntryFieldView>(R.id.code_entry).clearCode()
                    }
                } else {
                    holder.showError(response.body()!!.errorKey,
                            response.body()!!.errorMessage)
                }
            } else {
                holder.showError(null,
                        response.message())
            }
        } else {
            CampaignAnalytics.handleError(response)
            holder.showError(null,
                    ApplicationContext.getAppContext().getResources().getString(R.string.campaign_error_generic))
        }
    }
}
