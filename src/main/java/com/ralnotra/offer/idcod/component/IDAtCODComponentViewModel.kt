package com.ralnotra.offer.idcod.component

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealItemContentType
import io.reactivex.Single

/**
 * State of identification at the counter (ID at COD) for one screen: the offer that is redeemed or
 * identified, the deal stack and restaurant it runs against, and the results that the screen
 * observes (redemption, errors, location states). DealStackComponent fills it while its monitor runs.
 */
class IDAtCODComponentViewModel : ViewModel() {

    /** Why the deal stack is fetched (for the breadcrumbs). */
    enum class UseCase {
        SCREEN_LAUNCH,
        STORE_CHANGE,
        TIMER_EXPIRY,
        TOGGLE_ON,
        TOGGLE_OFF,
        REDEEM_TO_EARN_MODE;

        /** The use case as the breadcrumbs name it. */
        val enumValue: String
            get() = name
    }

    /** The redemption (identification code) that the restaurant scans. */
    val offerRedemptionData = MutableLiveData<OfferRedemption>()

    /** An error of the offer middleware. */
    val mcdExceptionData = MutableLiveData<McDException>()

    /** True: no restaurant could be found for the current location. */
    val locationUnavailableData = MutableLiveData<Boolean>()

    /** An error of the offer middleware when an offer could not be deleted from the deal stack. */
    val deleteOfferErrorData = MutableLiveData<McDException>()

    /** True: the location is off or not permitted. */
    val locationDisabledData = MutableLiveData<Boolean>()

    /** Any other error. */
    val exceptionData = MutableLiveData<Exception>()

    /** The current deal stack of the selected restaurant. */
    val dealStack = MutableLiveData<McdDealStack>()

    /** The restaurant the deal stack belongs to. */
    val selectedRestaurant = MutableLiveData<Restaurant>()

    /** Whether the selected restaurant takes a linked payment with the code. */
    val linkedPaymentEnabledForStoreData = MutableLiveData<Boolean>()

    /** Whether the selected restaurant takes the voice code. */
    val voiceCodeEnabledData = MutableLiveData<Boolean>()

    /** True: the nearest restaurant did not change, the monitor goes on. */
    val monitoringResumedData = MutableLiveData<Boolean>()

    /** True: the deal stack holds the selected offer already. */
    val invalidDealStackItemsData = MutableLiveData<Boolean>()

    /** The restaurant's offer limit, posted when the deal stack is full. */
    val offerLimitReachedData = MutableLiveData<Int>()

    /** The code of the previous request, sent again so the restaurant can tell it is a refresh. */
    var previousRandomCode: String? = null

    /** True: the deal stack is fetched again (not taken from the cache). */
    var isRefreshDealStack: Boolean = false

    private var mappingRequired: Boolean = true

    /** The linked payment id sent with the code; emptied when the user turns linked payment off. */
    var linkedPaymentId: String? = null

    /** True: the user switched linked payment on or off and the deal stack has not answered yet. */
    var isUserUpdatedLinkedPayment: Boolean = false

    /** True: the screen was opened to redeem a reward and earn points with the same code. */
    var isRedeemToEarnMode: Boolean = false

    /** True: the last deal stack answer followed the user's own linked payment switch. */
    var isLinkedPaymentUpdated: Boolean = false

    /** How often the user's switch left linked payment off. */
    var linkedPaymentDisabledCount: Int = 0

    /** Whether the deal stack holds a linked payment (its answer carries a payment id). */
    val linkedPaymentEnabledData = MutableLiveData<Boolean>()

    /** True while a deal stack update (delete, linked payment on or off) is running. */
    val dealStackUpdating = MutableLiveData<Boolean>()

    /** The offer being redeemed, as the deal stack items name it. */
    var offerId: Long = 0L

    /** The offer's proposition, as the deal stack items name it. */
    var propositionId: Int = 0

    /** The bucket of the offer being redeemed. */
    var dealItemContentType: DealItemContentType = DealItemContentType.OFFER

    /** True: a deal is redeemed (redemption call); false: the user is only identified. */
    var isDealRedemption: Boolean = false
        private set

    /** True: the code is shown in the vertical layout. */
    var isVertical: Boolean = true
        private set

    /** The voice code request that is running; the redemption observer clears it when the code arrives. */
    private var voiceCodeRequest: Single<OfferRedemption>? = null

    /** True while a voice code is requested and has not arrived. */
    private var voiceCodeRequested: Boolean = false

    fun setVoiceCodeRequest(request: Single<OfferRedemption>?) {
        voiceCodeRequest = request
    }

    fun setVoiceCodeRequested(requested: Boolean) {
        voiceCodeRequested = requested
    }

    val selectedOfferId: Long
        get() = offerId

    val offerPropositionId: Int
        get() = propositionId

    fun isMappingRequired(): Boolean = mappingRequired

    fun setMappingRequired(mappingRequired: Boolean) {
        this.mappingRequired = mappingRequired
    }

    public override fun onCleared() {
        super.onCleared()
    }

    fun setDealRedemption(dealRedemption: Boolean) {
        isDealRedemption = dealRedemption
    }

    fun setVertical(vertical: Boolean) {
        isVertical = vertical
    }

    fun onDealStackUpdateStarted() {
        dealStackUpdating.postValue(true)
    }

    // The base activity registers and removes its observers under these names.
    fun getOfferRedemption(): MutableLiveData<OfferRedemption> = offerRedemptionData

    fun getMcDError(): MutableLiveData<McDException> = mcdExceptionData

    fun getDeleteOfferError(): MutableLiveData<McDException> = deleteOfferErrorData

    fun getFirstStateFlag(): MutableLiveData<Boolean> = locationUnavailableData

    fun getSecondStateFlag(): MutableLiveData<Boolean> = locationDisabledData

    fun getGeneralError(): MutableLiveData<Exception> = exceptionData

    fun getIdentificationCodeLiveData(): MutableLiveData<OfferRedemption> = offerRedemptionData

    fun getCheckInStatusLiveData(): MutableLiveData<McDException> = mcdExceptionData

    fun getErrorLiveData(): MutableLiveData<Exception> = exceptionData

    fun getDealsLiveData(): MutableLiveData<Boolean> = locationUnavailableData

    fun getLoadingLiveData(): MutableLiveData<Boolean> = locationDisabledData
}
