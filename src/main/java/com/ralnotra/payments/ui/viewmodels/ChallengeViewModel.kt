/*
 * Call updateChallengeDetail first, because challengeAction reads that stored detail to build the
 * Adyen challenge action. Once the challenge component returns its data, isValidActionData decides
 * whether it may be sent, and submitActionData wraps it in ThreeDsInfoV2 for the account service.
 * The reply goes through the inherited card result observer, which sets threeDsProgress and then
 * successLiveData or errorLiveData.
 */
package com.ralnotra.payments.ui.viewmodels

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.Threeds2ChallengeAction
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.ChallengeParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2
import com.ralnotra.androidsdk.security.network.model.response.ChallengeDetail
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The 3DS2 challenge of a saved card: the challenge result is sent to the account service, which
 * answers with the card (the checkout variant is ChallengeCheckoutViewModel).
 */
open class ChallengeViewModel : CommonChallengeIdentifyRedirectCheckoutVM() {

    var challengeDetail: ChallengeDetail? = null

    fun updateChallengeDetail(challengeDetail: ChallengeDetail?) {
        this.challengeDetail = challengeDetail
    }

    fun challengeAction(): Action {
        // challengeDetail must be set and non-null here; the !! throws a NullPointerException
        // otherwise, and both the token and paymentData come from it.
        val action: Action = Threeds2ChallengeAction(challengeDetail!!.challengeToken)
        action.paymentData = challengeDetail!!.paymentData
        action.type = "threeDS2Challenge"
        return action
    }

    /**
     * True only when details exist and the challenge result entry passes AppCoreUtils.isNotEmpty;
     * JSONObject.optString returns an empty string when the key is missing.
     */
    fun isValidActionData(actionComponentData: ActionComponentData?): Boolean =
        actionComponentData?.details != null &&
            AppCoreUtils.isNotEmpty(actionComponentData.details.optString("threeds2.challengeResult"))

    /**
     * Precondition: details must be non-null, since it is read without a check, so call this only
     * after isValidActionData returned true.
     */
    fun submitActionData(actionComponentData: ActionComponentData) {
        val param = ChallengeParam()
        param.challengeResult = actionComponentData.details.optString("threeds2.challengeResult")
        param.paymentData = actionComponentData.paymentData
        val adyenParam = AdyenParam()
        adyenParam.challenge = param
        val threeDsInfoV2 = ThreeDsInfoV2()
        threeDsInfoV2.adyen = adyenParam
        // The request runs on the io scheduler, but results are observed on the main thread so
        // that the observer's LiveData value setters run on the main thread.
        AccountDataSourceConnector.getInstance().sendChallengeRequest(threeDsInfoV2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCardResultObserver())
    }
}
