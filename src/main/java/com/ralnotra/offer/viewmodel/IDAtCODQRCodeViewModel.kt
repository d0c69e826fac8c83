package com.ralnotra.offer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog
import com.ralnotra.offer.model.McdDealStack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer

/**
 * The state of the QR code screen (a deal or reward redeemed at the restaurant, points collected,
 * a bonus shown). The screen's kind is given by the QRCodeType its starter puts in "QRCODE_TYPE".
 */
class IDAtCODQRCodeViewModel(application: Application) : AndroidViewModel(application) {

    /** What the QR code screen is shown for. */
    enum class QRCodeType {
        TYPE_REDEEM_DEAL,
        TYPE_REDEEM_AND_START_ORDER,
        TYPE_COLLECT_POINT,
        TYPE_BONUS_DETAIL
    }

    /** What the screen is shown for; set once as the screen opens. */
    var qrCodeType: QRCodeType? = null
        private set

    fun initQRCodeType(qrCodeType: QRCodeType) {
        this.qrCodeType = qrCodeType
    }

    /** The screen comes to the front: its page view is tracked under the screen's kind. */
    fun onQRCodeScreenStart(qrCodeType: QRCodeType?) {
        AnalyticsHelper.getInstance().trackPageView(getPageName(qrCodeType), PAGE_TYPE, null)
    }

    /** The screen leaves the front; nothing is tracked for it. */
    fun onQRCodeScreenPause(qrCodeType: QRCodeType?) {
    }

    /** Whether the customer ticked the legal disclosure opt-in on its sheet. */
    private var legalDisclosureOpted = false
    private val dismissLegalDisclosureSheet = MutableLiveData<Boolean>()
    private val optInProcessed = MutableLiveData<Boolean>()

    fun setLegalDisclosureOpted(opted: Boolean) {
        legalDisclosureOpted = opted
    }

    fun isLegalDisclosureOpted(): Boolean = legalDisclosureOpted

    /** Any value closes the legal disclosure sheet. */
    fun getDismissLegalDisclosureSheet(): MutableLiveData<Boolean> = dismissLegalDisclosureSheet

    /** True once the customer's legal disclosure choice was saved (or failed to be). */
    fun getOptInProcessed(): MutableLiveData<Boolean> = optInProcessed

    fun onLegalDisclosureSheetShown() {
        AnalyticsHelper.getInstance().trackPageView("$PAGE_TYPE > Legal Disclosure", PAGE_TYPE, null)
    }

    /** Saves the choice in the customer's subscriptions; the listener hears how it went. */
    fun updateLegalDisclosureOptIn(optedIn: Boolean, listener: LegalDisclosureOptInDialog.LegalDisclosureOptInDialogListener?) {
        val accountProfile = DataSourceHelper.getAccountProfileInteractor()
        val profile = accountProfile.updateCustomerSubscriptionWithLegalDisclosure(optedIn) ?: return
        accountProfile.updateCustomerProfile(profile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignInObserver(this, listener, profile))
    }

    /** The deals added to the customer's code (the deal stack); the code screen lays them out. */
    private val dealStack = MutableLiveData<McdDealStack>()

    /** The customer's identification code and its expiry, as the server last gave it. */
    private val identificationCode = MutableLiveData<OfferRedemption>()

    /** The server's error when the code could not be fetched. */
    private val codeError = MutableLiveData<McDException>()

    /** Fires RefreshCodeTimerTask when the shown code expires. */
    private var refreshTimer: Timer? = null

    /** True once the view model is cleared; no refresh timer is scheduled after that. */
    private var cleared = false

    fun getDealStack(): MutableLiveData<McdDealStack> = dealStack

    fun getIdentificationCode(): MutableLiveData<OfferRedemption> = identificationCode

    fun getCodeError(): MutableLiveData<McDException> = codeError

    /** Asks the server for the customer's identification code; a new code restarts the refresh timer. */
    fun fetchIdentificationCode() {
        DataSourceHelper.getDealModuleInteractor().getIdentificationCode(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<OfferRedemption>() {
                override fun onResponse(response: OfferRedemption) {
                    codeError.value = null
                    identificationCode.value = response
                    scheduleRefresh(AppCoreUtils.getLocalizedDateTime(response.expirationTime).time - System.currentTimeMillis())
                }

                override fun onError(exception: McDException) {
                    codeError.value = exception
                }
            })
    }

    /** Runs on the refresh timer's thread when the code has expired: a new code is fetched. */
    fun refreshQrCode() {
        fetchIdentificationCode()
    }

    private fun scheduleRefresh(delayMillis: Long) {
        if (cleared) return
        refreshTimer?.cancel()
        refreshTimer = Timer().also { it.schedule(RefreshCodeTimerTask(this), maxOf(delayMillis, 0L)) }
    }

    override fun onCleared() {
        cleared = true
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun getPageName(qrCodeType: QRCodeType?): String = when (qrCodeType ?: this.qrCodeType) {
        QRCodeType.TYPE_COLLECT_POINT -> "$PAGE_TYPE > Collect Points"
        QRCodeType.TYPE_BONUS_DETAIL -> "$PAGE_TYPE > Bonus"
        else -> "$PAGE_TYPE > Redeem"
    }

    companion object {
        private const val PAGE_TYPE = "QR Code"
    }
}
